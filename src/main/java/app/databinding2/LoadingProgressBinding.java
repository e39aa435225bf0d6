/*
 * Binds a GroupChatImageItem and a ViewClickListeners object to a chat image row with an avatar, a
 * progress bar, a Lottie animation, two SimpleDraweeViews and a plain View. The item's height,
 * width, progress, image path and thumbnail path are LiveData, which executeBindings registers
 * under local ids 0 to 4 so onFieldChange can map a change back to one dirty bit. Setters and
 * LiveData callbacks only OR bits into dirtyFlags and request a rebind. executeBindings snapshots
 * and clears those bits under the lock, computes values only for the set bits, then applies them
 * to the views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;

import app.base.binding.ClickBindingAdapter;
import app.chat.message.GroupChatImageItem;
import app.ui.binding.ImageBindingAdapter;
import app.ui.binding.LottieBindingAdapter;
import app.ui.binding2.ViewClickListeners;

public class LoadingProgressBinding extends GroupChatImageMeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS = null;
    @NonNull
    public final ConstraintLayout root;
    /**
     * Bits are 0x1 height, 0x2 thumbnail path, 0x4 image path, 0x8 progress, 0x10 width, 0x20
     * image item, 0x40 listener object and 0x80 full invalidate; bits from 0x100 up are set only
     * on the local copy inside executeBindings.
     */
    public long dirtyFlags = -1L;

    public LoadingProgressBinding(@Nullable DataBindingComponent bindings, @NonNull View root) {
        // The seven mapped slots are the root layout at 0 followed by the six views handed to the
        // superclass constructor.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    public LoadingProgressBinding(
            DataBindingComponent bindings,
            View root,
            Object[] bindingVar
    ) {
        // The 5 is the local field count given to ViewDataBinding, matching the five LiveData ids
        // 0 to 4 registered in executeBindings.
        super(
                bindings,
                root,
                5,
                (ImageView) bindingVar[6],
                (ProgressBar) bindingVar[5],
                (LottieAnimationView) bindingVar[4],
                (SimpleDraweeView) bindingVar[1],
                (SimpleDraweeView) bindingVar[2],
                (View) bindingVar[3]
        );
        this.ivAvatar.setTag(null);
        this.progressBar.setTag(null);
        this.animationView.setTag(null);
        this.root = (ConstraintLayout) bindingVar[0];
        this.root.setTag(null);
        this.ivPhotoLeft.setTag(null);
        this.ivPhotoRight.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object mark, int dirtyFlag) {
        // The index is the local id used in updateLiveDataRegistration: 0 is the height LiveData,
        // 1 the thumbnail path, 2 the image path, 3 the progress and 4 the width.
        switch (index) {
            case 0:
                return onChangeState((MutableLiveData<Integer>) mark, dirtyFlag);
            case 1:
                return onChangeMessage((MutableLiveData<String>) mark, dirtyFlag);
            case 2:
                return onChangeTitle((MutableLiveData<String>) mark, dirtyFlag);
            case 3:
                return onChangeProgress((MutableLiveData<Float>) mark, dirtyFlag);
            case 4:
                return onChangeColor((MutableLiveData<Integer>) mark, dirtyFlag);
        }
        return false;
    }

    private boolean onChangeState(MutableLiveData<Integer> mark, int dirtyFlag) {
        // Only a dirtyFlag of 0 counts as a value change; any other field id returns false as not
        // handled.
        if (dirtyFlag != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0x1 falls in mask 0xa1, so the next pass reruns the height branch.
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeMessage(MutableLiveData<String> mark, int dirtyFlag) {
        if (dirtyFlag != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0x2 falls in mask 0xa6, so a new thumbnail path re-resolves the image URL.
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeTitle(MutableLiveData<String> mark, int dirtyFlag) {
        if (dirtyFlag != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0x4 also falls in mask 0xa6 and reruns the image-path check and the URL choice.
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onChangeProgress(MutableLiveData<Float> mark, int dirtyFlag) {
        if (dirtyFlag != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0x8 reruns the progress branch (mask 0xa8), which updates the Lottie progress
            // and both visibilities.
            dirtyFlags |= 0x8L;
        }
        return true;
    }

    private boolean onChangeColor(MutableLiveData<Integer> mark, int dirtyFlag) {
        if (dirtyFlag != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0x10 reruns the width branch (mask 0xb0).
            dirtyFlags |= 0x10L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int id, @Nullable Object object) {
        // Id 7 takes the image item and id 4 the listener object; other ids return false.
        if (7 == id) {
            setImageMessage((GroupChatImageItem) object);
        } else if (4 == id) {
            setViewModel((ViewClickListeners) object);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setImageMessage(@Nullable GroupChatImageItem imageMessage) {
        this.imageMessage = imageMessage;
        synchronized (this) {
            // Bit 0x20 is in every value mask except 0xc0, so a new item recomputes visibility,
            // size, progress and URL and re-registers all its LiveData.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ViewClickListeners viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x40 feeds only mask 0xc0, so a new listener object rebinds the two click
            // handlers without touching image data.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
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
            // Copying and clearing under the lock means a change arriving while views are being
            // written sets fresh bits for a later pass.
            dirtyFlag = this.dirtyFlags;
            dirtyFlags = 0L;
        }
        GroupChatImageItem imageMessage = this.imageMessage;
        ViewClickListeners viewModel = this.viewModel;
        String imageUrl = null;
        String avatar = null;
        String imagePath = null;
        String thumbPath = null;
        float progress = 0.0F;
        int progressBarVisible = 0;
        int avatarVisible = 0;
        int animationVisible = 0;
        int height = 0;
        int width = 0;
        boolean hasImagePath = false;
        // Mask 0xbf is every bit except the listener bit, so a listener-only change skips all item
        // work.
        if ((dirtyFlag & 0xbfL) != 0L) {
            if ((dirtyFlag & 0xa0L) != 0L) {
                int type = 0;
                if (imageMessage != null) {
                    avatar = imageMessage.getAvatar();
                    type = imageMessage.getType();
                }
                // the progress bar shows only for type 3, the avatar image only for type 2
                boolean showProgressBar = type == 3;
                boolean showAvatar = type == 2;
                dirtyFlag |= showProgressBar ? 0x800L : 0x400L;
                if ((dirtyFlag & 0xa0L) != 0L) {
                    dirtyFlag |= showAvatar ? 0x200L : 0x100L;
                }
                progressBarVisible = showProgressBar ? View.VISIBLE : View.GONE;
                avatarVisible = showAvatar ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlag & 0xa1L) != 0L) {
                LiveData<Integer> heightData = null;
                if (imageMessage != null) {
                    heightData = imageMessage.getHeight();
                }
                // Registering under id 0 routes this LiveData's changes to onFieldChange index 0,
                // which sets bit 0x1.
                updateLiveDataRegistration(0, heightData);
                // safeUnbox turns a missing LiveData or a null value into 0, so the view then gets
                // a height of 0.
                height = ViewDataBinding.safeUnbox(heightData != null ? heightData.getValue() : null);
            }
            if ((dirtyFlag & 0xa6L) != 0L) {
                LiveData<String> imagePathData = null;
                if (imageMessage != null) {
                    imagePathData = imageMessage.getImagePath();
                }
                updateLiveDataRegistration(2, imagePathData);
                if (imagePathData != null) {
                    imagePath = imagePathData.getValue();
                }
                // A null path counts as length 0, so it falls back to the thumbnail; a path of
                // length 5 is used directly.
                hasImagePath = (imagePath != null ? imagePath.length() : 0) > 0;
                // 0x1000 marks that the thumbnail path is needed instead
                dirtyFlag |= hasImagePath ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlag & 0xa8L) != 0L) {
                LiveData<Float> progressData = null;
                if (imageMessage != null) {
                    progressData = imageMessage.getProgress();
                }
                updateLiveDataRegistration(3, progressData);
                progress = ViewDataBinding.safeUnbox(progressData != null ? progressData.getValue() : null);
                // The comparison is exact: progress 0.99 keeps the animation and the plain View
                // visible and only 1.0 hides them, while a null progress unboxes to 0 and shows
                // them.
                boolean finished = progress == 1.0F;
                dirtyFlag |= finished ? 0x8000L : 0x4000L;
                animationVisible = finished ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlag & 0xb0L) != 0L) {
                LiveData<Integer> widthData = null;
                if (imageMessage != null) {
                    widthData = imageMessage.getWidth();
                }
                updateLiveDataRegistration(4, widthData);
                width = ViewDataBinding.safeUnbox(widthData != null ? widthData.getValue() : null);
            }
        }
        // The thumbnail LiveData is fetched and registered under id 1 only when this pass found no
        // image path.
        if ((dirtyFlag & 0x1000L) != 0L) {
            LiveData<String> thumbPathData = null;
            if (imageMessage != null) {
                thumbPathData = imageMessage.getThumbnailPath();
            }
            updateLiveDataRegistration(1, thumbPathData);
            if (thumbPathData != null) {
                thumbPath = thumbPathData.getValue();
            }
        }
        if ((dirtyFlag & 0xa6L) != 0L) {
            // hasImagePath is computed only in the 0xa6 branch inside the 0xbf block, and 0xa6
            // lies within 0xbf, so this choice always follows that computation.
            imageUrl = hasImagePath ? imagePath : thumbPath;
        }
        if ((dirtyFlag & 0xa0L) != 0L) {
            // The avatar URL goes to ivPhotoLeft here, while ivPhotoRight receives the chosen
            // message image further down.
            ivAvatar.setVisibility(avatarVisible);
            progressBar.setVisibility(progressBarVisible);
            ImageBindingAdapter.setImageUrl(ivPhotoLeft, avatar, false);
        }
        if ((dirtyFlag & 0xc0L) != 0L) {
            // The avatar and the right photo both get the same listener object with argument 1.
            ClickBindingAdapter.setSimpleClick(ivAvatar, viewModel, 1);
            ClickBindingAdapter.setSimpleClick(ivPhotoRight, viewModel, 1);
        }
        if ((dirtyFlag & 0xa8L) != 0L) {
            LottieBindingAdapter.setLottieProgress(animationView, progress);
            animationView.setVisibility(animationVisible);
            // The plain View follows the animation's visibility, so both disappear together once
            // progress is exactly 1.0.
            rootView.setVisibility(animationVisible);
        }
        if ((dirtyFlag & 0xb0L) != 0L) {
            // Width, height and URL are each applied only when their own bit, the item bit or the
            // full-invalidate bit is set.
            ImageBindingAdapter.setBindingWidth(ivPhotoRight, width);
        }
        if ((dirtyFlag & 0xa1L) != 0L) {
            ImageBindingAdapter.setBindingHeight(ivPhotoRight, height);
        }
        if ((dirtyFlag & 0xa6L) != 0L) {
            ImageBindingAdapter.setImageUrl(ivPhotoRight, imageUrl, false);
        }
    }
}
