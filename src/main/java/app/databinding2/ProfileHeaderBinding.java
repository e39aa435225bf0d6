/*
 * Inflates a drawer header whose root ConstraintLayout holds a SimpleDraweeView and a TextView,
 * located through a static id table. It binds no data: every variable is accepted and ignored, and
 * no field is observed. executeBindings only clears the pending bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brimemex.focuscafe.R;

public class ProfileHeaderBinding extends MainDrawerHeaderBinding {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.img_header, 1);
        VIEWS_WITH_IDS.put(R.id.tv_nick, 2);
    }

    @androidx.annotation.NonNull
    public final ConstraintLayout root;
    /**
     * Only bit 0x1, set by invalidateAll, is ever used.
     */
    public long dirtyFlags = -1L;

    public ProfileHeaderBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindings, @androidx.annotation.NonNull View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    public ProfileHeaderBinding(
            androidx.databinding.DataBindingComponent bindings,
            View root,
            Object[] bindingVar
    ) {
        // The 0 local field count means no LiveData or observable is registered, which is why
        // onFieldChange always returns false.
        super(bindings, root, 0, (SimpleDraweeView) bindingVar[1], (TextView) bindingVar[2]);
        this.root = (ConstraintLayout) bindingVar[0];
        this.root.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object mark, int dirtyFlag) {
        return false;
    }

    @Override
    public boolean setVariable(int id, @androidx.annotation.Nullable Object object) {
        // Returns true for any id, including unknown ones, and stores nothing.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        // this layout has no bound expressions; only the pending flags are cleared
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
