/*
 * Holds the dialog_ymd_picker views: three WheelPicker wheels for year, month and day, three text
 * views named for the same parts, a LinearLayout and a bindable click listener. The constructor
 * stores the views in the order container, wheels, then texts, and callers must pass them in that
 * order. The static inflate and bind methods build instances from R.layout.dialog_ymd_picker, and
 * the default component is used when none is given.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.widget.wheelpicker.WheelPicker;

public abstract class YmdPickerDialogBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final TextView dayText;
    @androidx.annotation.NonNull
    public final WheelPicker yearPicker;
    @androidx.annotation.NonNull
    public final TextView yearText;
    @androidx.annotation.NonNull
    public final LinearLayout pickerContainer;
    @androidx.annotation.NonNull
    public final WheelPicker monthPicker;
    @androidx.annotation.NonNull
    public final WheelPicker dayPicker;
    @androidx.annotation.NonNull
    public final TextView monthText;
    // variables
    @Bindable
    public View.OnClickListener clickHandler;

    /**
     * Three WheelPicker parameters and three TextView parameters each share a type, so swapping
     * two of them still compiles but links the wrong wheel or label.
     */
    public YmdPickerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout pickerContainer, WheelPicker yearPicker, WheelPicker monthPicker,
        WheelPicker dayPicker, TextView yearText, TextView monthText, TextView dayText) {
        // The base constructor runs first; then each view is stored once, in parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.pickerContainer = pickerContainer;
        this.yearPicker = yearPicker;
        this.monthPicker = monthPicker;
        this.dayPicker = dayPicker;
        this.yearText = yearText;
        this.monthText = monthText;
        this.dayText = dayText;
    }

    /**
     * Null is allowed; getClickHandler returns the field without running a binding pass.
     */
    public abstract void setClickHandler(@androidx.annotation.Nullable View.OnClickListener clickHandler);

    @androidx.annotation.Nullable
    public View.OnClickListener getClickHandler() {
        return clickHandler;
    }

    @androidx.annotation.NonNull
    public static YmdPickerDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default component to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static YmdPickerDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // root may be null; attachToRoot decides whether the inflated content is added under it.
        return ViewDataBinding.<YmdPickerDialogBinding>inflateInternal(inflater, R.layout.dialog_ymd_picker, root, attachToRoot, component);
    }
    @androidx.annotation.NonNull
    public static YmdPickerDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static YmdPickerDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Parentless inflation: nothing is attached and no parent layout parameters apply.
        return ViewDataBinding.<YmdPickerDialogBinding>inflateInternal(inflater, R.layout.dialog_ymd_picker, null, false, component);
    }
    public static YmdPickerDialogBinding bind(@androidx.annotation.NonNull View view) {
        // Binds a view tree that already exists instead of inflating one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static YmdPickerDialogBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // Expects a view from dialog_ymd_picker; the layout id selects the binding class the cast
        // expects.
        return (YmdPickerDialogBinding)bind(component, view, R.layout.dialog_ymd_picker);
    }
}
