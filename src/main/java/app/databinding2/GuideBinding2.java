/*
 * Binds a guide screen made of a button, a pager and a radio group with five radio buttons, and
 * attaches one click listener to the button. mapBindings fills nine slots, with the button in slot
 * 1 and the rest located through sViewsWithIds. The listener is a ClickCallback with source id 1
 * that forwards the tap to the current clickHandler, and executeBindings attaches it on a full
 * rebind. The view model is stored by its setter, but no binding here reads it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.binding.callback.ClickCallback;
import app.util.ViewAdapters;
import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.splash.GuideViewModel;

public class GuideBinding2 extends GuideBinding implements ClickCallback.ClickHandler {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The value is the index into the bindings array that mapBindings fills; the constructor casts
        // bindings[2] to the ViewPager, so the two must stay in step.
        sViewsWithIds.put(R.id.viewPager, 2);
        // Slots 3 to 8 go to the radio group and the five radio buttons, matching the casts in the
        // second constructor.
        sViewsWithIds.put(R.id.radioGroup, 3);
        sViewsWithIds.put(R.id.radioLeft, 4);
        sViewsWithIds.put(R.id.radioCenter, 5);
        sViewsWithIds.put(R.id.radioRigth, 6);
        sViewsWithIds.put(R.id.radioForest, 7);
        sViewsWithIds.put(R.id.radioOrchard, 8);
    }
    @androidx.annotation.NonNull
    public final ConstraintLayout mRootLayout;
    @androidx.annotation.Nullable
    public final android.view.View.OnClickListener mClickListener;
    // -1 until the first binding pass; set bits mark what has to be rebound
    public long mDirtyFlags = -1L;

    public GuideBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Nine slots: root at 0, the button at 1, and slots 2 to 8 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public GuideBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[1],
                (RadioButton) bindings[4],
                (RadioButton) bindings[5],
                (RadioButton) bindings[6],
                (RadioButton) bindings[7],
                (RadioButton) bindings[8],
                (RadioGroup) bindings[3],
                (ViewPager) bindings[2]
        );
        // The button field was set by the super call just above, so its tag can be cleared before
        // the root is assigned.
        this.button.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Built before invalidateAll, so the first binding pass has a listener to attach.
        mClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the only bit executeBindings tests, so a full rebind is the one case that
            // attaches the listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Accepts ids 4 and 14; any other id returns false. The object is cast without a check, so
        // a wrong type fails here.
        if (4 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        } else if (14 == variableId) {
            setViewModel((GuideViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Skipped when only the click handler changed (bit 0x1). The callback already reads
        // clickHandler at tap time, so no reattachment is needed.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewAdapters.setCoffeeClickDelay(this.button, mClickListener);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View view) {
        boolean hasClickHandler = false;
        // Taken into a local once; the source id is not checked, because the only callback here
        // carries id 1.
        android.view.View.OnClickListener clickHandler = this.clickHandler;


        hasClickHandler = (clickHandler) != (null);
        if (hasClickHandler) {


            clickHandler.onClick(view);
        }
    }

    @Override
    public void setClickHandler(@androidx.annotation.Nullable android.view.View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized (this) {
            // Marks the handler dirty even though n never tests 0x1; the click path reads
            // clickHandler directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable GuideViewModel ViewModel) {
        // Stored only; no flag is set, so a new view model does not by itself schedule a binding
        // pass.
        this.viewModel = ViewModel;
    }
}
