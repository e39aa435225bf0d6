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
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
