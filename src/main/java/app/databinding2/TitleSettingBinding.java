package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.main.core.binding.callback.ClickCallback;
import app.util.ViewAdapters;
import com.brimemex.focuscafe.R;

public class TitleSettingBinding extends StudyBinding implements ClickCallback.ClickHandler {

    @d.b.n0
    public static final ViewDataBinding.j_2 sIncludes;
    @d.b.n0
    public static final SparseIntArray sViewsWithIds;

    static {
        // Three slots: root, statusText at 1 and the included title layout at 2.
        sIncludes = new ViewDataBinding.j_2(3);
        // The include sits under the view at index 0 and lands at index 2, which the constructor
        // casts to TitleBinding.
        sIncludes.a(
                0,
                new String[]{"include_title"},
                new int[]{2},
                new int[]{R.layout.include_title}
        );
        sViewsWithIds = null;
    }
    @d.b.l0
    public final ConstraintLayout mRootLayout;
    @d.b.n0
    public final android.view.View.OnClickListener mClickListener;
    // -1 until the first binding pass; set bits mark what has to be rebound
    public long mDirtyFlags = -1L;

    public TitleSettingBinding(@d.b.n0 d.l.l_2 bindingComponent, @d.b.l0 View root) {
        this(bindingComponent, root, Y(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public TitleSettingBinding(d.l.l_2 bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the included title, reported
        // through a0.
        super(bindingComponent, root, 1
                , (TitleBinding) bindings[2]
                , (TextView) bindings[1]
        );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.statusText.setTag(null);
        z0(root);
        mClickListener = new ClickCallback(this, 1);
        V();
    }

    @Override
    public boolean T() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending changes in the included bar also count, so a rebind is requested when only the
        // child changed.
        if (includedBar.T()) {
            return true;
        }
        return false;
    }

    @Override
    public void V() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Resets the child before scheduling this one, so both rebind in the same pass.
        includedBar.V();
        n0();
    }

    @Override
    public boolean a0(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onIncludeTitleChanged((TitleBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean S0(int variableId, @d.b.n0 Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private boolean onIncludeTitleChanged(TitleBinding IncludeTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // A change in the included title sets bit 0x1, which n never tests; it only
                    // makes T report pending work.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void n() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        // Mask 0x6 covers both a new handler (0x2) and a full rebind (0x4), so the child always
        // gets the current handler.
        if ((dirtyFlags & 0x6L) != 0) {

            this.includedBar.setClickHandler(clickHandler);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.includedBar.setTitle(getRoot().getResources().getString(R.string.setting_partner));
            ViewAdapters.setCoffeeClickDelay(this.statusText, mClickListener);
        }
        // Runs the child's pending bindings right away so it matches this layout after the pass.
        ViewDataBinding.p(includedBar);
    }

    @Override
    public final void onClick(int sourceId, android.view.View view) {
        boolean hasClickHandler = false;
        android.view.View.OnClickListener clickHandler = mClickHandler;


        hasClickHandler = (clickHandler) != (null);
        if (hasClickHandler) {


            clickHandler.onClick(view);
        }
    }

    @Override
    public void setClickHandler(@d.b.n0 android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.n0();
    }

    @Override
    public void y0(@d.b.n0 d.p.n_2 lifecycleOwner) {
        super.y0(lifecycleOwner);
        // The child needs the same owner, or its LiveData bindings would not follow this
        // lifecycle.
        includedBar.y0(lifecycleOwner);
    }
}
