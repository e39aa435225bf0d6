/*
 * Abstract binding for the act_clock_calendar layout. It keeps final references to the layout's
 * views, including the included title bar binding, and three bindable variables: a title, a click
 * listener and a ClockCalendarViewModel, whose setters are abstract. Callers get an instance only
 * through the static inflate or bind factories, which all go through ViewDataBinding with
 * R.layout.act_clock_calendar and cast the result. The getters read the m-prefixed fields
 * directly.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.clock.ClockCalendarViewModel;
import com.brimemex.focuscafe.widget.calendar.ClockCalendar;

public abstract class ActClockCalendarBinding extends ViewDataBinding    {
    /**
     * The field is public and mutable. Writing mTitle directly skips setTitle, so nothing in this
     * class schedules a rebind for that write.
     */
    @Bindable
    public String mTitle;
    @NonNull
    public final ClockCalendar calendar;
    @NonNull
    public final TitleBarBinding toolbarBinding;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView weekText;
    @Bindable
    public View.OnClickListener mClickListener;
    @Bindable
    public ClockCalendarViewModel mViewModel;
    @NonNull
    public final TextView dateText;

    /**
     * The view arguments arrive already resolved from the inflated layout and are stored
     * unchanged. _localFieldCount goes straight to ViewDataBinding.
     */
    public ActClockCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ClockCalendar calendar
        , TitleBarBinding toolbarBinding
        , ImageView imageView
        , LinearLayout container
        , TextView weekText
        , TextView dateText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendar = calendar;
        this.toolbarBinding = toolbarBinding;
            // Makes this binding the container of the included title bar binding, so the child's
            // pending bindings run as part of this binding's pass. The field must be assigned
            // first, because it is the value passed here.
            setContainedBinding(this.toolbarBinding);

        this.imageView = imageView;
        this.container = container;
        this.weekText = weekText;
        this.dateText = dateText;
    }
    public abstract void setTitle(@Nullable String title);
    @Nullable
    public String getTitle() {
        // Returns null until a title has been stored, since mTitle has no initializer.
        return mTitle;
    }
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
    public abstract void setViewModel(@Nullable com.brimemex.focuscafe.module.clock.ClockCalendarViewModel viewModel);
    @Nullable
    public ClockCalendarViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActClockCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component. The four-argument overload does the
        // inflation and the cast.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActClockCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // The returned object is this binding, not the parent, whether or not attachToRoot is
        // true.
        return (ActClockCalendarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.act_clock_calendar, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static ActClockCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated unattached and without layout params from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActClockCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return (ActClockCalendarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.act_clock_calendar, null, false, _bindingComponent);
    }

    public static ActClockCalendarBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActClockCalendarBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (ActClockCalendarBinding)bind(_bindingComponent, view, R.layout.act_clock_calendar);
    }

}
