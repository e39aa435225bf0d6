package com.brimemex.focuscafe;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.databinding.ActForbiddenBindingImpl;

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
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/act_forbidden_0".equals(tag) ? R.layout.act_forbidden : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
