/*
 * Typed view holder for the dialog_end_date_picker layout. It exposes three WheelPicker columns
 * for year, month and day, a TagFlowLayout, and cancel, confirm and title text views. Its
 * factories inflate the layout or bind to an existing view, after which the constructor stores
 * each view. The single bindable variable, clickHandler, is read by a getter and written through
 * an abstract setter that a concrete subclass implements.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.widget.flowlayout.TagFlowLayout;
import com.brimemex.focuscafe.widget.wheelpicker.WheelPicker;

public abstract class EndDatePickerBinding extends ViewDataBinding {
    /**
     * Takes the views already located in the inflated tree in a fixed order (container, the three
     * wheels, tag layout, then the three texts), and registers no contained binding because none
     * is passed in.
     */
    public EndDatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout container, WheelPicker wheelYear, WheelPicker wheelMonth, WheelPicker wheelDay,
        TagFlowLayout tagLayout, TextView cancelText, TextView confirmText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.wheelYear = wheelYear;
        this.wheelMonth = wheelMonth;
        this.wheelDay = wheelDay;
        this.tagLayout = tagLayout;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.titleText = titleText;
    }
    /**
     * Write it through setClickHandler so the subclass's setter body runs; a direct assignment to
     * this public field is never announced.
     */
    @Bindable
    public View.OnClickListener clickHandler;

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final WheelPicker wheelYear;
    @NonNull
    public final WheelPicker wheelMonth;
    @NonNull
    public final WheelPicker wheelDay;
    @NonNull
    public final TagFlowLayout tagLayout;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final TextView titleText;
    /**
     * Abstract; null is allowed, and getClickHandler returns whatever the field holds at that
     * moment.
     */
    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);
    @Nullable public View.OnClickListener getClickHandler() { return clickHandler; }


    /**
     * Falls back to DataBindingUtil's default component, which stays null unless one was set.
     */
    @NonNull public static EndDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull public static EndDatePickerBinding inflateWithGroup(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is given, so the dialog root comes back detached and its layout_ attributes are
     * not applied.
     */
    @Deprecated @NonNull public static EndDatePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_end_date_picker, null, false, component);
    }

    @Deprecated @NonNull public static EndDatePickerBinding inflateWithGroup(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_end_date_picker, root, attachToRoot, component);
    }

    public static EndDatePickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast holds only when the view is the root of a dialog_end_date_picker tree.
     */
    @Deprecated public static EndDatePickerBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (EndDatePickerBinding)bind(component, view, R.layout.dialog_end_date_picker);
    }
}
