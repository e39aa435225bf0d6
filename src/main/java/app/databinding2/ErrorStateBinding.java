/*
 * Shows an empty-or-error state built from the view model's EmptyOrErrorBean LiveData: an image, a
 * message, an action text, and the scroll container's background and visibility. setViewModel or a
 * LiveData change sets dirty bits and requests a rebind. executeBindings then re-registers the
 * LiveData, reads the current bean, substitutes defaults for its null parts and pushes the results
 * to the views. Taps on the action text come back through onClick, which looks up the retry
 * listener on the current bean at tap time rather than at bind time.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.common.net.EmptyOrErrorBean;
import app.binding.callback.ClickCallback;
import app.util.ViewAdapters;
import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.base.BaseViewModel;

public class ErrorStateBinding extends EmptyErrorBinding implements ClickCallback.ClickHandler {
    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // Bit set of bindings that still have to be executed
    public long mDirtyFlags;
    @androidx.annotation.NonNull
    public final NestedScrollView mContainer;
    @androidx.annotation.Nullable
    public final View.OnClickListener mCallback;

    public ErrorStateBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent dataBindingComponent, @androidx.annotation.NonNull View view) {
        // Four view slots: 0 is the root NestedScrollView, 1 the image, 2 the message text and 3
        // the action text. sViewsWithIds is null, so every slot is found by its binding tag.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Called for changes of the observed LiveData. Only property id 0 sets bit 1 and returns true
     * to ask for a rebind; other ids are ignored.
     */
    private boolean onChangeViewModelData(LiveData<EmptyOrErrorBean> observableValue, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks a full invalidation, and it is the only bit that makes executeBindings
            // attach the click callback to the action text.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Local field 0 is the LiveData registered in executeBindings; no other field is observed.
        return i != 0 ? false : onChangeViewModelData((LiveData) obj, i2);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object value) {
        if (1 != variableId) {
            return false;
        }
        // Id 1 is the view model variable, the same id setViewModel passes to
        // notifyPropertyChanged.
        setViewModel((BaseViewModel) value);
        return true;
    }

    @Override
    public final void onClick(int i, View view) {
        // Any link may be null: a missing view model, LiveData, bean or retry listener makes the
        // tap do nothing.
        BaseViewModel baseViewModel = this.viewModel;
        boolean z = baseViewModel != null;
        if (z) {
            LiveData data = baseViewModel.getEmptyOrErrorData();
            boolean z2 = data != null;
            if (z2) {
                EmptyOrErrorBean bean = (EmptyOrErrorBean) data.getValue();
                boolean z3 = bean != null;
                if (z3) {
                    View.OnClickListener onClickListener = bean.getRetryListener();
                    boolean z4 = onClickListener == null;
                    if ((!z4) && onClickListener != null) {
                        onClickListener.onClick(view);
                    }
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BaseViewModel baseViewModel = this.viewModel;
        // Mask 7 covers bit 1 (LiveData changed), bit 2 (view model replaced) and bit 4
        // (invalidateAll), and any of them means the bean is read again.
        long j2 = j & 7;
        Drawable drawable = null;
        boolean backgroundMissing = false;
        Drawable background;
        Drawable image;
        boolean imageMissing;
        boolean descriptionMissing;
        boolean buttonTextMissing;
        int containerVisibility;
        String description;
        String buttonText;
        int actionVisibility;
        if (j2 != 0) {
            LiveData data = baseViewModel != null ? baseViewModel.getEmptyOrErrorData() : null;
            // Registering at field 0 moves the observer to the new view model's LiveData, or drops
            // it when data is null, so later bean updates arrive through onFieldChange.
            updateLiveDataRegistration(0, data);
            EmptyOrErrorBean bean = data != null ? (EmptyOrErrorBean) data.getValue() : null;
            View.OnClickListener onClickListener;
            if (bean != null) {
                description = bean.getDesc();
                buttonText = bean.getBtn();
                onClickListener = bean.getRetryListener();
                background = bean.getBackground();
                image = bean.getImg();
            } else {
                description = null;
                buttonText = null;
                onClickListener = null;
                background = null;
                image = null;
            }
            boolean beanMissing = bean == null;
            if (j2 != 0) {
                j = beanMissing ? j | 4096 : j | 2048;
            }
            descriptionMissing = description == null;
            buttonTextMissing = buttonText == null;
            boolean listenerMissing = onClickListener == null;
            boolean noBackground = background == null;
            imageMissing = image == null;
            // With no bean the whole container is GONE (8); otherwise it is VISIBLE (0).
            containerVisibility = beanMissing ? 8 : 0;
            if ((j & 7) != 0) {
                j = descriptionMissing ? j | 64 : j | 32;
            }
            if ((j & 7) != 0) {
                j = buttonTextMissing ? j | 16384 : j | 8192;
            }
            if ((j & 7) != 0) {
                j = listenerMissing ? j | 1024 : j | 512;
            }
            if ((j & 7) != 0) {
                j = noBackground ? j | 16 : j | 8;
            }
            if ((j & 7) != 0) {
                j = imageMissing ? j | 256 : j | 128;
            }
            // The action text is hidden whenever the bean has no retry listener, even if the bean
            // has button text.
            actionVisibility = listenerMissing ? 8 : 0;
            backgroundMissing = noBackground;
        } else {
            description = null;
            buttonText = null;
            background = null;
            image = null;
            // These values are never applied, because the view updates below also require one of
            // bits 1, 2 or 4.
            containerVisibility = 0;
            descriptionMissing = false;
            actionVisibility = 0;
            imageMissing = false;
            buttonTextMissing = false;
        }
        long j3 = 7 & j;
        String messageLabel;
        String actionLabel;
        Drawable containerBackground;
        if (j3 != 0) {
            // Missing drawables fall back to the default stroke background
            containerBackground = backgroundMissing ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mContainer.getContext(), R.drawable.bg_green_stroke_r24_5) : background;
            // A null description shows as an empty string. For example, a bean with only an image
            // and a retry listener gets an empty message and the R.string.retry text as its button
            // label.
            messageLabel = descriptionMissing ? "" : description;
            // A missing image falls back to the same stroke drawable used for the container
            // background, loaded through the image view's context.
            drawable = imageMissing ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.bg_green_stroke_r24_5) : image;
            actionLabel = buttonTextMissing ? this.actionText.getResources().getString(R.string.retry) : buttonText;
        } else {
            containerBackground = null;
            messageLabel = null;
            actionLabel = null;
        }
        if (j3 != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, drawable);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mContainer, containerBackground);
            this.mContainer.setVisibility(containerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, messageLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, actionLabel);
            this.actionText.setVisibility(actionVisibility);
        }
        if ((j & 4) != 0) {
            // The callback is attached only on full invalidation through the app's click helper.
            // Because onClick reads the bean afresh on each tap, it needs no reattaching when the
            // bean changes.
            ViewAdapters.setCoffeeClickDelay(this.actionText, this.mCallback);
        }
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable BaseViewModel baseViewModel) {
        this.viewModel = baseViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        // Bit 2 plus requestRebind schedules executeBindings, which registers the new view model's
        // LiveData.
        super.requestRebind();
    }

    public ErrorStateBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 1, (ImageView) objArr[1], (TextView) objArr[2], (TextView) objArr[3]);
        this.mDirtyFlags = -1;
        this.imageView.setTag(null);
        this.mContainer = (NestedScrollView) objArr[0];
        this.mContainer.setTag(null);
        this.messageText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(view);
        // Callback id 1 routes taps to onClick; onClick ignores the id because there is only one
        // callback.
        this.mCallback = new ClickCallback(this, 1);
        invalidateAll();
    }
}
