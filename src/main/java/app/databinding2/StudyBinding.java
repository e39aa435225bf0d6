/*
 * Typed binding for the act_study layout, with an included TitleBarBinding exposed as includedBar
 * and a status TextView. The factories inflate act_study or bind to an existing view. The
 * constructor stores both parts and links the included binding as a contained one. A single
 * bindable click listener is read by a getter and written through an abstract setter that a
 * concrete subclass implements.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;

public abstract class StudyBinding extends ViewDataBinding {
    public StudyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TitleBarBinding titleBinding, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedBar = titleBinding;
        // Links the title bar's binding to this one so that its pending bindings run when this
        // binding executes.
        setContainedBinding(titleBinding);
        this.statusText = statusText;
    }
    /**
     * Set it through setClickHandler so the subclass's setter body runs; a direct write to this
     * public field is not announced.
     */
    @Bindable
    public View.OnClickListener clickHandler;

    @NonNull
    public final TitleBarBinding includedBar;
    @NonNull
    public final TextView statusText;
    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);
    @Nullable public View.OnClickListener getClickHandler() { return clickHandler; }


    /**
     * Falls back to DataBindingUtil's default component, which is null unless one was set.
     */
    @NonNull public static StudyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull public static StudyBinding inflateWithGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflateWithGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent with attachToRoot false returns a detached root whose layout_ attributes are
     * ignored.
     */
    @Deprecated @NonNull public static StudyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.act_study, null, false, component);
    }

    @Deprecated @NonNull public static StudyBinding inflateWithGroup(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.act_study, root, attachToRoot, component);
    }

    public static StudyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes the view is the root of an act_study tree.
     */
    @Deprecated public static StudyBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (StudyBinding)bind(component, view, R.layout.act_study);
    }
}
