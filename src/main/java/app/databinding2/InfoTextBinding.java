/*
 * Binds a RuleItem to a LinearLayout that holds two TextViews, showing the item's index as the
 * title and its rule text as the subtitle. Setting the rule marks a dirty bit and requests a
 * rebind. Later, executeBindings takes and clears the pending bits under the object lock. It
 * writes the two texts only when the rule bit or the full-invalidate bit is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.rule.bean.RuleItem;

public class InfoTextBinding extends RuleBinding {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray VIEWS_WITH_IDS = null;
    @androidx.annotation.NonNull
    public final LinearLayout container;
    @androidx.annotation.NonNull
    public final TextView titleView;
    @androidx.annotation.NonNull
    public final TextView subtitleView;
    /**
     * Bit 0x1 means the rule changed and bit 0x2 means everything must be rebound; the initial -1
     * is replaced by 0x2 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public InfoTextBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindings, @androidx.annotation.NonNull View root) {
        // The three mapped slots are the container, title and subtitle, in the order the second
        // constructor reads them.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    public InfoTextBinding(
            androidx.databinding.DataBindingComponent bindings,
            View root,
            Object[] bindingVar
    ) {
        super(bindings, root, 0);
        this.container = (LinearLayout) bindingVar[0];
        this.container.setTag(null);
        this.titleView = (TextView) bindingVar[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindingVar[2];
        this.subtitleView.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object mark, int dirtyFlag) {
        return false;
    }

    @Override
    public boolean setVariable(int id, @androidx.annotation.Nullable Object object) {
        // Variable id 7 is the only one accepted; any other id returns false so the caller knows
        // it was not consumed.
        if (7 == id) {
            setRule((RuleItem) object);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setRule(@androidx.annotation.Nullable RuleItem rule) {
        this.rule = rule;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Property id 7 is the same id setVariable maps to the rule, so listeners observing this
        // binding hear about the new rule.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlag;
        synchronized (this) {
            dirtyFlag = this.dirtyFlags;
            // Copying and clearing under the lock means a rule set while the texts are being
            // written leaves a fresh bit for a later pass.
            dirtyFlags = 0L;
        }
        RuleItem rule = this.rule;
        String indexText = null;
        String ruleText = null;
        // Mask 0x3 covers the rule bit and the full-invalidate bit, so the first pass after
        // construction writes both texts.
        if ((dirtyFlag & 0x3L) != 0L) {
            // With a null rule both texts stay null and the views are cleared.
            if (rule != null) {
                ruleText = rule.getRule();
                indexText = rule.getIndex();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, indexText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleView, ruleText);
        }
    }
}
