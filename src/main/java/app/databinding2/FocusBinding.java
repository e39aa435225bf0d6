/*
 * Drives a Lottie animation level from a view model's integer count. The layout has several roots,
 * so mapping walks the roots array and roots[0] becomes the binding root. Setting the view model
 * marks bit 0x2; executeBindings then fetches getCountData(), registers it in observer slot 0 and
 * passes its value to LottieBindingAdapter. Later changes to that LiveData return through
 * onFieldChange and onChangeCountData as bit 0x1, which schedules another pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.binding.LottieBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.brimemex.focuscafe.module.focus.FocusViewModel;

@SuppressWarnings("unchecked")
public class FocusBinding extends FloatingWindowHarshBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    public static final SparseIntArray viewsWithIds;

    /**
     * Bits: 0x1 count data changed, 0x2 view model set, 0x4 full refresh.
     */
    public long dirtyFlags;

    @NonNull
    public final ImageView iconView;

    static {
        includes = null;
        viewsWithIds = null;
    }

    public FocusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 7, includes, viewsWithIds));
    }

    public FocusBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The 1 is the number of observer slots; only slot 0, holding the count LiveData, is used.
        super(bindingComponent, roots[0], 1, (TextView) bindings[4], (TextView) bindings[3]
                , (TextView) bindings[5], (TextView) bindings[2], (View) bindings[0], (LottieAnimationView) bindings[1]);
        this.dirtyFlags = -1L;
        this.iconView = (ImageView) bindings[6];
        this.iconView.setTag(null);
        super
                .firstText
                .setTag(null);
        super.secondText.setTag(null);
        super.thirdText.setTag(null);
        super.fourthText.setTag(null);
        super.divider.setTag(null);
        super.animationView.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 14 matches the id setViewModel passes to notifyPropertyChanged; any other id returns
        // false.
        if (14 == variableId) {
            setViewModel((FocusViewModel) variable);
            return true;
        }
        return false;
    }

    @Override

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the slot executeBindings registers the count LiveData in.
        switch (localFieldId) {
            case 0: {
                return onChangeCountData((LiveData<java.lang.Integer>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeCountData(LiveData<java.lang.Integer> CountData, int fieldId) {
        // fieldId 0 means the whole value changed; returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable FocusViewModel ViewModel) {

        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.brimemex.focuscafe.module.focus.FocusViewModel viewModel = this.viewModel;
        LiveData<java.lang.Integer> viewModelCountData = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelCountDataGetValue = 0;
        java.lang.Integer viewModelCountDataGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                viewModelCountData = viewModel.getCountData();
            }
            // Passing null removes whatever slot 0 held, so a replaced model's LiveData no longer
            // triggers rebinds.
            updateLiveDataRegistration(0, viewModelCountData);

            if (viewModelCountData != null) {
                viewModelCountDataGetValue = viewModelCountData.getValue();
            }

            // safeUnbox turns a null Integer into 0, so a missing model or an empty LiveData sets
            // level 0.
            androidxDatabindingViewDataBindingSafeUnboxViewModelCountDataGetValue = ViewDataBinding.safeUnbox(viewModelCountDataGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any of the three bits, so a count change alone (0x1) still reapplies the
            // level.
            LottieBindingAdapter.setLottieLevel(this.animationView, androidxDatabindingViewDataBindingSafeUnboxViewModelCountDataGetValue);
        }
    }

}
