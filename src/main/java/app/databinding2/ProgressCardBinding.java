/*
 * Binds a chat image item to a Lottie loading view, two SimpleDraweeViews and a container view.
 * The item set through setMessage supplies an avatar string and five LiveData values: height,
 * width, progress, image path and thumbnail path. executeBindings registers each LiveData in its
 * own observed slot, and onFieldChange turns a change in slot n into one dirty bit, so the next
 * pass redoes only the blocks whose mask contains that bit. The ViewClickListeners set through
 * setImageItem is handed to thumbView's click binding, and a new item or invalidateAll dirties
 * every block.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.binding.ImageBindingAdapter;
import app.ui.binding.LottieBindingAdapter;
import app.chat.message.SingleChatImageOtherItem;
import app.base.binding.ClickBindingAdapter;
import app.ui.binding2.ViewClickListeners;

/**
 * Binds a SingleChatImageOtherItem whose picture fields are LiveData. Each one is observed
 * individually, so a value change rebinds only what depends on it.
 */
public class ProgressCardBinding extends LiSingleChatImageOtherBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public long dirtyFlags = -1;
    public ProgressCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five view slots, all found by tags: 0 is the root, 1 and 2 the drawee views, 3 the
        // container and 4 the loading view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ProgressCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed-field slots, one for each LiveData registered in executeBindings.
        super(bindingComponent, root, 5
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.loadingView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.thumbView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setMessage((SingleChatImageOtherItem) variable);
            }
        else if (4 == variableId) {
            setImageItem((ViewClickListeners) variable);
            }
        else {
            variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable SingleChatImageOtherItem ImageItem) {
        // Bit 0x20 is in every mask that reads the item, so a new item re-reads the avatar and all
        // five LiveData values.
        this.mMessage = ImageItem;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
        }
    @Override
    public void setImageItem(@Nullable ViewClickListeners Message) {
        // Bit 0x40 appears only in mask 0xc0, so a new listener object rebinds just the thumbView
        // click.
        this.mImageItem = Message;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
        }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is in every mask, so one full pass sets every view.
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 height, 1 thumbnail
        // path, 2 image path, 3 progress, 4 width.
        switch (localFieldId) {
            case 0 :
                return onChangeImageItemLabelColor((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeImageItemLabel((MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeImageItemLabelSubtitle((MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeImageItemLabelProgress((MutableLiveData<java.lang.Float>) object, fieldId);
            case 4 :
                return onChangeImageItemLabelVisibility((MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler accepts only fieldId 0 and sets the bit for its slot: 0x1 height, 0x2 thumbnail
     * path, 0x4 image path, 0x8 progress, 0x10 width. Any other fieldId returns false and
     * schedules nothing.
     */
    private boolean onChangeImageItemLabelColor(MutableLiveData<java.lang.Integer> ImageItemLabelColor, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                    return true;
        }
        return false;
    }
    private boolean onChangeImageItemLabel(MutableLiveData<java.lang.String> ImageItemLabel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                    return true;
        }
        return false;
    }
    private boolean onChangeImageItemLabelSubtitle(MutableLiveData<java.lang.String> ImageItemLabelSubtitle, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                    return true;
        }
        return false;
    }
    private boolean onChangeImageItemLabelProgress(MutableLiveData<java.lang.Float> ImageItemLabelProgress, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                    return true;
        }
        return false;
    }
    private boolean onChangeImageItemLabelVisibility(MutableLiveData<java.lang.Integer> ImageItemLabelVisibility, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                    return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taken and cleared under the lock, so bits set by a LiveData change or a setter during
        // this pass start another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // imageItem
        SingleChatImageOtherItem imageItem = mMessage;
        // message
        ViewClickListeners message = mImageItem;
        // imageItem.getHeight().getValue()
        int imageItemLabelColorValue = 0;
        // imageItem.getImagePath().getValue()
        java.lang.String imageItemLabelSubtitleValue = null;
        // imageItemLabelSubtitle.length() > 0
        boolean imageItemLabelSubtitleLengthGt0 = false;
        // imageItem.getProgress().getValue()
        float imageItemLabelProgressValue = 0.0f;
        // imageItem.getWidth().getValue()
        int imageItemLabelVisibilityValue = 0;
        // imageItem.getAvatar()
        java.lang.String imageItemImageUrl = null;
        // imageItem.getThumbnailPath().getValue()
        java.lang.String imageItemLabelValue = null;

        int loadingViewVisibilityLoadingViewVisibleLoadingViewGone = 0;

        // 0xbf is every bit except 0x40, so a change to the listener alone skips all the item
        // reads below.
        if((dirtyFlags & 0xbfL) != 0) {
            if((dirtyFlags & 0xa0L) != 0) {
                // With a null item the avatar stays null and each LiveData below is null;
                // registering null clears that slot's observation and leaves the default value in
                // place.
                if (imageItem != null) {
                    imageItemImageUrl = imageItem.getAvatar();
                }
            }
            if((dirtyFlags & 0xa1L) != 0) {
                LiveData<java.lang.Integer> imageItemLabelColor = null;
                if (imageItem != null) {
                    imageItemLabelColor = imageItem.getHeight();
                }
                // Registering on every pass keeps slot 0 on the current item's LiveData, so a new
                // item moves the observer off the old one.
                updateLiveDataRegistration(0, imageItemLabelColor);
                // safeUnbox turns a missing value into 0.
                imageItemLabelColorValue = ViewDataBinding.safeUnbox(imageItemLabelColor != null ? imageItemLabelColor.getValue() : null);
            }
            if((dirtyFlags & 0xa6L) != 0) {
                LiveData<java.lang.String> imageItemLabelSubtitle = null;
                if (imageItem != null) {
                    imageItemLabelSubtitle = imageItem.getImagePath();
                }
                updateLiveDataRegistration(2, imageItemLabelSubtitle);
                if (imageItemLabelSubtitle != null) {
                    imageItemLabelSubtitleValue = imageItemLabelSubtitle.getValue();
                }
                // Null and "" both count as empty. Example: "" gives false and marks 0x100, so the
                // thumbnail path is read below; "a.jpg" gives true and marks 0x200, and the
                // thumbnail is not read.
                imageItemLabelSubtitleLengthGt0 = (imageItemLabelSubtitleValue != null ? imageItemLabelSubtitleValue.length() : 0) > 0;
                if((dirtyFlags & 0xa6L) != 0) {
                    dirtyFlags |= imageItemLabelSubtitleLengthGt0 ? 0x200L : 0x100L;
                }
            }
            if((dirtyFlags & 0xa8L) != 0) {
                LiveData<java.lang.Float> imageItemLabelProgress = null;
                if (imageItem != null) {
                    imageItemLabelProgress = imageItem.getProgress();
                }
                updateLiveDataRegistration(3, imageItemLabelProgress);
                // A null progress unboxes to 0f, which keeps the loading view visible.
                imageItemLabelProgressValue = ViewDataBinding.safeUnbox(imageItemLabelProgress != null ? imageItemLabelProgress.getValue() : null);
                // imageItemLabelProgress == 1.0f
                boolean imageItemLabelProgressEqualsF = imageItemLabelProgressValue == 1.0f;
                if((dirtyFlags & 0xa8L) != 0) {
                    dirtyFlags |= imageItemLabelProgressEqualsF ? 0x800L : 0x400L;
                }
                loadingViewVisibilityLoadingViewVisibleLoadingViewGone = imageItemLabelProgressEqualsF ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if((dirtyFlags & 0xb0L) != 0) {
                LiveData<java.lang.Integer> imageItemLabelVisibility = null;
                if (imageItem != null) {
                    imageItemLabelVisibility = imageItem.getWidth();
                }
                updateLiveDataRegistration(4, imageItemLabelVisibility);
                imageItemLabelVisibilityValue = ViewDataBinding.safeUnbox(imageItemLabelVisibility != null ? imageItemLabelVisibility.getValue() : null);
            }
        }
        // the label is only read while the subtitle is empty
        if((dirtyFlags & 0x100L) != 0) {
            LiveData<java.lang.String> imageItemLabel = null;
            if (imageItem != null) {
                imageItemLabel = imageItem.getThumbnailPath();
            }
            // Slot 1 is registered only on this branch, which is taken only when the image path is
            // empty.
            updateLiveDataRegistration(1, imageItemLabel);
            if (imageItemLabel != null) {
                imageItemLabelValue = imageItemLabel.getValue();
            }
        }
        // imageItem.imagePath.isEmpty() ? imageItem.thumbnailPath : imageItem.imagePath
        java.lang.String imageItemLabelText = ((dirtyFlags & 0xa6L) != 0) ? (imageItemLabelSubtitleLengthGt0 ? imageItemLabelSubtitleValue : imageItemLabelValue) : null;
        // Progress drives three things at once: the animation progress, plus one shared
        // GONE/VISIBLE value for both loadingView and container.
        if ((dirtyFlags & 0xa8L) != 0) {
                    LottieBindingAdapter.setLottieProgress(this.loadingView, imageItemLabelProgressValue);
                    this.loadingView.setVisibility(loadingViewVisibilityLoadingViewVisibleLoadingViewGone);
                    this.container.setVisibility(loadingViewVisibilityLoadingViewVisibleLoadingViewGone);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
                    // The avatar string goes to imageView; it changes only with a new item or a
                    // full rebind (mask 0xa0).
                    ImageBindingAdapter.setImageUrl(this.imageView, imageItemImageUrl, false);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
                    // Width and height come from the item's width and height values. Each updates only when its own field or the item changes.
                    ImageBindingAdapter.setBindingWidth(this.thumbView, imageItemLabelVisibilityValue);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
                    ImageBindingAdapter.setBindingHeight(this.thumbView, imageItemLabelColorValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
                    // Runs for a new listener object or a full rebind; the listener is passed as
                    // it stands, including null.
                    ClickBindingAdapter.setSimpleClick(this.thumbView, message, 1);
        }
        // Guarded by the same mask used to compute imageItemLabelText, so the null that text takes
        // when 0xa6 is clean is never applied.
        if ((dirtyFlags & 0xa6L) != 0) {
                    // The image path, or the thumbnail path while it is empty, is shown.
                    ImageBindingAdapter.setImageUrl(this.thumbView, imageItemLabelText, false);
        }
    }
    /* flag mapping
        flag 0 (0x1L): imageItem.getHeight()
        flag 1 (0x2L): imageItem.getThumbnailPath()
        flag 2 (0x4L): imageItem.getImagePath()
        flag 3 (0x8L): imageItem.getProgress()
        flag 4 (0x10L): imageItem.getWidth()
        flag 5 (0x20L): imageItem
        flag 6 (0x40L): message
        flag 7 (0x80L): null
        flag 8 (0x100L): imageItem.imagePath.isEmpty() ? imageItem.thumbnailPath : imageItem.imagePath
        flag 9 (0x200L): imageItem.imagePath.isEmpty() ? imageItem.thumbnailPath : imageItem.imagePath
        flag 10 (0x400L): imageItem.progress == 1f ? View.GONE : View.VISIBLE
        flag 11 (0x800L): imageItem.progress == 1f ? View.GONE : View.VISIBLE
    flag mapping end*/
}
