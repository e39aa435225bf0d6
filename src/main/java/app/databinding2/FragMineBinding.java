/*
 * Declares the abstract binding for the frag_mine layout. It holds final references to its views,
 * including three RollingTextView counters and a nested MainDrawerHeaderBinding, plus a bindable
 * click listener and a BasicStatistics value that a subclass sets through the abstract setters.
 * The static inflate and bind overloads create or attach the binding through ViewDataBinding with
 * R.layout.frag_mine and cast it to this type. The overloads without a component use
 * DataBindingUtil's default one.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.network.resultbeans.BasicStatistics;
import com.yy.mobile.rollingtextview.RollingTextView;

public abstract class FragMineBinding extends ViewDataBinding {

    /**
     * A ConstraintLayout, while fl1 below is a FrameLayout.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout fl0;
    @androidx.annotation.NonNull
    public final FrameLayout fl1;
    /**
     * Nested binding; the constructor registers it with setContainedBinding so its rebind requests
     * go to this binding.
     */
    @androidx.annotation.NonNull
    public final MainDrawerHeaderBinding includedLayout;
    @androidx.annotation.NonNull
    public final ImageView ivIcon;
    @androidx.annotation.NonNull
    public final LinearLayout ll;
    @androidx.annotation.NonNull
    public final RollingTextView tvFollowCount;
    @androidx.annotation.NonNull
    public final RollingTextView tvFansCount;
    @androidx.annotation.NonNull
    public final RollingTextView tvLikeCount;
    @androidx.annotation.NonNull
    public final TextView tvNickname;
    @androidx.annotation.NonNull
    public final TextView tvProfile;
    @androidx.annotation.NonNull
    public final TextView tvPro;
    @androidx.annotation.NonNull
    public final TextView tvVip;
    @androidx.annotation.NonNull
    public final TextView tvAge;
    @androidx.annotation.NonNull
    public final TextView tvName;
    /**
     * Starts null and is written by a subclass's setClickListener; getClickListener returns it as
     * stored.
     */
    @androidx.databinding.Bindable
    public View.OnClickListener clickListener;
    /**
     * Starts null and is written by a subclass's setStatistics; getStatistics returns it as
     * stored.
     */
    @androidx.databinding.Bindable
    public BasicStatistics statistics;

    /**
     * Several parameters share a type, such as the TextViews and the RollingTextViews. Passing
     * views in the wrong order compiles but wires fields to the wrong views.
     */
    public FragMineBinding(Object _bindingComponent, View _root,
                              int _localFieldCount, ConstraintLayout fl0,
                              FrameLayout fl1, MainDrawerHeaderBinding includedLayout,
                              ImageView ivIcon, LinearLayout ll,
                              RollingTextView tvFollowCount, RollingTextView tvFansCount,
                              RollingTextView tvLikeCount, TextView tvNickname,
                              TextView tvProfile, TextView tvPro,
                              TextView tvVip, TextView tvAge,
                              TextView tvName) {
        // The local field count goes to the base class, which uses it to size its table of
        // observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.fl0 = fl0;
        this.fl1 = fl1;
        this.includedLayout = includedLayout;
        setContainedBinding(this.includedLayout);
        this.ivIcon = ivIcon;
        this.ll = ll;
        this.tvFollowCount = tvFollowCount;
        this.tvFansCount = tvFansCount;
        this.tvLikeCount = tvLikeCount;
        this.tvNickname = tvNickname;
        this.tvProfile = tvProfile;
        this.tvPro = tvPro;
        this.tvVip = tvVip;
        this.tvAge = tvAge;
        this.tvName = tvName;
    }

    public abstract void setStatistics(@androidx.annotation.Nullable BasicStatistics statistics);

    public abstract void setClickListener(@androidx.annotation.Nullable View.OnClickListener listener);

    @androidx.annotation.Nullable
    public BasicStatistics getStatistics() {
        return statistics;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @androidx.annotation.NonNull
    public static FragMineBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Uses the default component from androidx.databinding.DataBindingUtil.getDefaultComponent().
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the default component on to the four-argument overload, which is marked deprecated.
     */
    @androidx.annotation.NonNull
    public static FragMineBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
                                          boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static FragMineBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
                                          boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // Throws ClassCastException if the binding created for R.layout.frag_mine is not this type
        // or a subclass.
        return (FragMineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.frag_mine, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static FragMineBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Inflates with no parent and without attaching the result.
        return (FragMineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.frag_mine, null, false, component);
    }

    /**
     * Binds an already-inflated view of this layout with the default component, instead of
     * inflating a new one.
     */
    public static FragMineBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragMineBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The layout id picks the binding class ViewDataBinding creates, so the view must come
        // from frag_mine.
        return (FragMineBinding) ViewDataBinding.bind(component, view, R.layout.frag_mine);
    }
}
