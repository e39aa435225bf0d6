package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.rule.bean.RuleItem;

/**
 * Shows a rule's index and text in two TextViews; bit 0x1 marks a new rule and 0x2 a full
 * invalidation.
 */
public class InfoTextBinding extends RuleBinding {

    @d.b.n0
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @d.b.n0
    public static final SparseIntArray VIEWS_WITH_IDS = null;
    @d.b.l0
    public final LinearLayout container;
    @d.b.l0
    public final TextView titleView;
    @d.b.l0
    public final TextView subtitleView;
    public long dirtyFlags = -1L;

    public InfoTextBinding(@d.b.n0 d.l.l_2 bindings, @d.b.l0 View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    public InfoTextBinding(
            d.l.l_2 bindings,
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
        // The constructor invalidates so the first pass binds the current rule, even when it is
        // null.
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
        // No observable fields are registered here, so field changes never cause a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int id, @d.b.n0 Object object) {
        if (7 == id) {
            setRule((RuleItem) object);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setRule(@d.b.n0 RuleItem rule) {
        this.rule = rule;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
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
            dirtyFlags = 0L;
        }
        RuleItem rule = this.rule;
        String indexText = null;
        String ruleText = null;
        // Both text views are rewritten together; with a null rule each gets null text.
        if ((dirtyFlag & 0x3L) != 0L) {
            if (rule != null) {
                ruleText = rule.getRule();
                indexText = rule.getIndex();
            }
            d.l.d0.f0.A(titleView, indexText);
            d.l.d0.f0.A(subtitleView, ruleText);
        }
    }
}
