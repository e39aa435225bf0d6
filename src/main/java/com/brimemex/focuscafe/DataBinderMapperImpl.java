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
import com.brimemex.focuscafe.databinding.LiExamTypeBindingImpl;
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
        if (layoutId == R.layout.act_exam_settle && "layout/act_exam_settle_0".equals(view.getTag())) {
            return new ActExamSettleBindingImpl(component, view);
        }
        if (layoutId == R.layout.li_exam_type && "layout/li_exam_type_0".equals(view.getTag())) {
            return new LiExamTypeBindingImpl(component, view);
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
        if ("layout/act_exam_settle_0".equals(tag)) return R.layout.act_exam_settle;
        if ("layout/li_exam_type_0".equals(tag)) return R.layout.li_exam_type;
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
