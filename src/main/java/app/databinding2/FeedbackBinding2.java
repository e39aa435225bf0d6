/*
 * Binds a feedback screen that includes a title-bar layout and has click-listener, title and
 * view-model variables. The click listener and title are forwarded to the included
 * TitleBarBinding, and two local click callbacks relay taps on the image view and the title text
 * to that same listener. Dirty bits are 1 for a title-bar change, 2 for the listener, 4 for the
 * title and 16 for full invalidation. The included binding's pending state, invalidation,
 * lifecycle owner and execution all follow this binding's.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.callback.ClickCallback;
import app.util.ViewAdapters;
import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.setting.SettingViewModel;

public class FeedbackBinding2 extends FeedbackBinding implements ClickCallback.ClickHandler {
    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
    // Bit set of bindings that still have to be executed
    public long mDirtyFlags;
    @androidx.annotation.Nullable
    public final View.OnClickListener mCallback1;
    @androidx.annotation.Nullable
    public final View.OnClickListener mCallback2;
    @androidx.annotation.NonNull
    public final LinearLayout mRootLayout;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        sIncludes = includedLayouts;
        // The root at slot 0 includes include_title, whose binding lands in slot 3 and is passed
        // to the superclass as the title bar.
        includedLayouts.setIncludes(0, new String[]{"include_title"}, new int[]{3}, new int[]{R.layout.include_title});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Views found by id fill slots 4 to 9, and the image view and title text are tagged views
        // in slots 1 and 2, ten slots in all as passed to mapBindings.
        sparseIntArray.put(R.id.nsv_parent, 4);
        sViewsWithIds.put(R.id.cl_desc, 5);
        sViewsWithIds.put(R.id.aet_content, 6);
        sViewsWithIds.put(R.id.rv_images, 7);
        sViewsWithIds.put(R.id.tv_word_count, 8);
        sViewsWithIds.put(R.id.aet_phone, 9);
    }

    public FeedbackBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent dataBindingComponent, @androidx.annotation.NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    /**
     * Only property id 0 of the included binding sets bit 1; any other id returns false.
     */
    private boolean onChangeIncludeTitle(TitleBarBinding titleBarBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final void onClick(int i, View view) {
        // Both callback ids send the tap to the same listener along with the tapped view, so the
        // listener must tell the image view from the title text by that view.
        if (i == 1) {
            View.OnClickListener onClickListener = this.clickListener;
            boolean z = onClickListener != null;
            if (z) {
                onClickListener.onClick(view);
            }
        } else if (i == 2) {
            View.OnClickListener onClickListener2 = this.clickListener;
            boolean z2 = onClickListener2 != null;
            if (z2) {
                onClickListener2.onClick(view);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar also counts, so a caller flushing this binding
        // covers the whole screen.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        // Invalidating the included binding as well makes its next pass redraw everything, not
        // only the values this binding hands it.
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return i != 0 ? false : onChangeIncludeTitle((TitleBarBinding) obj, i2);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object value) {
        if (4 == variableId) {
            setClickListener((View.OnClickListener) value);
        } else if (12 == variableId) {
            // Variable ids 4, 12 and 14 are accepted. Id 14, the view model, is only stored and
            // triggers no rebind.
            setTitle((String) value);
        } else if (14 != variableId) {
            return false;
        } else {
            setViewModel((SettingViewModel) value);
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long j2;
        synchronized (this) {
            j2 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = this.clickListener;
        String str = this.title;
        long j3 = j2 & 20;
        // Mask 18 is bit 2 or bit 16, so the listener is pushed to the title bar when it changed
        // or on full invalidation. Mask 20 does the same for the title with bit 4.
        if ((j2 & 18) != 0) {
            this.titleBar.setClickHandler(onClickListener);
        }
        if (j3 != 0) {
            this.titleBar.setTitle(str);
        }
        if ((j2 & 16) != 0) {
            // This runs only on full invalidation. The callbacks read clickListener at tap time,
            // so a later setClickListener needs no reattaching.
            ViewAdapters.setCoffeeClickDelay(this.imageView, this.mCallback1);
            ViewAdapters.setCoffeeClickDelay(this.titleText, this.mCallback2);
        }
        // The included binding is executed every time, so the values just pushed into it take
        // effect in the same pass.
        ViewDataBinding.executeBindingsOn(this.titleBar);
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so any LiveData it observes follows the same
        // lifecycle.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setClickListener(@androidx.annotation.Nullable View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setTitle(@androidx.annotation.Nullable String str) {
        this.title = str;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable SettingViewModel settingViewModel) {
        // The view model is stored only, with no dirty bit or rebind; executeBindings reads
        // nothing from it.
        this.viewModel = settingViewModel;
    }

    public FeedbackBinding2(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 1, (AppCompatEditText) objArr[6], (AppCompatEditText) objArr[9], (ConstraintLayout) objArr[5], (TitleBarBinding) objArr[3], (ImageView) objArr[1], (NestedScrollView) objArr[4], (RecyclerView) objArr[7], (TextView) objArr[2], (TextView) objArr[8]);
        this.mDirtyFlags = -1;
        this.imageView.setTag(null);
        this.mRootLayout = (LinearLayout) objArr[0];
        this.mRootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        this.mCallback1 = new ClickCallback(this, 1);
        this.mCallback2 = new ClickCallback(this, 2);
        invalidateAll();
    }
}
