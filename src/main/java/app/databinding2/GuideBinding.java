/*
 * Typed view holder for the act_guide layout: a ViewPager, a RadioGroup with five RadioButtons,
 * and a Button. The factories inflate act_guide or bind to an existing view, and the constructor
 * stores each view reference. Two bindable variables, a GuideViewModel and a click listener, are
 * read by getters and written through abstract setters that a concrete subclass implements.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.splash.GuideViewModel;

public abstract class GuideBinding extends ViewDataBinding {
    /**
     * The five radio buttons arrive as separate parameters in fixed order, radioButton1 to
     * radioButton5, and each is stored under the same name.
     */
    public GuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button button, RadioButton radioButton1, RadioButton radioButton2, RadioButton radioButton3,
        RadioButton radioButton4, RadioButton radioButton5, RadioGroup radioGroup,
        ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.radioButton3 = radioButton3;
        this.radioButton4 = radioButton4;
        this.radioButton5 = radioButton5;
        this.radioGroup = radioGroup;
        this.viewPager = viewPager;
    }
    /**
     * Public and mutable, but set it through setViewModel so that the subclass's setter body runs
     * and the change is announced.
     */
    @Bindable
    public GuideViewModel viewModel;

    @Bindable
    public View.OnClickListener clickHandler;

    /**
     * Each final view field is assigned once in the constructor and never replaced.
     */
    @NonNull
    public final Button button;
    @NonNull
    public final RadioButton radioButton1;
    @NonNull
    public final RadioButton radioButton2;
    @NonNull
    public final RadioButton radioButton3;
    @NonNull
    public final RadioButton radioButton4;
    @NonNull
    public final RadioButton radioButton5;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Abstract; null is accepted, and getViewModel only reads the field.
     */
    public abstract void setViewModel(@Nullable GuideViewModel viewModel);
    @Nullable public GuideViewModel getViewModel() { return viewModel; }

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);
    @Nullable public View.OnClickListener getClickHandler() { return clickHandler; }


    /**
     * Falls back to DataBindingUtil's default component, which stays null unless one was set.
     */
    @NonNull public static GuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull public static GuideBinding inflateWithGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflateWithGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, so the root is returned detached and its
     * layout_ attributes are ignored.
     */
    @Deprecated @NonNull public static GuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.act_guide, null, false, component);
    }

    @Deprecated @NonNull public static GuideBinding inflateWithGroup(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.act_guide, root, attachToRoot, component);
    }

    public static GuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast holds only when the view is the root of an act_guide tree.
     */
    @Deprecated public static GuideBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (GuideBinding)bind(component, view, R.layout.act_guide);
    }
}
