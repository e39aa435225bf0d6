/*
 * Turns an inflated layout and its root view or views into the matching generated data-binding
 * object, and answers the reverse lookups that the androidx DataBinderMapper contract asks for. A
 * layout resource id is first translated through the static layoutIds table into a small local
 * constant. The root view's tag must then equal the one "layout/<name>_0" string expected for that
 * layout before the binding is constructed, and layouts this class does not know come back as
 * null. A second overload serves the two layouts whose bindings take an array of root views. The
 * two nested tables map tag strings back to resource ids and numeric variable ids to names, and
 * collectDependencies supplies three further mappers.
 */
package app.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.AboutSettingBinding;
import app.databinding2.ActAddTaskBindingImpl;
import app.databinding2.ActGroupInfoBinding;
import app.databinding2.AddCupBinding;
import app.databinding2.AddPlanBinding2;
import app.databinding2.AddPlanBinding;
import app.databinding2.AddTaskBinding;
import app.databinding2.AvatarBindingImpl;
import app.databinding2.AvatarTextBinding;
import app.databinding2.ButtonBarBinding;
import app.databinding2.CardActionsBinding;
import app.databinding2.CardFrameBinding;
import app.databinding2.ChatFragmentBinding;
import app.databinding2.ChatTimeBinding;
import app.databinding2.ChooseModeBinding;
import app.databinding2.ChooseTaskFragmentBinding;
import app.databinding2.ClockCalendarBinding;
import app.databinding2.ClockInShareBinding;
import app.databinding2.CoffeeFinishDialogBinding;
import app.databinding2.ConfirmDialogBinding2;
import app.databinding2.ConfirmDialogBinding;
import app.databinding2.ConstraintLayoutBinding;
import app.databinding2.ContainerBinding2;
import app.databinding2.ContainerBinding;
import app.databinding2.ContainerBindingImpl;
import app.databinding2.ContentListBinding;
import app.databinding2.CupIconBinding2;
import app.databinding2.CupIconBinding;
import app.databinding2.DailyTemplateBinding;
import app.databinding2.DatePickerBinding;
import app.databinding2.DeleteItemBinding;
import app.databinding2.DialogTaskFinishBinding;
import app.databinding2.DurationPickerBinding;
import app.databinding2.ErrorStateBinding;
import app.databinding2.FeedbackBinding2;
import app.databinding2.FocusBinding;
import app.databinding2.FocusFragmentBinding;
import app.databinding2.FrameContainerBinding;
import app.databinding2.FrameHolderBinding;
import app.databinding2.FrameItemBinding;
import app.databinding2.FrameLayoutBinding;
import app.databinding2.GroupInfoBinding2;
import app.databinding2.GroupInfoBinding3;
import app.databinding2.GroupInfoBinding4;
import app.databinding2.GroupInfoFragmentBinding;
import app.databinding2.GroupMemberBinding;
import app.databinding2.GroupMembersBinding;
import app.databinding2.GroupSessionBinding;
import app.databinding2.GroupUserItemBindingImpl;
import app.databinding2.GuideBinding2;
import app.databinding2.HarshPermissionBindingImpl;
import app.databinding2.HybridWebBinding;
import app.databinding2.IconListBinding;
import app.databinding2.IconListItemBinding;
import app.databinding2.ImageBadgeBinding;
import app.databinding2.ImgPreviewBinding2;
import app.databinding2.InfoTextBinding;
import app.databinding2.InputBinding;
import app.databinding2.ItemAvatarBinding;
import app.databinding2.ItemDescBinding;
import app.databinding2.ItemProgressBinding;
import app.databinding2.ListBinding;
import app.databinding2.ListPageBinding;
import app.databinding2.LoadingProgressBinding;
import app.databinding2.LoginFragmentBinding;
import app.databinding2.MainBinding;
import app.databinding2.MainDrawerBinding;
import app.databinding2.MessageListBinding;
import app.databinding2.MineFragmentBinding;
import app.databinding2.MyPlanBinding;
import app.databinding2.NorDialogBinding;
import app.databinding2.PlanBinding;
import app.databinding2.PlanDetailBinding;
import app.databinding2.PlanItemBinding3;
import app.databinding2.PlanItemBinding;
import app.databinding2.PlanItemBindingImpl;
import app.databinding2.PlanItemRoundedBindingImpl;
import app.databinding2.ProfileHeaderBinding;
import app.databinding2.ProgressCardBinding;
import app.databinding2.PushPromptDialogBinding;
import app.databinding2.PushSettingBinding;
import app.databinding2.RecyclerListBinding;
import app.databinding2.RotatableBadgeBinding;
import app.databinding2.RoundedPlanItemBinding;
import app.databinding2.SearchBarBinding;
import app.databinding2.ShareBinding;
import app.databinding2.ShareDialogBinding2;
import app.databinding2.ShareDialogBinding;
import app.databinding2.SharePlatformItemBinding;
import app.databinding2.SimpleTextBinding;
import app.databinding2.SplashBinding2;
import app.databinding2.SplashBinding;
import app.databinding2.StatBadgeBinding;
import app.databinding2.TaskDetailBinding;
import app.databinding2.TaskHeadBinding;
import app.databinding2.TaskItemBinding2;
import app.databinding2.TaskItemBinding;
import app.databinding2.TaskListBinding2;
import app.databinding2.TaskListBinding;
import app.databinding2.TaskOptionBinding;
import app.databinding2.TaskPlanBinding;
import app.databinding2.TaskShareDialogBinding;
import app.databinding2.TaskTipBindingImpl;
import app.databinding2.TemplatePlanDetailBinding;
import app.databinding2.TextBinding;
import app.databinding2.TextBindingImpl;
import app.databinding2.TextItemBinding;
import app.databinding2.TimePickerBinding;
import app.databinding2.TitleBindingImpl;
import app.databinding2.TitleSettingBinding;
import app.databinding2.UpdateDialogBinding;
import app.databinding2.UserInfoBinding;
import app.databinding2.WheelDatePickerBinding;
import app.databinding2.WheelPickerBinding;
import app.databinding2.WhiteListBinding2;
import app.databinding2.WhiteListBinding;
import app.databinding2.WhiteListItemBinding;
import app.databinding2.WhiteNoiseBinding;

import com.brimemex.focuscafe.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state of its own. Every table is static and is filled in a static initializer,
 * so all instances share the same data, and the methods shown here only read those tables after
 * the class has loaded.
 */
public class LayoutBinderMapper extends DataBinderMapper {
  /**
   * Local ids run from 1 to 118 with no gaps, one per layout, in the same sorted order as the
   * layout names. Zero is left unused because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats any value above 0 as a known layout. Two constants with the same value
   * would stop the switch from compiling, because Java rejects duplicate case labels.
   */
  public static final int LAYOUT_ACT_ABOUT = 1;

  public static final int LAYOUT_ACT_ADD_OR_DELETE_USER = 2;

  public static final int LAYOUT_ACT_ADD_PLAN = 3;

  public static final int LAYOUT_ACT_ADD_TASK = 4;

  public static final int LAYOUT_ACT_CHANGE_NICK_NAME = 5;

  public static final int LAYOUT_ACT_CHAT = 6;

  public static final int LAYOUT_ACT_CHOOSE_AT_USER = 7;

  public static final int LAYOUT_ACT_CHOOSE_TASK = 8;

  public static final int LAYOUT_ACT_CLOCK_CALENDAR = 9;

  public static final int LAYOUT_ACT_DAILY_TEMPLATE_PLAN = 10;

  public static final int LAYOUT_ACT_EDIT_GROUP_NAME = 11;

  public static final int LAYOUT_ACT_FEEDBACK = 12;

  public static final int LAYOUT_ACT_FOUCE = 13;

  public static final int LAYOUT_ACT_GROUP_ADMIN = 14;

  public static final int LAYOUT_ACT_GROUP_INFO = 15;

  public static final int LAYOUT_ACT_GROUP_MEMBER = 16;

  public static final int LAYOUT_ACT_GUIDE = 17;

  public static final int LAYOUT_ACT_HARSH_PERMISSION = 18;

  public static final int LAYOUT_ACT_IMG_PREVIEW = 19;

  public static final int LAYOUT_ACT_JUMP = 20;

  public static final int LAYOUT_ACT_LOGIN = 21;

  public static final int LAYOUT_ACT_MAIN = 22;

  public static final int LAYOUT_ACT_MINE = 23;

  public static final int LAYOUT_ACT_PAY_RESULT = 24;

  public static final int LAYOUT_ACT_PDCA_INTRO = 25;

  public static final int LAYOUT_ACT_PLAN = 26;

  public static final int LAYOUT_ACT_SETTING = 27;

  public static final int LAYOUT_ACT_SIMPLE_ADD_TASK = 28;

  public static final int LAYOUT_ACT_SPLASH = 29;

  public static final int LAYOUT_ACT_STUDY = 30;

  public static final int LAYOUT_ACT_TASK_DETAIL = 31;

  public static final int LAYOUT_ACT_TASK_LIST = 32;

  public static final int LAYOUT_ACT_TASK_OF_PLAN = 33;

  public static final int LAYOUT_ACT_TEMPLATE_PLAN_DETAIL = 34;

  public static final int LAYOUT_ACT_WHITE_LIST = 35;

  /**
   * activity_hybrid comes after act_white_list because the names are compared character by
   * character. At the fourth character, '_' (code 95) sorts before 'i' (code 105), so every act_
   * name comes first.
   */
  public static final int LAYOUT_ACTIVITY_HYBRID = 36;

  /**
   * The dialog_ layouts take ids 37 through 66, thirty constants in a row, each with its own
   * switch case further down.
   */
  public static final int LAYOUT_DIALOG_ADD_CUP = 37;

  public static final int LAYOUT_DIALOG_ADD_WHITE_LIST = 38;

  public static final int LAYOUT_DIALOG_ALERT = 39;

  public static final int LAYOUT_DIALOG_CHOOSE_MODE = 40;

  public static final int LAYOUT_DIALOG_CHOOSE_PHOTO = 41;

  public static final int LAYOUT_DIALOG_CHOOSE_PRIORITY = 42;

  public static final int LAYOUT_DIALOG_END_DATE_PICKER = 43;

  public static final int LAYOUT_DIALOG_FOCUS_PROTOCOL = 44;

  public static final int LAYOUT_DIALOG_FRAG_CLOCKIN_SHARE = 45;

  public static final int LAYOUT_DIALOG_FRAG_COFFEE_FINISH = 46;

  public static final int LAYOUT_DIALOG_FRAG_COFFEE_SHARE = 47;

  public static final int LAYOUT_DIALOG_FRAG_IMAGE_SHARE = 48;

  public static final int LAYOUT_DIALOG_FRAG_TASK_FINISH = 49;

  public static final int LAYOUT_DIALOG_FRAG_TASK_SHARE = 50;

  public static final int LAYOUT_DIALOG_HM_PICKER = 51;

  public static final int LAYOUT_DIALOG_LIST = 52;

  /**
   * dialog_list (52) comes directly before dialog_list_icon (53) because a name that is a prefix
   * of another sorts first.
   */
  public static final int LAYOUT_DIALOG_LIST_ICON = 53;

  public static final int LAYOUT_DIALOG_NORMAL = 54;

  public static final int LAYOUT_DIALOG_PAY = 55;

  public static final int LAYOUT_DIALOG_PLAN_CHOOSE_ICON = 56;

  public static final int LAYOUT_DIALOG_PUSH_PROMPT = 57;

  public static final int LAYOUT_DIALOG_RULES = 58;

  public static final int LAYOUT_DIALOG_SHARE = 59;

  public static final int LAYOUT_DIALOG_SINGLE_PICKER = 60;

  public static final int LAYOUT_DIALOG_TASK_DETAIL_DELETE = 61;

  public static final int LAYOUT_DIALOG_TASK_DETAIL_MORE = 62;

  public static final int LAYOUT_DIALOG_UPDATE = 63;

  public static final int LAYOUT_DIALOG_WHITE_NOISE = 64;

  public static final int LAYOUT_DIALOG_YMD_PICKER = 65;

  /**
   * dialog_ymd_picker (65) comes before dialog_ymdhm_picker (66) because at the first character
   * where they differ, '_' (95) is less than 'h' (104).
   */
  public static final int LAYOUT_DIALOG_YMDHM_PICKER = 66;

  /**
   * floating_window_harsh is one of the two layouts whose binding is built from an array of root
   * views. The other is widget_clockin_view at 118, and both also appear in the array overload of
   * getDataBinder.
   */
  public static final int LAYOUT_FLOATING_WINDOW_HARSH = 67;

  /**
   * The frag_ layouts take ids 68 to 74. fragment_hybrid at 75 follows them by the same rule that
   * puts activity_hybrid after the act_ block: '_' sorts before 'm'.
   */
  public static final int LAYOUT_FRAG_EMPTY_PLAN = 68;

  public static final int LAYOUT_FRAG_MESSAGE = 69;

  public static final int LAYOUT_FRAG_MINE = 70;

  public static final int LAYOUT_FRAG_MY_PLAN = 71;

  public static final int LAYOUT_FRAG_SINGLE_MONTH_TASK = 72;

  public static final int LAYOUT_FRAG_TASK_LIST = 73;

  public static final int LAYOUT_FRAG_TEMPLATE = 74;

  public static final int LAYOUT_FRAGMENT_HYBRID = 75;

  public static final int LAYOUT_ICON_ITEM_LIST = 76;

  public static final int LAYOUT_INCLUDE_EMPTY_ERROR = 77;

  public static final int LAYOUT_INCLUDE_TITLE = 78;

  public static final int LAYOUT_ITEM_COOKED_COFFEE = 79;

  public static final int LAYOUT_ITEM_LIST = 80;

  public static final int LAYOUT_ITEM_PLAN_ICON = 81;

  public static final int LAYOUT_ITEM_PRIORITY = 82;

  public static final int LAYOUT_ITEM_SELECT_COFFEE = 83;

  public static final int LAYOUT_ITEM_TASK_OF_PLAN = 84;

  public static final int LAYOUT_ITEM_WHITE_LIST = 85;

  /**
   * The li_ row layouts take ids 86 through 116, thirty-one constants in all.
   */
  public static final int LAYOUT_LI_CHAT_OPERATE = 86;

  public static final int LAYOUT_LI_CHAT_TIME = 87;

  public static final int LAYOUT_LI_CUSTOM_PLAN = 88;

  /**
   * A _fixed_width layout always comes right after its base name, here 88 then 89 and later 114
   * then 115, because of the prefix rule.
   */
  public static final int LAYOUT_LI_CUSTOM_PLAN_FIXED_WIDTH = 89;

  public static final int LAYOUT_LI_EMPTY_PLAN = 90;

  public static final int LAYOUT_LI_GROUP_CHAT_IMAGE_ME = 91;

  public static final int LAYOUT_LI_GROUP_CHAT_IMAGE_OTHER = 92;

  public static final int LAYOUT_LI_GROUP_CHAT_TEXT_ME = 93;

  public static final int LAYOUT_LI_GROUP_CHAT_TEXT_OTHER = 94;

  public static final int LAYOUT_LI_GROUP_MEMBER = 95;

  public static final int LAYOUT_LI_GROUP_MEMBER_ADD = 96;

  public static final int LAYOUT_LI_GROUP_MEMBER_DELETE = 97;

  public static final int LAYOUT_LI_GROUP_SESSION = 98;

  public static final int LAYOUT_LI_GROUP_USER_AT = 99;

  public static final int LAYOUT_LI_GROUP_USER_AT_ALL = 100;

  public static final int LAYOUT_LI_GROUP_USER_CHOOSE = 101;

  public static final int LAYOUT_LI_GROUP_USER_SELECTED = 102;

  public static final int LAYOUT_LI_PLAN = 103;

  public static final int LAYOUT_LI_RULE = 104;

  public static final int LAYOUT_LI_SHARE = 105;

  public static final int LAYOUT_LI_SHARE_GROUP = 106;

  public static final int LAYOUT_LI_SINGLE_CHAT_IMAGE_OTHER = 107;

  public static final int LAYOUT_LI_SINGLE_CHAT_TEXT_OTHER = 108;

  public static final int LAYOUT_LI_SINGLE_SESSION = 109;

  public static final int LAYOUT_LI_TASK_ADD = 110;

  public static final int LAYOUT_LI_TASK_FINISHED_TITLE = 111;

  public static final int LAYOUT_LI_TASK_LIST = 112;

  public static final int LAYOUT_LI_TASK_LOAD_MORE = 113;

  public static final int LAYOUT_LI_TEMPLATE_PLAN = 114;

  public static final int LAYOUT_LI_TEMPLATE_PLAN_FIXED_WIDTH = 115;

  public static final int LAYOUT_LI_TITLE = 116;

  public static final int LAYOUT_MAIN_DRAWER_HEADER = 117;

  /**
   * 118 is the highest id and equals the initial capacity given to layoutIds and
   * InnerLayoutIdLookup. Adding a layout means a new constant 119, a new put in the static block,
   * a new switch case and a new tag entry in InnerLayoutIdLookup.
   */
  public static final int LAYOUT_WIDGET_CLOCKIN_VIEW = 118;

  /**
   * Keyed by the R.layout resource id and valued by the local constant. getDataBinder can then
   * switch over fixed small values instead of resource ids. SparseIntArray keeps its keys sorted
   * and finds them by binary search, so a lookup among 118 entries takes about seven comparisons.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(118);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    // If a layout is left out of this block, get returns 0 for it, and getDataBinder returns null
    // even though a switch case for it exists.
    layoutIds.put(R.layout.act_about, LAYOUT_ACT_ABOUT);
    layoutIds.put(R.layout.act_add_or_delete_user, LAYOUT_ACT_ADD_OR_DELETE_USER);
    layoutIds.put(R.layout.act_add_plan, LAYOUT_ACT_ADD_PLAN);
    layoutIds.put(R.layout.act_add_task, LAYOUT_ACT_ADD_TASK);
    layoutIds.put(R.layout.act_change_nick_name, LAYOUT_ACT_CHANGE_NICK_NAME);
    layoutIds.put(R.layout.act_chat, LAYOUT_ACT_CHAT);
    layoutIds.put(R.layout.act_choose_at_user, LAYOUT_ACT_CHOOSE_AT_USER);
    layoutIds.put(R.layout.act_choose_task, LAYOUT_ACT_CHOOSE_TASK);
    layoutIds.put(R.layout.act_clock_calendar, LAYOUT_ACT_CLOCK_CALENDAR);
    layoutIds.put(R.layout.act_daily_template_plan, LAYOUT_ACT_DAILY_TEMPLATE_PLAN);
    layoutIds.put(R.layout.act_edit_group_name, LAYOUT_ACT_EDIT_GROUP_NAME);
    layoutIds.put(R.layout.act_feedback, LAYOUT_ACT_FEEDBACK);
    layoutIds.put(R.layout.act_fouce, LAYOUT_ACT_FOUCE);
    layoutIds.put(R.layout.act_group_admin, LAYOUT_ACT_GROUP_ADMIN);
    layoutIds.put(R.layout.act_group_info, LAYOUT_ACT_GROUP_INFO);
    layoutIds.put(R.layout.act_group_member, LAYOUT_ACT_GROUP_MEMBER);
    layoutIds.put(R.layout.act_guide, LAYOUT_ACT_GUIDE);
    layoutIds.put(R.layout.act_harsh_permission, LAYOUT_ACT_HARSH_PERMISSION);
    layoutIds.put(R.layout.act_img_preview, LAYOUT_ACT_IMG_PREVIEW);
    layoutIds.put(R.layout.act_jump, LAYOUT_ACT_JUMP);
    layoutIds.put(R.layout.act_login, LAYOUT_ACT_LOGIN);
    layoutIds.put(R.layout.act_main, LAYOUT_ACT_MAIN);
    layoutIds.put(R.layout.act_mine, LAYOUT_ACT_MINE);
    layoutIds.put(R.layout.act_pay_result, LAYOUT_ACT_PAY_RESULT);
    layoutIds.put(R.layout.act_pdca_intro, LAYOUT_ACT_PDCA_INTRO);
    layoutIds.put(R.layout.act_plan, LAYOUT_ACT_PLAN);
    layoutIds.put(R.layout.act_setting, LAYOUT_ACT_SETTING);
    layoutIds.put(R.layout.act_simple_add_task, LAYOUT_ACT_SIMPLE_ADD_TASK);
    layoutIds.put(R.layout.act_splash, LAYOUT_ACT_SPLASH);
    layoutIds.put(R.layout.act_study, LAYOUT_ACT_STUDY);
    layoutIds.put(R.layout.act_task_detail, LAYOUT_ACT_TASK_DETAIL);
    layoutIds.put(R.layout.act_task_list, LAYOUT_ACT_TASK_LIST);
    layoutIds.put(R.layout.act_task_of_plan, LAYOUT_ACT_TASK_OF_PLAN);
    layoutIds.put(R.layout.act_template_plan_detail, LAYOUT_ACT_TEMPLATE_PLAN_DETAIL);
    layoutIds.put(R.layout.act_white_list, LAYOUT_ACT_WHITE_LIST);
    layoutIds.put(R.layout.activity_hybrid, LAYOUT_ACTIVITY_HYBRID);
    layoutIds.put(R.layout.dialog_add_cup, LAYOUT_DIALOG_ADD_CUP);
    layoutIds.put(R.layout.dialog_add_white_list, LAYOUT_DIALOG_ADD_WHITE_LIST);
    layoutIds.put(R.layout.dialog_alert, LAYOUT_DIALOG_ALERT);
    layoutIds.put(R.layout.dialog_choose_mode, LAYOUT_DIALOG_CHOOSE_MODE);
    layoutIds.put(R.layout.dialog_choose_photo, LAYOUT_DIALOG_CHOOSE_PHOTO);
    layoutIds.put(R.layout.dialog_choose_priority, LAYOUT_DIALOG_CHOOSE_PRIORITY);
    layoutIds.put(R.layout.dialog_end_date_picker, LAYOUT_DIALOG_END_DATE_PICKER);
    layoutIds.put(R.layout.dialog_focus_protocol, LAYOUT_DIALOG_FOCUS_PROTOCOL);
    layoutIds.put(R.layout.dialog_frag_clockin_share, LAYOUT_DIALOG_FRAG_CLOCKIN_SHARE);
    layoutIds.put(R.layout.dialog_frag_coffee_finish, LAYOUT_DIALOG_FRAG_COFFEE_FINISH);
    layoutIds.put(R.layout.dialog_frag_coffee_share, LAYOUT_DIALOG_FRAG_COFFEE_SHARE);
    layoutIds.put(R.layout.dialog_frag_image_share, LAYOUT_DIALOG_FRAG_IMAGE_SHARE);
    layoutIds.put(R.layout.dialog_frag_task_finish, LAYOUT_DIALOG_FRAG_TASK_FINISH);
    layoutIds.put(R.layout.dialog_frag_task_share, LAYOUT_DIALOG_FRAG_TASK_SHARE);
    layoutIds.put(R.layout.dialog_hm_picker, LAYOUT_DIALOG_HM_PICKER);
    layoutIds.put(R.layout.dialog_list, LAYOUT_DIALOG_LIST);
    layoutIds.put(R.layout.dialog_list_icon, LAYOUT_DIALOG_LIST_ICON);
    layoutIds.put(R.layout.dialog_normal, LAYOUT_DIALOG_NORMAL);
    layoutIds.put(R.layout.dialog_pay, LAYOUT_DIALOG_PAY);
    layoutIds.put(R.layout.dialog_plan_choose_icon, LAYOUT_DIALOG_PLAN_CHOOSE_ICON);
    layoutIds.put(R.layout.dialog_push_prompt, LAYOUT_DIALOG_PUSH_PROMPT);
    layoutIds.put(R.layout.dialog_rules, LAYOUT_DIALOG_RULES);
    layoutIds.put(R.layout.dialog_share, LAYOUT_DIALOG_SHARE);
    layoutIds.put(R.layout.dialog_single_picker, LAYOUT_DIALOG_SINGLE_PICKER);
    layoutIds.put(R.layout.dialog_task_detail_delete, LAYOUT_DIALOG_TASK_DETAIL_DELETE);
    layoutIds.put(R.layout.dialog_task_detail_more, LAYOUT_DIALOG_TASK_DETAIL_MORE);
    layoutIds.put(R.layout.dialog_update, LAYOUT_DIALOG_UPDATE);
    layoutIds.put(R.layout.dialog_white_noise, LAYOUT_DIALOG_WHITE_NOISE);
    layoutIds.put(R.layout.dialog_ymd_picker, LAYOUT_DIALOG_YMD_PICKER);
    layoutIds.put(R.layout.dialog_ymdhm_picker, LAYOUT_DIALOG_YMDHM_PICKER);
    // Registered here like every other layout. The single-view getDataBinder still accepts it and
    // wraps the one view in an array before building the binding.
    layoutIds.put(R.layout.floating_window_harsh, LAYOUT_FLOATING_WINDOW_HARSH);
    layoutIds.put(R.layout.frag_empty_plan, LAYOUT_FRAG_EMPTY_PLAN);
    layoutIds.put(R.layout.frag_message, LAYOUT_FRAG_MESSAGE);
    layoutIds.put(R.layout.frag_mine, LAYOUT_FRAG_MINE);
    layoutIds.put(R.layout.frag_my_plan, LAYOUT_FRAG_MY_PLAN);
    layoutIds.put(R.layout.frag_single_month_task, LAYOUT_FRAG_SINGLE_MONTH_TASK);
    layoutIds.put(R.layout.frag_task_list, LAYOUT_FRAG_TASK_LIST);
    layoutIds.put(R.layout.frag_template, LAYOUT_FRAG_TEMPLATE);
    layoutIds.put(R.layout.fragment_hybrid, LAYOUT_FRAGMENT_HYBRID);
    layoutIds.put(R.layout.icon_item_list, LAYOUT_ICON_ITEM_LIST);
    layoutIds.put(R.layout.include_empty_error, LAYOUT_INCLUDE_EMPTY_ERROR);
    layoutIds.put(R.layout.include_title, LAYOUT_INCLUDE_TITLE);
    layoutIds.put(R.layout.item_cooked_coffee, LAYOUT_ITEM_COOKED_COFFEE);
    layoutIds.put(R.layout.item_list, LAYOUT_ITEM_LIST);
    layoutIds.put(R.layout.item_plan_icon, LAYOUT_ITEM_PLAN_ICON);
    layoutIds.put(R.layout.item_priority, LAYOUT_ITEM_PRIORITY);
    layoutIds.put(R.layout.item_select_coffee, LAYOUT_ITEM_SELECT_COFFEE);
    layoutIds.put(R.layout.item_task_of_plan, LAYOUT_ITEM_TASK_OF_PLAN);
    layoutIds.put(R.layout.item_white_list, LAYOUT_ITEM_WHITE_LIST);
    layoutIds.put(R.layout.li_chat_operate, LAYOUT_LI_CHAT_OPERATE);
    layoutIds.put(R.layout.li_chat_time, LAYOUT_LI_CHAT_TIME);
    layoutIds.put(R.layout.li_custom_plan, LAYOUT_LI_CUSTOM_PLAN);
    layoutIds.put(R.layout.li_custom_plan_fixed_width, LAYOUT_LI_CUSTOM_PLAN_FIXED_WIDTH);
    layoutIds.put(R.layout.li_empty_plan, LAYOUT_LI_EMPTY_PLAN);
    layoutIds.put(R.layout.li_group_chat_image_me, LAYOUT_LI_GROUP_CHAT_IMAGE_ME);
    layoutIds.put(R.layout.li_group_chat_image_other, LAYOUT_LI_GROUP_CHAT_IMAGE_OTHER);
    layoutIds.put(R.layout.li_group_chat_text_me, LAYOUT_LI_GROUP_CHAT_TEXT_ME);
    layoutIds.put(R.layout.li_group_chat_text_other, LAYOUT_LI_GROUP_CHAT_TEXT_OTHER);
    layoutIds.put(R.layout.li_group_member, LAYOUT_LI_GROUP_MEMBER);
    layoutIds.put(R.layout.li_group_member_add, LAYOUT_LI_GROUP_MEMBER_ADD);
    layoutIds.put(R.layout.li_group_member_delete, LAYOUT_LI_GROUP_MEMBER_DELETE);
    layoutIds.put(R.layout.li_group_session, LAYOUT_LI_GROUP_SESSION);
    layoutIds.put(R.layout.li_group_user_at, LAYOUT_LI_GROUP_USER_AT);
    layoutIds.put(R.layout.li_group_user_at_all, LAYOUT_LI_GROUP_USER_AT_ALL);
    layoutIds.put(R.layout.li_group_user_choose, LAYOUT_LI_GROUP_USER_CHOOSE);
    layoutIds.put(R.layout.li_group_user_selected, LAYOUT_LI_GROUP_USER_SELECTED);
    layoutIds.put(R.layout.li_plan, LAYOUT_LI_PLAN);
    layoutIds.put(R.layout.li_rule, LAYOUT_LI_RULE);
    layoutIds.put(R.layout.li_share, LAYOUT_LI_SHARE);
    layoutIds.put(R.layout.li_share_group, LAYOUT_LI_SHARE_GROUP);
    layoutIds.put(R.layout.li_single_chat_image_other, LAYOUT_LI_SINGLE_CHAT_IMAGE_OTHER);
    layoutIds.put(R.layout.li_single_chat_text_other, LAYOUT_LI_SINGLE_CHAT_TEXT_OTHER);
    layoutIds.put(R.layout.li_single_session, LAYOUT_LI_SINGLE_SESSION);
    layoutIds.put(R.layout.li_task_add, LAYOUT_LI_TASK_ADD);
    layoutIds.put(R.layout.li_task_finished_title, LAYOUT_LI_TASK_FINISHED_TITLE);
    layoutIds.put(R.layout.li_task_list, LAYOUT_LI_TASK_LIST);
    layoutIds.put(R.layout.li_task_load_more, LAYOUT_LI_TASK_LOAD_MORE);
    layoutIds.put(R.layout.li_template_plan, LAYOUT_LI_TEMPLATE_PLAN);
    layoutIds.put(R.layout.li_template_plan_fixed_width, LAYOUT_LI_TEMPLATE_PLAN_FIXED_WIDTH);
    layoutIds.put(R.layout.li_title, LAYOUT_LI_TITLE);
    layoutIds.put(R.layout.main_drawer_header, LAYOUT_MAIN_DRAWER_HEADER);
    // Last of the 118 puts, one for each constant above. Each resource id appears once, so no
    // entry overwrites another.
    layoutIds.put(R.layout.widget_clockin_view, LAYOUT_WIDGET_CLOCKIN_VIEW);
  }

  /**
   * Builds the binding for one root view. For a known layout, a null tag throws RuntimeException
   * and any other unexpected tag throws IllegalArgumentException. A layout absent from layoutIds
   * returns null, which tells the caller that this mapper has no binding for it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.act_main maps to 22, which selects the LAYOUT_ACT_MAIN case. An id never
    // put into layoutIds comes back as 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only positive values are local ids. A 0 skips the whole block and falls through to the final
    // return null.
    if(localizedLayoutId > 0) {
      // The tag is read once and is shared by whichever case runs. It is expected to hold the
      // "layout/<name>_0" string that the chosen case compares against.
      final Object tag = view.getTag();
      // A null tag is rejected before the switch, so the per-case error messages below always
      // report a non-null tag.
      if(tag == null) {
        // This message does not name the layout, unlike the per-case IllegalArgumentException
        // messages, so a null tag can only be traced from the stack.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one string, the layout name plus "_0". A tag for another
      // variant, or any non-String object, fails equals and reaches that case's throw. Every case
      // ends in return or throw, so no case falls through into the next one.
      switch(localizedLayoutId) {
        case  LAYOUT_ACT_ABOUT: {
          // The literal is the receiver of equals, so the test is a String comparison against
          // whatever object the tag holds. Example: the tag "layout/act_about_0" builds an
          // AboutSettingBinding, while "layout/act_about" lacks the suffix and throws.
          if ("layout/act_about_0".equals(tag)) {
            return new AboutSettingBinding(component, view);
          }
          // The message names the layout and the received tag. For a tag "layout/act_about_1" it
          // reads "The tag for act_about is invalid. Received: layout/act_about_1". A non-String
          // tag is shown through its toString.
          throw new IllegalArgumentException("The tag for act_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACT_ADD_OR_DELETE_USER: {
          if ("layout/act_add_or_delete_user_0".equals(tag)) {
            // act_add_or_delete_user is paired with ActGroupInfoBinding. Throughout this switch,
            // class names often differ from layout names, so a layout's binding class has to be
            // read from its case rather than guessed from either name.
            return new ActGroupInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for act_add_or_delete_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACT_ADD_PLAN: {
          if ("layout/act_add_plan_0".equals(tag)) {
            // AddPlanBinding serves act_add_plan, while AddPlanBinding2 in the
            // LAYOUT_FRAG_SINGLE_MONTH_TASK case serves a different layout. A numeric suffix on a
            // class name does not mark a variant of the same layout.
            return new AddPlanBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for act_add_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACT_ADD_TASK: {
          if ("layout/act_add_task_0".equals(tag)) {
            // Several cases build a class ending in Impl. The method returns every result as
            // ViewDataBinding, so callers see only that base type whichever concrete class is
            // picked.
            return new ActAddTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_add_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ACT_CHANGE_NICK_NAME: {
          if ("layout/act_change_nick_name_0".equals(tag)) {
            // The binding class for act_change_nick_name is SearchBarBinding. Renaming either the
            // layout or the class means changing this case, the matching layoutIds put and the
            // InnerLayoutIdLookup key together.
            return new SearchBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for act_change_nick_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACT_CHAT: {
          if ("layout/act_chat_0".equals(tag)) {
            return new ChatFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for act_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACT_CHOOSE_AT_USER: {
          if ("layout/act_choose_at_user_0".equals(tag)) {
            // GroupInfoBinding classes are spread over four layouts: 2 for act_group_member, 3 for
            // act_choose_at_user, 4 for act_edit_group_name, and GroupInfoFragmentBinding for
            // act_group_info. Their suffixes do not follow the layout order.
            return new GroupInfoBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for act_choose_at_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACT_CHOOSE_TASK: {
          if ("layout/act_choose_task_0".equals(tag)) {
            return new ChooseTaskFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for act_choose_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ACT_CLOCK_CALENDAR: {
          if ("layout/act_clock_calendar_0".equals(tag)) {
            return new ClockCalendarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for act_clock_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACT_DAILY_TEMPLATE_PLAN: {
          if ("layout/act_daily_template_plan_0".equals(tag)) {
            return new DailyTemplateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for act_daily_template_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACT_EDIT_GROUP_NAME: {
          if ("layout/act_edit_group_name_0".equals(tag)) {
            return new GroupInfoBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for act_edit_group_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACT_FEEDBACK: {
          if ("layout/act_feedback_0".equals(tag)) {
            return new FeedbackBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for act_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACT_FOUCE: {
          if ("layout/act_fouce_0".equals(tag)) {
            // FocusFragmentBinding here is built from a single view. The similarly named
            // FocusBinding belongs to floating_window_harsh and is always given an array of views.
            return new FocusFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for act_fouce is invalid. Received: " + tag);
        }
        case  LAYOUT_ACT_GROUP_ADMIN: {
          if ("layout/act_group_admin_0".equals(tag)) {
            // act_group_admin builds GroupMembersBinding. The singular GroupMemberBinding belongs
            // to the li_group_member row, so the two differ by one letter but serve different
            // layouts.
            return new GroupMembersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for act_group_admin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACT_GROUP_INFO: {
          if ("layout/act_group_info_0".equals(tag)) {
            return new GroupInfoFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for act_group_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACT_GROUP_MEMBER: {
          if ("layout/act_group_member_0".equals(tag)) {
            return new GroupInfoBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for act_group_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ACT_GUIDE: {
          if ("layout/act_guide_0".equals(tag)) {
            return new GuideBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for act_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACT_HARSH_PERMISSION: {
          if ("layout/act_harsh_permission_0".equals(tag)) {
            return new HarshPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_harsh_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACT_IMG_PREVIEW: {
          if ("layout/act_img_preview_0".equals(tag)) {
            return new ImgPreviewBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for act_img_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACT_JUMP: {
          if ("layout/act_jump_0".equals(tag)) {
            // act_jump and act_splash share the SplashBinding name stem but get two distinct
            // classes: SplashBinding2 here and SplashBinding in the LAYOUT_ACT_SPLASH case.
            return new SplashBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for act_jump is invalid. Received: " + tag);
        }
        case  LAYOUT_ACT_LOGIN: {
          if ("layout/act_login_0".equals(tag)) {
            return new LoginFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for act_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACT_MAIN: {
          if ("layout/act_main_0".equals(tag)) {
            return new MainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for act_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACT_MINE: {
          if ("layout/act_mine_0".equals(tag)) {
            return new MineFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for act_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ACT_PAY_RESULT: {
          if ("layout/act_pay_result_0".equals(tag)) {
            // Four layouts get classes starting with Frame: act_pay_result uses
            // FrameContainerBinding, item_plan_icon uses FrameItemBinding, li_group_member_add
            // uses FrameHolderBinding and li_group_member_delete uses FrameLayoutBinding.
            return new FrameContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for act_pay_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACT_PDCA_INTRO: {
          if ("layout/act_pdca_intro_0".equals(tag)) {
            // The Container classes are split over three layouts: ContainerBinding2 for
            // act_pdca_intro, ContainerBinding for activity_hybrid and ContainerBindingImpl for
            // frag_template. Each is reached only through its own tag.
            return new ContainerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for act_pdca_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACT_PLAN: {
          if ("layout/act_plan_0".equals(tag)) {
            return new PlanBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for act_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACT_SETTING: {
          if ("layout/act_setting_0".equals(tag)) {
            // act_setting builds PushSettingBinding. dialog_push_prompt, further down, builds the
            // separate PushPromptDialogBinding.
            return new PushSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for act_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACT_SIMPLE_ADD_TASK: {
          if ("layout/act_simple_add_task_0".equals(tag)) {
            return new AddTaskBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for act_simple_add_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ACT_SPLASH: {
          if ("layout/act_splash_0".equals(tag)) {
            return new SplashBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for act_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACT_STUDY: {
          if ("layout/act_study_0".equals(tag)) {
            return new TitleSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for act_study is invalid. Received: " + tag);
        }
        case  LAYOUT_ACT_TASK_DETAIL: {
          if ("layout/act_task_detail_0".equals(tag)) {
            return new TaskDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for act_task_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACT_TASK_LIST: {
          if ("layout/act_task_list_0".equals(tag)) {
            // TaskListBinding is for act_task_list only. frag_task_list gets TaskListBinding2, so
            // the two task-list screens use two distinct classes.
            return new TaskListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for act_task_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACT_TASK_OF_PLAN: {
          if ("layout/act_task_of_plan_0".equals(tag)) {
            return new TaskPlanBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for act_task_of_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACT_TEMPLATE_PLAN_DETAIL: {
          if ("layout/act_template_plan_detail_0".equals(tag)) {
            return new TemplatePlanDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for act_template_plan_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACT_WHITE_LIST: {
          if ("layout/act_white_list_0".equals(tag)) {
            // Three white-list layouts use three classes: WhiteListBinding for act_white_list,
            // WhiteListBinding2 for dialog_add_white_list and WhiteListItemBinding for the
            // item_white_list row.
            return new WhiteListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for act_white_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_HYBRID: {
          if ("layout/activity_hybrid_0".equals(tag)) {
            // activity_hybrid and fragment_hybrid are unrelated here: the first builds
            // ContainerBinding and the second builds HybridWebBinding.
            return new ContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hybrid is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_ADD_CUP: {
          if ("layout/dialog_add_cup_0".equals(tag)) {
            return new AddCupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_cup is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_ADD_WHITE_LIST: {
          if ("layout/dialog_add_white_list_0".equals(tag)) {
            return new WhiteListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_white_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_ALERT: {
          if ("layout/dialog_alert_0".equals(tag)) {
            // dialog_alert gets ConfirmDialogBinding2, and dialog_focus_protocol gets
            // ConfirmDialogBinding. The number does not follow the order in which the layouts
            // appear.
            return new ConfirmDialogBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_CHOOSE_MODE: {
          if ("layout/dialog_choose_mode_0".equals(tag)) {
            return new ChooseModeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_choose_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_CHOOSE_PHOTO: {
          if ("layout/dialog_choose_photo_0".equals(tag)) {
            return new TaskOptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_choose_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_CHOOSE_PRIORITY: {
          if ("layout/dialog_choose_priority_0".equals(tag)) {
            return new RecyclerListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_choose_priority is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_END_DATE_PICKER: {
          if ("layout/dialog_end_date_picker_0".equals(tag)) {
            // dialog_end_date_picker builds DurationPickerBinding. The other pickers are
            // dialog_hm_picker with TimePickerBinding, dialog_single_picker with
            // WheelPickerBinding, dialog_ymd_picker with DatePickerBinding and dialog_ymdhm_picker
            // with WheelDatePickerBinding.
            return new DurationPickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_end_date_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_FOCUS_PROTOCOL: {
          if ("layout/dialog_focus_protocol_0".equals(tag)) {
            return new ConfirmDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_focus_protocol is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_FRAG_CLOCKIN_SHARE: {
          if ("layout/dialog_frag_clockin_share_0".equals(tag)) {
            return new ClockInShareBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_frag_clockin_share is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_FRAG_COFFEE_FINISH: {
          if ("layout/dialog_frag_coffee_finish_0".equals(tag)) {
            return new CoffeeFinishDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_frag_coffee_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_FRAG_COFFEE_SHARE: {
          if ("layout/dialog_frag_coffee_share_0".equals(tag)) {
            // Share layouts use four classes: ShareDialogBinding2 for dialog_frag_coffee_share,
            // ShareBinding for dialog_frag_image_share, TaskShareDialogBinding for
            // dialog_frag_task_share and ShareDialogBinding for dialog_share.
            return new ShareDialogBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_frag_coffee_share is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_FRAG_IMAGE_SHARE: {
          if ("layout/dialog_frag_image_share_0".equals(tag)) {
            return new ShareBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_frag_image_share is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_FRAG_TASK_FINISH: {
          if ("layout/dialog_frag_task_finish_0".equals(tag)) {
            return new DialogTaskFinishBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_frag_task_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_FRAG_TASK_SHARE: {
          if ("layout/dialog_frag_task_share_0".equals(tag)) {
            return new TaskShareDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_frag_task_share is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_HM_PICKER: {
          if ("layout/dialog_hm_picker_0".equals(tag)) {
            return new TimePickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_hm_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_LIST: {
          if ("layout/dialog_list_0".equals(tag)) {
            // dialog_list and dialog_list_icon have adjacent ids but different classes:
            // ListBinding here and ListPageBinding in the next case.
            return new ListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_LIST_ICON: {
          if ("layout/dialog_list_icon_0".equals(tag)) {
            return new ListPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_list_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_NORMAL: {
          if ("layout/dialog_normal_0".equals(tag)) {
            return new NorDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_PAY: {
          if ("layout/dialog_pay_0".equals(tag)) {
            return new CardActionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_PLAN_CHOOSE_ICON: {
          if ("layout/dialog_plan_choose_icon_0".equals(tag)) {
            // dialog_plan_choose_icon builds IconListBinding, and its rows in icon_item_list build
            // IconListItemBinding.
            return new IconListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_plan_choose_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_PUSH_PROMPT: {
          if ("layout/dialog_push_prompt_0".equals(tag)) {
            return new PushPromptDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_push_prompt is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_RULES: {
          if ("layout/dialog_rules_0".equals(tag)) {
            return new ContentListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rules is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_SHARE: {
          if ("layout/dialog_share_0".equals(tag)) {
            return new ShareDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_SINGLE_PICKER: {
          if ("layout/dialog_single_picker_0".equals(tag)) {
            return new WheelPickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_single_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_TASK_DETAIL_DELETE: {
          if ("layout/dialog_task_detail_delete_0".equals(tag)) {
            return new TaskTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_task_detail_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_TASK_DETAIL_MORE: {
          if ("layout/dialog_task_detail_more_0".equals(tag)) {
            return new ButtonBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_task_detail_more is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_UPDATE: {
          if ("layout/dialog_update_0".equals(tag)) {
            return new UpdateDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_WHITE_NOISE: {
          if ("layout/dialog_white_noise_0".equals(tag)) {
            return new WhiteNoiseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_white_noise is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_YMD_PICKER: {
          if ("layout/dialog_ymd_picker_0".equals(tag)) {
            return new DatePickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ymd_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_YMDHM_PICKER: {
          if ("layout/dialog_ymdhm_picker_0".equals(tag)) {
            return new WheelDatePickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ymdhm_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_FLOATING_WINDOW_HARSH: {
          if ("layout/floating_window_harsh_0".equals(tag)) {
            // The single-view path wraps the view in a one-element array because FocusBinding is
            // built from a View array. It makes the same tag check that the array overload does
            // for this layout.
            return new FocusBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for floating_window_harsh is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAG_EMPTY_PLAN: {
          if ("layout/frag_empty_plan_0".equals(tag)) {
            return new ItemDescBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_empty_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAG_MESSAGE: {
          if ("layout/frag_message_0".equals(tag)) {
            return new MessageListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAG_MINE: {
          if ("layout/frag_mine_0".equals(tag)) {
            return new MainDrawerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAG_MY_PLAN: {
          if ("layout/frag_my_plan_0".equals(tag)) {
            return new MyPlanBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_my_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAG_SINGLE_MONTH_TASK: {
          if ("layout/frag_single_month_task_0".equals(tag)) {
            return new AddPlanBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_single_month_task is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAG_TASK_LIST: {
          if ("layout/frag_task_list_0".equals(tag)) {
            return new TaskListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_task_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAG_TEMPLATE: {
          if ("layout/frag_template_0".equals(tag)) {
            // frag_template builds ContainerBindingImpl. The constructor is given a single view,
            // unlike the two array-based bindings in this switch.
            return new ContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_template is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_HYBRID: {
          if ("layout/fragment_hybrid_0".equals(tag)) {
            return new HybridWebBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hybrid is invalid. Received: " + tag);
        }
        case  LAYOUT_ICON_ITEM_LIST: {
          if ("layout/icon_item_list_0".equals(tag)) {
            return new IconListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for icon_item_list is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDE_EMPTY_ERROR: {
          if ("layout/include_empty_error_0".equals(tag)) {
            return new ErrorStateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_empty_error is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDE_TITLE: {
          if ("layout/include_title_0".equals(tag)) {
            return new InputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_COOKED_COFFEE: {
          if ("layout/item_cooked_coffee_0".equals(tag)) {
            // item_cooked_coffee gets CupIconBinding and item_select_coffee gets CupIconBinding2.
            // AddCupBinding, for dialog_add_cup, is a third and separate class.
            return new CupIconBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cooked_coffee is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_LIST: {
          if ("layout/item_list_0".equals(tag)) {
            return new CardFrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_PLAN_ICON: {
          if ("layout/item_plan_icon_0".equals(tag)) {
            return new FrameItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_plan_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_PRIORITY: {
          if ("layout/item_priority_0".equals(tag)) {
            return new ImageBadgeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_priority is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_SELECT_COFFEE: {
          if ("layout/item_select_coffee_0".equals(tag)) {
            return new CupIconBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_coffee is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_TASK_OF_PLAN: {
          if ("layout/item_task_of_plan_0".equals(tag)) {
            // item_task_of_plan builds ChatTimeBinding, while li_chat_time builds
            // TitleBindingImpl. The chat-time names are not tied to the chat-time layout.
            return new ChatTimeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task_of_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_WHITE_LIST: {
          if ("layout/item_white_list_0".equals(tag)) {
            return new WhiteListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_white_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LI_CHAT_OPERATE: {
          if ("layout/li_chat_operate_0".equals(tag)) {
            // TextBinding serves li_chat_operate, and TextBindingImpl serves li_task_load_more. In
            // this mapper they are built for two different layouts, and each is reached only by
            // its own tag.
            return new TextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for li_chat_operate is invalid. Received: " + tag);
        }
        case  LAYOUT_LI_CHAT_TIME: {
          if ("layout/li_chat_time_0".equals(tag)) {
            return new TitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for li_chat_time is invalid. Received: " + tag);
        }
        case  LAYOUT_LI_CUSTOM_PLAN: {
          if ("layout/li_custom_plan_0".equals(tag)) {
            // Plan rows use five classes: PlanItemBindingImpl for li_custom_plan, PlanItemBinding
            // for li_custom_plan_fixed_width, PlanItemBinding3 for li_plan,
            // PlanItemRoundedBindingImpl for li_template_plan and RoundedPlanItemBinding for
            // li_template_plan_fixed_width.
            return new PlanItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for li_custom_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_LI_CUSTOM_PLAN_FIXED_WIDTH: {
          if ("layout/li_custom_plan_fixed_width_0".equals(tag)) {
            return new PlanItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for li_custom_plan_fixed_width is invalid. Received: " + tag);
        }
        case  LAYOUT_LI_EMPTY_PLAN: {
          if ("layout/li_empty_plan_0".equals(tag)) {
            return new SimpleTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for li_empty_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_LI_GROUP_CHAT_IMAGE_ME: {
          if ("layout/li_group_chat_image_me_0".equals(tag)) {
            // The four group-chat rows each get their own class: LoadingProgressBinding for
            // image_me, TaskItemBinding for image_other, ItemProgressBinding for text_me and
            // UserInfoBinding for text_other.
            return new LoadingProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for li_group_chat_image_me is invalid. Received: " + tag);
        }
        case  LAYOUT_LI_GROUP_CHAT_IMAGE_OTHER: {
          if ("layout/li_group_chat_image_other_0".equals(tag)) {
            // TaskItemBinding belongs to this chat row, while TaskItemBinding2 belongs to
            // li_task_list. The shared name stem does not mean a shared layout.
            return new TaskItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for li_group_chat_image_other is invalid. Received: " + tag);
        }
        case  LAYOUT_LI_GROUP_CHAT_TEXT_ME: {
          if ("layout/li_group_chat_text_me_0".equals(tag)) {
            return new ItemProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for li_group_chat_text_me is invalid. Received: " + tag);
        }
        case  LAYOUT_LI_GROUP_CHAT_TEXT_OTHER: {
          if ("layout/li_group_chat_text_other_0".equals(tag)) {
            return new UserInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for li_group_chat_text_other is invalid. Received: " + tag);
        }
        case  LAYOUT_LI_GROUP_MEMBER: {
          if ("layout/li_group_member_0".equals(tag)) {
            return new GroupMemberBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for li_group_member is invalid. Received: " + tag);
        }
        case  LAYOUT_LI_GROUP_MEMBER_ADD: {
          if ("layout/li_group_member_add_0".equals(tag)) {
            return new FrameHolderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for li_group_member_add is invalid. Received: " + tag);
        }
        case  LAYOUT_LI_GROUP_MEMBER_DELETE: {
          if ("layout/li_group_member_delete_0".equals(tag)) {
            return new FrameLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for li_group_member_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_LI_GROUP_SESSION: {
          if ("layout/li_group_session_0".equals(tag)) {
            return new GroupSessionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for li_group_session is invalid. Received: " + tag);
        }
        case  LAYOUT_LI_GROUP_USER_AT: {
          if ("layout/li_group_user_at_0".equals(tag)) {
            // li_group_user_at and li_group_user_at_all, though adjacent, build different classes:
            // AvatarBindingImpl here and TaskHeadBinding in the next case.
            return new AvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for li_group_user_at is invalid. Received: " + tag);
        }
        case  LAYOUT_LI_GROUP_USER_AT_ALL: {
          if ("layout/li_group_user_at_all_0".equals(tag)) {
            return new TaskHeadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for li_group_user_at_all is invalid. Received: " + tag);
        }
        case  LAYOUT_LI_GROUP_USER_CHOOSE: {
          if ("layout/li_group_user_choose_0".equals(tag)) {
            return new GroupUserItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for li_group_user_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_LI_GROUP_USER_SELECTED: {
          if ("layout/li_group_user_selected_0".equals(tag)) {
            return new DeleteItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for li_group_user_selected is invalid. Received: " + tag);
        }
        case  LAYOUT_LI_PLAN: {
          if ("layout/li_plan_0".equals(tag)) {
            return new PlanItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for li_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_LI_RULE: {
          if ("layout/li_rule_0".equals(tag)) {
            return new InfoTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for li_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_LI_SHARE: {
          if ("layout/li_share_0".equals(tag)) {
            return new SharePlatformItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for li_share is invalid. Received: " + tag);
        }
        case  LAYOUT_LI_SHARE_GROUP: {
          if ("layout/li_share_group_0".equals(tag)) {
            return new ItemAvatarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for li_share_group is invalid. Received: " + tag);
        }
        case  LAYOUT_LI_SINGLE_CHAT_IMAGE_OTHER: {
          if ("layout/li_single_chat_image_other_0".equals(tag)) {
            // The single-chat rows map to ProgressCardBinding for images and AvatarTextBinding for
            // text, and li_single_session maps to StatBadgeBinding.
            return new ProgressCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for li_single_chat_image_other is invalid. Received: " + tag);
        }
        case  LAYOUT_LI_SINGLE_CHAT_TEXT_OTHER: {
          if ("layout/li_single_chat_text_other_0".equals(tag)) {
            return new AvatarTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for li_single_chat_text_other is invalid. Received: " + tag);
        }
        case  LAYOUT_LI_SINGLE_SESSION: {
          if ("layout/li_single_session_0".equals(tag)) {
            return new StatBadgeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for li_single_session is invalid. Received: " + tag);
        }
        case  LAYOUT_LI_TASK_ADD: {
          if ("layout/li_task_add_0".equals(tag)) {
            return new ConstraintLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for li_task_add is invalid. Received: " + tag);
        }
        case  LAYOUT_LI_TASK_FINISHED_TITLE: {
          if ("layout/li_task_finished_title_0".equals(tag)) {
            return new RotatableBadgeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for li_task_finished_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LI_TASK_LIST: {
          if ("layout/li_task_list_0".equals(tag)) {
            return new TaskItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for li_task_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LI_TASK_LOAD_MORE: {
          if ("layout/li_task_load_more_0".equals(tag)) {
            return new TextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for li_task_load_more is invalid. Received: " + tag);
        }
        case  LAYOUT_LI_TEMPLATE_PLAN: {
          if ("layout/li_template_plan_0".equals(tag)) {
            // Template plan rows pair li_template_plan with PlanItemRoundedBindingImpl and its
            // fixed-width form with RoundedPlanItemBinding.
            return new PlanItemRoundedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for li_template_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_LI_TEMPLATE_PLAN_FIXED_WIDTH: {
          if ("layout/li_template_plan_fixed_width_0".equals(tag)) {
            return new RoundedPlanItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for li_template_plan_fixed_width is invalid. Received: " + tag);
        }
        case  LAYOUT_LI_TITLE: {
          if ("layout/li_title_0".equals(tag)) {
            return new TextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for li_title is invalid. Received: " + tag);
        }
        case  LAYOUT_MAIN_DRAWER_HEADER: {
          if ("layout/main_drawer_header_0".equals(tag)) {
            // main_drawer_header builds ProfileHeaderBinding, while frag_mine builds
            // MainDrawerBinding. The drawer-named class is not the one used for the drawer header
            // layout.
            return new ProfileHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for main_drawer_header is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGET_CLOCKIN_VIEW: {
          if ("layout/widget_clockin_view_0".equals(tag)) {
            // As with floating_window_harsh, the single view is wrapped in a one-element array so
            // that PlanDetailBinding can be built the same way here and in the array overload.
            return new PlanDetailBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for widget_clockin_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts absent from layoutIds. Each of the 118 constants has a case that
    // returns or throws, so a known layout never arrives here.
    return null;
  }

  /**
   * Builds a binding from several root views. It handles only floating_window_harsh and
   * widget_clockin_view; any other known layout finds no case and returns null, as does an unknown
   * one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any table lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. Tags on later views in the array are not read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same null-tag rule as the single-view overload, and it is checked before the switch for
        // the same reason.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FLOATING_WINDOW_HARSH: {
          if ("layout/floating_window_harsh_0".equals(tag)) {
            // The array is handed on as received, while the single-view path builds a one-element
            // array. Both reach the same FocusBinding constructor.
            return new FocusBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for floating_window_harsh is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGET_CLOCKIN_VIEW: {
          if ("layout/widget_clockin_view_0".equals(tag)) {
            // As in the case above, the whole array goes to PlanDetailBinding after only views[0]
            // has been checked.
            return new PlanDetailBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for widget_clockin_view is invalid. Received: " + tag);
        }
      }
    }
    // Also reached for known layouts that have no case here. For example, R.layout.act_main maps
    // to 22, which is not in this switch, so the result is null.
    return null;
  }

  /**
   * Does the reverse of the tag check and returns the R.layout resource id, not the local
   * constant. It gives 0 for a null tag or a tag that is not in InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early keeps a null tag out of the HashMap lookup and gives the same 0 as an
    // unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/li_title_0" yields R.layout.li_title. "layout/li_title_1" is not a key, so
    // get returns null and the method returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test has to come before unboxing, because converting a null Integer to int would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric binding-variable id to its name from InnerBrLookup. For example, 7 gives "item"
   * and 14 gives "viewModel". Any id outside 0 to 14 gives null, because SparseArray.get returns
   * null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call builds a new list with three new mapper instances. The capacity of 3 matches the
   * three adds, so the list never grows.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The base adapters mapper from the androidx data binding library is listed first, ahead of
    // the two other packages' mappers.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new commoncomponent.databinding.DataBinderMapperImpl());
    result.add(new core.databinding.DataBinderMapperImpl());
    return result;
  }

  /**
   * Id 0 is "_all". The other fourteen names take ids 1 to 14 in sorted order, for example "item"
   * at 7 before "item_clockin" at 8, by the prefix rule.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 15 equals the number of entries put in the block below, ids 0 through 14.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "baseViewModel");
      sKeys.put(2, "basicStatistics");
      sKeys.put(3, "btnText");
      sKeys.put(4, "clickEvent");
      sKeys.put(5, "focusMode");
      sKeys.put(6, "groupName");
      sKeys.put(7, "item");
      sKeys.put(8, "item_clockin");
      sKeys.put(9, "item_clockin_share");
      sKeys.put(10, "nickName");
      sKeys.put(11, "showToolBar");
      sKeys.put(12, "title");
      sKeys.put(13, "type");
      sKeys.put(14, "viewModel");
    }
  }

  /**
   * Keys are the same tag strings that getDataBinder compares against, and values are R.layout
   * resource ids. A key here that differs from a case literal would make getLayoutId return an id
   * whose binding then fails the tag check.
   */
  public static class InnerLayoutIdLookup {
    /**
     * 118 is an initial capacity, not a limit. HashMap rounds it up to 128 buckets and, under the
     * default 0.75 load factor, enlarges the table once the entry count passes 96.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(118);

    static {
      // One entry per layout, in the same order as the layoutIds puts, so adding a layout there
      // calls for a matching line here.
      sKeys.put("layout/act_about_0", R.layout.act_about);
      sKeys.put("layout/act_add_or_delete_user_0", R.layout.act_add_or_delete_user);
      sKeys.put("layout/act_add_plan_0", R.layout.act_add_plan);
      sKeys.put("layout/act_add_task_0", R.layout.act_add_task);
      sKeys.put("layout/act_change_nick_name_0", R.layout.act_change_nick_name);
      sKeys.put("layout/act_chat_0", R.layout.act_chat);
      sKeys.put("layout/act_choose_at_user_0", R.layout.act_choose_at_user);
      sKeys.put("layout/act_choose_task_0", R.layout.act_choose_task);
      sKeys.put("layout/act_clock_calendar_0", R.layout.act_clock_calendar);
      sKeys.put("layout/act_daily_template_plan_0", R.layout.act_daily_template_plan);
      sKeys.put("layout/act_edit_group_name_0", R.layout.act_edit_group_name);
      sKeys.put("layout/act_feedback_0", R.layout.act_feedback);
      sKeys.put("layout/act_fouce_0", R.layout.act_fouce);
      sKeys.put("layout/act_group_admin_0", R.layout.act_group_admin);
      sKeys.put("layout/act_group_info_0", R.layout.act_group_info);
      sKeys.put("layout/act_group_member_0", R.layout.act_group_member);
      sKeys.put("layout/act_guide_0", R.layout.act_guide);
      sKeys.put("layout/act_harsh_permission_0", R.layout.act_harsh_permission);
      sKeys.put("layout/act_img_preview_0", R.layout.act_img_preview);
      sKeys.put("layout/act_jump_0", R.layout.act_jump);
      sKeys.put("layout/act_login_0", R.layout.act_login);
      sKeys.put("layout/act_main_0", R.layout.act_main);
      sKeys.put("layout/act_mine_0", R.layout.act_mine);
      sKeys.put("layout/act_pay_result_0", R.layout.act_pay_result);
      sKeys.put("layout/act_pdca_intro_0", R.layout.act_pdca_intro);
      sKeys.put("layout/act_plan_0", R.layout.act_plan);
      sKeys.put("layout/act_setting_0", R.layout.act_setting);
      sKeys.put("layout/act_simple_add_task_0", R.layout.act_simple_add_task);
      sKeys.put("layout/act_splash_0", R.layout.act_splash);
      sKeys.put("layout/act_study_0", R.layout.act_study);
      sKeys.put("layout/act_task_detail_0", R.layout.act_task_detail);
      sKeys.put("layout/act_task_list_0", R.layout.act_task_list);
      sKeys.put("layout/act_task_of_plan_0", R.layout.act_task_of_plan);
      sKeys.put("layout/act_template_plan_detail_0", R.layout.act_template_plan_detail);
      sKeys.put("layout/act_white_list_0", R.layout.act_white_list);
      sKeys.put("layout/activity_hybrid_0", R.layout.activity_hybrid);
      sKeys.put("layout/dialog_add_cup_0", R.layout.dialog_add_cup);
      sKeys.put("layout/dialog_add_white_list_0", R.layout.dialog_add_white_list);
      sKeys.put("layout/dialog_alert_0", R.layout.dialog_alert);
      sKeys.put("layout/dialog_choose_mode_0", R.layout.dialog_choose_mode);
      sKeys.put("layout/dialog_choose_photo_0", R.layout.dialog_choose_photo);
      sKeys.put("layout/dialog_choose_priority_0", R.layout.dialog_choose_priority);
      sKeys.put("layout/dialog_end_date_picker_0", R.layout.dialog_end_date_picker);
      sKeys.put("layout/dialog_focus_protocol_0", R.layout.dialog_focus_protocol);
      sKeys.put("layout/dialog_frag_clockin_share_0", R.layout.dialog_frag_clockin_share);
      sKeys.put("layout/dialog_frag_coffee_finish_0", R.layout.dialog_frag_coffee_finish);
      sKeys.put("layout/dialog_frag_coffee_share_0", R.layout.dialog_frag_coffee_share);
      sKeys.put("layout/dialog_frag_image_share_0", R.layout.dialog_frag_image_share);
      sKeys.put("layout/dialog_frag_task_finish_0", R.layout.dialog_frag_task_finish);
      sKeys.put("layout/dialog_frag_task_share_0", R.layout.dialog_frag_task_share);
      sKeys.put("layout/dialog_hm_picker_0", R.layout.dialog_hm_picker);
      sKeys.put("layout/dialog_list_0", R.layout.dialog_list);
      sKeys.put("layout/dialog_list_icon_0", R.layout.dialog_list_icon);
      sKeys.put("layout/dialog_normal_0", R.layout.dialog_normal);
      sKeys.put("layout/dialog_pay_0", R.layout.dialog_pay);
      sKeys.put("layout/dialog_plan_choose_icon_0", R.layout.dialog_plan_choose_icon);
      sKeys.put("layout/dialog_push_prompt_0", R.layout.dialog_push_prompt);
      sKeys.put("layout/dialog_rules_0", R.layout.dialog_rules);
      sKeys.put("layout/dialog_share_0", R.layout.dialog_share);
      sKeys.put("layout/dialog_single_picker_0", R.layout.dialog_single_picker);
      sKeys.put("layout/dialog_task_detail_delete_0", R.layout.dialog_task_detail_delete);
      sKeys.put("layout/dialog_task_detail_more_0", R.layout.dialog_task_detail_more);
      sKeys.put("layout/dialog_update_0", R.layout.dialog_update);
      sKeys.put("layout/dialog_white_noise_0", R.layout.dialog_white_noise);
      sKeys.put("layout/dialog_ymd_picker_0", R.layout.dialog_ymd_picker);
      sKeys.put("layout/dialog_ymdhm_picker_0", R.layout.dialog_ymdhm_picker);
      // This key is also the tag that both getDataBinder overloads accept for
      // floating_window_harsh, so it has to stay identical in all three places.
      sKeys.put("layout/floating_window_harsh_0", R.layout.floating_window_harsh);
      sKeys.put("layout/frag_empty_plan_0", R.layout.frag_empty_plan);
      sKeys.put("layout/frag_message_0", R.layout.frag_message);
      sKeys.put("layout/frag_mine_0", R.layout.frag_mine);
      sKeys.put("layout/frag_my_plan_0", R.layout.frag_my_plan);
      sKeys.put("layout/frag_single_month_task_0", R.layout.frag_single_month_task);
      sKeys.put("layout/frag_task_list_0", R.layout.frag_task_list);
      sKeys.put("layout/frag_template_0", R.layout.frag_template);
      sKeys.put("layout/fragment_hybrid_0", R.layout.fragment_hybrid);
      sKeys.put("layout/icon_item_list_0", R.layout.icon_item_list);
      sKeys.put("layout/include_empty_error_0", R.layout.include_empty_error);
      sKeys.put("layout/include_title_0", R.layout.include_title);
      sKeys.put("layout/item_cooked_coffee_0", R.layout.item_cooked_coffee);
      sKeys.put("layout/item_list_0", R.layout.item_list);
      sKeys.put("layout/item_plan_icon_0", R.layout.item_plan_icon);
      sKeys.put("layout/item_priority_0", R.layout.item_priority);
      sKeys.put("layout/item_select_coffee_0", R.layout.item_select_coffee);
      sKeys.put("layout/item_task_of_plan_0", R.layout.item_task_of_plan);
      sKeys.put("layout/item_white_list_0", R.layout.item_white_list);
      sKeys.put("layout/li_chat_operate_0", R.layout.li_chat_operate);
      sKeys.put("layout/li_chat_time_0", R.layout.li_chat_time);
      sKeys.put("layout/li_custom_plan_0", R.layout.li_custom_plan);
      sKeys.put("layout/li_custom_plan_fixed_width_0", R.layout.li_custom_plan_fixed_width);
      sKeys.put("layout/li_empty_plan_0", R.layout.li_empty_plan);
      sKeys.put("layout/li_group_chat_image_me_0", R.layout.li_group_chat_image_me);
      sKeys.put("layout/li_group_chat_image_other_0", R.layout.li_group_chat_image_other);
      sKeys.put("layout/li_group_chat_text_me_0", R.layout.li_group_chat_text_me);
      sKeys.put("layout/li_group_chat_text_other_0", R.layout.li_group_chat_text_other);
      sKeys.put("layout/li_group_member_0", R.layout.li_group_member);
      sKeys.put("layout/li_group_member_add_0", R.layout.li_group_member_add);
      sKeys.put("layout/li_group_member_delete_0", R.layout.li_group_member_delete);
      sKeys.put("layout/li_group_session_0", R.layout.li_group_session);
      sKeys.put("layout/li_group_user_at_0", R.layout.li_group_user_at);
      sKeys.put("layout/li_group_user_at_all_0", R.layout.li_group_user_at_all);
      sKeys.put("layout/li_group_user_choose_0", R.layout.li_group_user_choose);
      sKeys.put("layout/li_group_user_selected_0", R.layout.li_group_user_selected);
      sKeys.put("layout/li_plan_0", R.layout.li_plan);
      sKeys.put("layout/li_rule_0", R.layout.li_rule);
      sKeys.put("layout/li_share_0", R.layout.li_share);
      sKeys.put("layout/li_share_group_0", R.layout.li_share_group);
      sKeys.put("layout/li_single_chat_image_other_0", R.layout.li_single_chat_image_other);
      sKeys.put("layout/li_single_chat_text_other_0", R.layout.li_single_chat_text_other);
      sKeys.put("layout/li_single_session_0", R.layout.li_single_session);
      sKeys.put("layout/li_task_add_0", R.layout.li_task_add);
      sKeys.put("layout/li_task_finished_title_0", R.layout.li_task_finished_title);
      sKeys.put("layout/li_task_list_0", R.layout.li_task_list);
      sKeys.put("layout/li_task_load_more_0", R.layout.li_task_load_more);
      sKeys.put("layout/li_template_plan_0", R.layout.li_template_plan);
      sKeys.put("layout/li_template_plan_fixed_width_0", R.layout.li_template_plan_fixed_width);
      sKeys.put("layout/li_title_0", R.layout.li_title);
      sKeys.put("layout/main_drawer_header_0", R.layout.main_drawer_header);
      // Last of the 118 entries. Like floating_window_harsh, its key is checked in both the
      // single-view and the array overloads.
      sKeys.put("layout/widget_clockin_view_0", R.layout.widget_clockin_view);
    }
  }
}
