package com.brimemex.focuscafe;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.databinding.ActForbiddenBindingImpl;
import com.brimemex.focuscafe.databinding.DialogDropFocusBindingImpl;
import com.brimemex.focuscafe.databinding.DialogFocusFinishBindingImpl;
import com.brimemex.focuscafe.databinding.ActExamSettleBindingImpl;
import com.brimemex.focuscafe.databinding.ActOrderBindingImpl;
import com.brimemex.focuscafe.databinding.DialogOrderCouponBindingImpl;
import com.brimemex.focuscafe.databinding.LiCouponSelectBindingImpl;
import com.brimemex.focuscafe.databinding.ActCouponBinding;
import com.brimemex.focuscafe.databinding.ActVipCenterBinding;
import com.brimemex.focuscafe.databinding.DialogCloseVipCenterBinding;
import com.brimemex.focuscafe.databinding.DialogCouponBinding;
import com.brimemex.focuscafe.databinding.DialogGiveCouponBinding;
import com.brimemex.focuscafe.databinding.DialogParseCodeBinding;
import com.brimemex.focuscafe.databinding.DialogPay2Binding;
import com.brimemex.focuscafe.databinding.DialogUserMembershipListBinding;
import com.brimemex.focuscafe.databinding.FragCouponBinding;
import com.brimemex.focuscafe.databinding.FragVipFragmentBinding;
import com.brimemex.focuscafe.databinding.LiCouponBinding;
import com.brimemex.focuscafe.databinding.LiUserMembershipBinding;
import com.brimemex.focuscafe.databinding.LiVipRowBinding;
import com.brimemex.focuscafe.databinding.LiExamTypeBindingImpl;
import com.brimemex.focuscafe.databinding.ActStudyPlanListBindingImpl;
import com.brimemex.focuscafe.databinding.FragStudyPlanListDetailBindingImpl;
import com.brimemex.focuscafe.databinding.DialogStudyPackageDetailMoreBindingImpl;
import com.brimemex.focuscafe.databinding.DialogChooseGroupBindingImpl;
import com.brimemex.focuscafe.databinding.LiChooseGroupBindingImpl;
import com.brimemex.focuscafe.databinding.ActBeginnerGuide1BindingImpl;
import com.brimemex.focuscafe.databinding.ActBeginnerGuide2BindingImpl;
import com.brimemex.focuscafe.databinding.ActBeginnerGuide3BindingImpl;
import com.brimemex.focuscafe.databinding.ActBeginnerGuide4BindingImpl;
import com.brimemex.focuscafe.databinding.LiGuideTypeBindingImpl;
import com.brimemex.focuscafe.databinding.LiGuideExpertBindingImpl;
import com.brimemex.focuscafe.databinding.DialogFragAdvBindingImpl;
import com.brimemex.focuscafe.databinding.ActEditGroupAnnouncementBindingImpl;
import com.brimemex.focuscafe.databinding.ActGroupMemberInfoBindingImpl;
import com.brimemex.focuscafe.databinding.ActAutoReplySettingBindingImpl;
import com.brimemex.focuscafe.databinding.ActEditAutoReplyTextBindingImpl;
import com.brimemex.focuscafe.databinding.DialogMessageTypeBindingImpl;
import com.brimemex.focuscafe.databinding.LiAutoReplyBindingImpl;
import com.brimemex.focuscafe.databinding.ActFilePreviewBindingImpl;

/**
 * Mapper of the app's own binding package (com.brimemex.focuscafe.databinding): the layouts whose
 * bindings live there.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.act_forbidden) {
            Object tag = view.getTag();
            if ("layout/act_forbidden_0".equals(tag)) {
                return new ActForbiddenBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for act_forbidden is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.dialog_drop_focus) {
            Object tag = view.getTag();
            if ("layout/dialog_drop_focus_0".equals(tag)) {
                return new DialogDropFocusBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_drop_focus is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.dialog_focus_finish) {
            Object tag = view.getTag();
            if ("layout/dialog_focus_finish_0".equals(tag)) {
                return new DialogFocusFinishBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_focus_finish is invalid. Received: " + tag);
        }
        // order page, its coupon choice and coupon rows; exam target
        if (layoutId == R.layout.act_order && "layout/act_order_0".equals(view.getTag())) {
            return new ActOrderBindingImpl(component, view);
        }
        if (layoutId == R.layout.dialog_order_coupon && "layout/dialog_order_coupon_0".equals(view.getTag())) {
            return new DialogOrderCouponBindingImpl(component, view);
        }
        if (layoutId == R.layout.li_coupon_select && "layout/li_coupon_select_0".equals(view.getTag())) {
            return new LiCouponSelectBindingImpl(component, view);
        }
        // VIP centre, its dialogs and rows; coupon screens; pay and code dialogs
        if (layoutId == R.layout.act_vip_center && "layout/act_vip_center_0".equals(view.getTag())) {
            return new ActVipCenterBinding(component, view);
        }
        if (layoutId == R.layout.frag_vip_fragment && "layout/frag_vip_fragment_0".equals(view.getTag())) {
            return new FragVipFragmentBinding(component, view);
        }
        if (layoutId == R.layout.li_vip_author_tag && "layout/li_vip_author_tag_0".equals(view.getTag())) {
            return new LiVipRowBinding(component, view);
        }
        if (layoutId == R.layout.li_vip_template && "layout/li_vip_template_0".equals(view.getTag())) {
            return new LiVipRowBinding(component, view);
        }
        if (layoutId == R.layout.li_user_membership && "layout/li_user_membership_0".equals(view.getTag())) {
            return new LiUserMembershipBinding(component, view);
        }
        if (layoutId == R.layout.dialog_user_membership_list && "layout/dialog_user_membership_list_0".equals(view.getTag())) {
            return new DialogUserMembershipListBinding(component, view);
        }
        if (layoutId == R.layout.dialog_close_vip_center && "layout/dialog_close_vip_center_0".equals(view.getTag())) {
            return new DialogCloseVipCenterBinding(component, view);
        }
        if (layoutId == R.layout.dialog_give_coupon && "layout/dialog_give_coupon_0".equals(view.getTag())) {
            return new DialogGiveCouponBinding(component, view);
        }
        if (layoutId == R.layout.li_coupon && "layout/li_coupon_0".equals(view.getTag())) {
            return new LiCouponBinding(component, view);
        }
        if (layoutId == R.layout.li_coupon_expired && "layout/li_coupon_expired_0".equals(view.getTag())) {
            return new LiCouponBinding(component, view);
        }
        if (layoutId == R.layout.act_coupon && "layout/act_coupon_0".equals(view.getTag())) {
            return new ActCouponBinding(component, view);
        }
        if (layoutId == R.layout.frag_coupon && "layout/frag_coupon_0".equals(view.getTag())) {
            return new FragCouponBinding(component, view);
        }
        if (layoutId == R.layout.dialog_coupon && "layout/dialog_coupon_0".equals(view.getTag())) {
            return new DialogCouponBinding(component, view);
        }
        if (layoutId == R.layout.dialog_pay2 && "layout/dialog_pay2_0".equals(view.getTag())) {
            return new DialogPay2Binding(component, view);
        }
        if (layoutId == R.layout.dialog_parse_code && "layout/dialog_parse_code_0".equals(view.getTag())) {
            return new DialogParseCodeBinding(component, view);
        }
        if (layoutId == R.layout.act_exam_settle && "layout/act_exam_settle_0".equals(view.getTag())) {
            return new ActExamSettleBindingImpl(component, view);
        }
        if (layoutId == R.layout.li_exam_type && "layout/li_exam_type_0".equals(view.getTag())) {
            return new LiExamTypeBindingImpl(component, view);
        }
        // study packages: the plan list of one package, its "more" sheet, the group choice
        if (layoutId == R.layout.act_study_plan_list && "layout/act_study_plan_list_0".equals(view.getTag())) {
            return new ActStudyPlanListBindingImpl(component, view);
        }
        if (layoutId == R.layout.frag_study_plan_list_detail && "layout/frag_study_plan_list_detail_0".equals(view.getTag())) {
            return new FragStudyPlanListDetailBindingImpl(component, view);
        }
        if (layoutId == R.layout.dialog_study_package_detail_more && "layout/dialog_study_package_detail_more_0".equals(view.getTag())) {
            return new DialogStudyPackageDetailMoreBindingImpl(component, view);
        }
        if (layoutId == R.layout.dialog_choose_group && "layout/dialog_choose_group_0".equals(view.getTag())) {
            return new DialogChooseGroupBindingImpl(component, view);
        }
        if (layoutId == R.layout.li_choose_group && "layout/li_choose_group_0".equals(view.getTag())) {
            return new LiChooseGroupBindingImpl(component, view);
        }
        // the beginner guide: its four steps, the study type and expert rows
        if (layoutId == R.layout.act_beginner_guide1 && "layout/act_beginner_guide1_0".equals(view.getTag())) {
            return new ActBeginnerGuide1BindingImpl(component, view);
        }
        if (layoutId == R.layout.act_beginner_guide2 && "layout/act_beginner_guide2_0".equals(view.getTag())) {
            return new ActBeginnerGuide2BindingImpl(component, view);
        }
        if (layoutId == R.layout.act_beginner_guide3 && "layout/act_beginner_guide3_0".equals(view.getTag())) {
            return new ActBeginnerGuide3BindingImpl(component, view);
        }
        if (layoutId == R.layout.act_beginner_guide4 && "layout/act_beginner_guide4_0".equals(view.getTag())) {
            return new ActBeginnerGuide4BindingImpl(component, view);
        }
        if (layoutId == R.layout.li_guide_type && "layout/li_guide_type_0".equals(view.getTag())) {
            return new LiGuideTypeBindingImpl(component, view);
        }
        if (layoutId == R.layout.li_guide_expert && "layout/li_guide_expert_0".equals(view.getTag())) {
            return new LiGuideExpertBindingImpl(component, view);
        }
        // home ad pop-up
        if (layoutId == R.layout.dialog_frag_adv && "layout/dialog_frag_adv_0".equals(view.getTag())) {
            return new DialogFragAdvBindingImpl(component, view);
        }
        // group extras: announcement, member info
        if (layoutId == R.layout.act_edit_group_announcement && "layout/act_edit_group_announcement_0".equals(view.getTag())) {
            return new ActEditGroupAnnouncementBindingImpl(component, view);
        }
        if (layoutId == R.layout.act_group_member_info && "layout/act_group_member_info_0".equals(view.getTag())) {
            return new ActGroupMemberInfoBindingImpl(component, view);
        }
        // auto-reply screens
        if (layoutId == R.layout.act_auto_reply_setting && "layout/act_auto_reply_setting_0".equals(view.getTag())) {
            return new ActAutoReplySettingBindingImpl(component, view);
        }
        if (layoutId == R.layout.act_edit_auto_reply_text && "layout/act_edit_auto_reply_text_0".equals(view.getTag())) {
            return new ActEditAutoReplyTextBindingImpl(component, view);
        }
        if (layoutId == R.layout.dialog_message_type && "layout/dialog_message_type_0".equals(view.getTag())) {
            return new DialogMessageTypeBindingImpl(component, view);
        }
        if (layoutId == R.layout.li_auto_reply && "layout/li_auto_reply_0".equals(view.getTag())) {
            return new LiAutoReplyBindingImpl(component, view);
        }
        if (layoutId == R.layout.act_file_preview && "layout/act_file_preview_0".equals(view.getTag())) {
            return new ActFilePreviewBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/act_forbidden_0".equals(tag)) return R.layout.act_forbidden;
        if ("layout/dialog_drop_focus_0".equals(tag)) return R.layout.dialog_drop_focus;
        if ("layout/dialog_focus_finish_0".equals(tag)) return R.layout.dialog_focus_finish;
        if ("layout/act_order_0".equals(tag)) return R.layout.act_order;
        if ("layout/dialog_order_coupon_0".equals(tag)) return R.layout.dialog_order_coupon;
        if ("layout/li_coupon_select_0".equals(tag)) return R.layout.li_coupon_select;
        if ("layout/act_vip_center_0".equals(tag)) return R.layout.act_vip_center;
        if ("layout/frag_vip_fragment_0".equals(tag)) return R.layout.frag_vip_fragment;
        if ("layout/li_vip_author_tag_0".equals(tag)) return R.layout.li_vip_author_tag;
        if ("layout/li_vip_template_0".equals(tag)) return R.layout.li_vip_template;
        if ("layout/li_user_membership_0".equals(tag)) return R.layout.li_user_membership;
        if ("layout/dialog_user_membership_list_0".equals(tag)) return R.layout.dialog_user_membership_list;
        if ("layout/dialog_close_vip_center_0".equals(tag)) return R.layout.dialog_close_vip_center;
        if ("layout/dialog_give_coupon_0".equals(tag)) return R.layout.dialog_give_coupon;
        if ("layout/li_coupon_0".equals(tag)) return R.layout.li_coupon;
        if ("layout/li_coupon_expired_0".equals(tag)) return R.layout.li_coupon_expired;
        if ("layout/act_coupon_0".equals(tag)) return R.layout.act_coupon;
        if ("layout/frag_coupon_0".equals(tag)) return R.layout.frag_coupon;
        if ("layout/dialog_coupon_0".equals(tag)) return R.layout.dialog_coupon;
        if ("layout/dialog_pay2_0".equals(tag)) return R.layout.dialog_pay2;
        if ("layout/dialog_parse_code_0".equals(tag)) return R.layout.dialog_parse_code;
        if ("layout/act_exam_settle_0".equals(tag)) return R.layout.act_exam_settle;
        if ("layout/li_exam_type_0".equals(tag)) return R.layout.li_exam_type;
        if ("layout/act_study_plan_list_0".equals(tag)) return R.layout.act_study_plan_list;
        if ("layout/frag_study_plan_list_detail_0".equals(tag)) return R.layout.frag_study_plan_list_detail;
        if ("layout/dialog_study_package_detail_more_0".equals(tag)) return R.layout.dialog_study_package_detail_more;
        if ("layout/dialog_choose_group_0".equals(tag)) return R.layout.dialog_choose_group;
        if ("layout/li_choose_group_0".equals(tag)) return R.layout.li_choose_group;
        if ("layout/act_beginner_guide1_0".equals(tag)) return R.layout.act_beginner_guide1;
        if ("layout/act_beginner_guide2_0".equals(tag)) return R.layout.act_beginner_guide2;
        if ("layout/act_beginner_guide3_0".equals(tag)) return R.layout.act_beginner_guide3;
        if ("layout/act_beginner_guide4_0".equals(tag)) return R.layout.act_beginner_guide4;
        if ("layout/li_guide_type_0".equals(tag)) return R.layout.li_guide_type;
        if ("layout/li_guide_expert_0".equals(tag)) return R.layout.li_guide_expert;
        if ("layout/dialog_frag_adv_0".equals(tag)) return R.layout.dialog_frag_adv;
        if ("layout/act_edit_group_announcement_0".equals(tag)) return R.layout.act_edit_group_announcement;
        if ("layout/act_group_member_info_0".equals(tag)) return R.layout.act_group_member_info;
        if ("layout/act_auto_reply_setting_0".equals(tag)) return R.layout.act_auto_reply_setting;
        if ("layout/act_edit_auto_reply_text_0".equals(tag)) return R.layout.act_edit_auto_reply_text;
        if ("layout/dialog_message_type_0".equals(tag)) return R.layout.dialog_message_type;
        if ("layout/li_auto_reply_0".equals(tag)) return R.layout.li_auto_reply;
        if ("layout/act_file_preview_0".equals(tag)) return R.layout.act_file_preview;
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
