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

/**
 * Abstract binding for frag_mine. The statistics variable and the click listener stay null until a
 * subclass setter runs.
 */
public abstract class FragMineBinding extends ViewDataBinding {

    @d.b.l0
    public final ConstraintLayout rootLayout;
    @d.b.l0
    public final FrameLayout frameLayout;
    /**
     * includedLayout is a nested binding, registered as a child in the constructor.
     */
    @d.b.l0
    public final DrawerHeaderBinding includedLayout;
    @d.b.l0
    public final ImageView ivIcon;
    @d.b.l0
    public final LinearLayout layoutItems;
    @d.b.l0
    public final RollingTextView rtvFollow;
    @d.b.l0
    public final RollingTextView rtvFans;
    @d.b.l0
    public final RollingTextView rtvLikes;
    @d.b.l0
    public final TextView tvNickname;
    @d.b.l0
    public final TextView tvId;
    @d.b.l0
    public final TextView tvSign;
    @d.b.l0
    public final TextView tvLevel;
    @d.b.l0
    public final TextView tvAge;
    @d.b.l0
    public final TextView tvName;
    @d.l.c
    public View.OnClickListener clickListener;
    @d.l.c
    public BasicStatistics statistics;

    /**
     * The views are stored in parameter order, so subclasses must pass them in exactly this
     * sequence.
     */
    public FragMineBinding(Object _bindingComponent, View _root,
                              int _localFieldCount, ConstraintLayout rootLayout,
                              FrameLayout frameLayout, DrawerHeaderBinding includedLayout,
                              ImageView ivIcon, LinearLayout layoutItems,
                              RollingTextView rtvFollow, RollingTextView rtvFans,
                              RollingTextView rtvLikes, TextView tvNickname,
                              TextView tvId, TextView tvSign,
                              TextView tvLevel, TextView tvAge,
                              TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.includedLayout = includedLayout;
        // Registering the child binding makes invalidation and execution reach the drawer header.
        x0(this.includedLayout);
        this.ivIcon = ivIcon;
        this.layoutItems = layoutItems;
        this.rtvFollow = rtvFollow;
        this.rtvFans = rtvFans;
        this.rtvLikes = rtvLikes;
        this.tvNickname = tvNickname;
        this.tvId = tvId;
        this.tvSign = tvSign;
        this.tvLevel = tvLevel;
        this.tvAge = tvAge;
        this.tvName = tvName;
    }

    public abstract void setStatistics(@d.b.n0 BasicStatistics statistics);

    public abstract void setClickListener(@d.b.n0 View.OnClickListener listener);

    @d.b.n0
    public BasicStatistics getStatistics() {
        return statistics;
    }

    @d.b.n0
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @d.b.l0
    public static FragMineBinding inflate(@d.b.l0 LayoutInflater inflater) {
        // Uses the default component from d.l.m_2.i().
        return inflate(inflater, d.l.m_2.i());
    }

    @d.b.l0
    public static FragMineBinding inflate(@d.b.l0 LayoutInflater inflater, @d.b.n0 ViewGroup root,
                                          boolean attachToRoot) {
        // With attachToRoot true, a non-null root is needed for attachment.
        return inflate(inflater, root, attachToRoot, d.l.m_2.i());
    }

    @d.b.l0
    @Deprecated
    public static FragMineBinding inflate(@d.b.l0 LayoutInflater inflater, @d.b.n0 ViewGroup root,
                                          boolean attachToRoot, @d.b.n0 Object component) {
        // The cast requires the frag_mine layout to be bound to a subclass of this type.
        return (FragMineBinding) ViewDataBinding.U(inflater, R.layout.frag_mine, root, attachToRoot, component);
    }

    @d.b.l0
    @Deprecated
    public static FragMineBinding inflate(@d.b.l0 LayoutInflater inflater, @d.b.n0 Object component) {
        // Inflates with no parent and without attaching.
        return (FragMineBinding) ViewDataBinding.U(inflater, R.layout.frag_mine, null, false, component);
    }

    public static FragMineBinding bind(@d.b.l0 View view) {
        return bind(view, d.l.m_2.i());
    }

    @Deprecated
    public static FragMineBinding bind(@d.b.l0 View view, @d.b.n0 Object component) {
        // The view must be inflated from frag_mine, or the cast fails.
        return (FragMineBinding) ViewDataBinding.k(component, view, R.layout.frag_mine);
    }
}
