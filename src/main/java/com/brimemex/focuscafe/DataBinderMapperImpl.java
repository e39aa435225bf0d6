package com.brimemex.focuscafe;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.databinding.ActForbiddenBindingImpl;
import com.brimemex.focuscafe.databinding.DialogDropFocusBindingImpl;
import com.brimemex.focuscafe.databinding.DialogFocusFinishBindingImpl;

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
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
