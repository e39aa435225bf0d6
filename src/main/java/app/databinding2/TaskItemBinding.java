/*
 * Binds a chat row that shows another member's image message: an avatar, a nickname, two views
 * driven by role flags, and an image whose size, source and loading progress come from LiveData on
 * a GroupChatImageOtherItem. A ViewClickListeners presenter supplies the image's click handler.
 * Setting the item or the presenter, or a change in any of the five registered LiveData values,
 * sets a bit in dirtyFlags and requests a rebind. executeBindings takes and clears the bits,
 * recomputes only the values whose masks match, re-registers the LiveData it reads and writes to
 * the views. The bits are 0x1 height, 0x2 thumbnail path, 0x4 image path, 0x8 progress, 0x10
 * width, 0x20 item, 0x40 presenter and 0x80 full invalidation.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.base.binding.ClickBindingAdapter;
import app.chat.message.GroupChatImageOtherItem;
import app.ui.binding.ImageBindingAdapter;
import app.ui.binding.LottieBindingAdapter;
import app.ui.binding2.ViewClickListeners;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brimemex.focuscafe.R;

public class TaskItemBinding extends GroupChatImageOtherBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * A view that has an id but no binding tag is found through this map; ll_name goes to slot 8,
     * which the constructor casts to LinearLayout.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    // views
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        viewsWithIds.put(R.id.ll_name, 8);
    }

    public TaskItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots hold the eight tagged views, 0 to 7, plus ll_name in slot 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    /**
     * Each onChange handler reacts only to fieldId 0, the id a LiveData value change is reported
     * with, by setting the bit for its slot; for any other id it returns false and no rebind
     * follows.
     */
    private boolean onChangeTitle(MutableLiveData<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRatio(MutableLiveData<Float> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSchedule(MutableLiveData<Integer> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatus(MutableLiveData<Integer> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeName(MutableLiveData<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (7 == variableId) {
            setMessageModel((GroupChatImageOtherItem) variable);
        } else if (4 == variableId) {
            setPresenter((ViewClickListeners) variable);
        } else {
            return false;
        }
        return true;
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is in every mask used in executeBindings except 0x400, which is set during the
            // pass itself, so a full invalidation recomputes and rewrites everything.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the registration slots in executeBindings: slot 0 height sets 0x1,
        // 1 thumbnail path 0x2, 2 image path 0x4, 3 progress 0x8 and 4 width 0x10.
        switch (localFieldId) {
            case 0:
                return onChangeSchedule((MutableLiveData<Integer>) object, fieldId);
            case 1:
                return onChangeName((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeRatio((MutableLiveData<Float>) object, fieldId);
            case 4:
                return onChangeStatus((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setPresenter(@Nullable ViewClickListeners presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // The presenter feeds only the click handler, and its mask 0xc0 is the only one that
            // contains 0x40.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setMessageModel(@Nullable GroupChatImageOtherItem messageModel) {
        this.messageModel = messageModel;
        synchronized (this) {
            // 0x20 is in every model-derived mask, so a new item re-reads all its values and moves
            // each LiveData registration over to the new item's LiveData.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under the lock means a change that arrives mid-pass sets
        // fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final GroupChatImageOtherItem messageModel = this.messageModel;
        final ViewClickListeners presenter = this.presenter;
        int imageHeight = 0;
        int imageWidth = 0;
        java.lang.String imagePathValue = null;
        boolean hasImagePath = false;
        java.lang.String imageUrlValue = null;
        java.lang.String imageUrl = null;
        java.lang.String avatorPath = null;
        java.lang.String name = null;
        int vipUserVisibility = 0;
        int levelVerifiedVisibility = 0;
        float progressRatio = 0.0F;
        int progressVisibility = 0;

        // 0xbf is every bit except the presenter's, so a change to the presenter alone skips all
        // model reads.
        if ((dirtyFlags & 0xbfL) != 0) {
            if ((dirtyFlags & 0xa0L) != 0) {
                boolean presenterVipUser = false;
                boolean presenterLevelVerified = false;
                // With a null item the avatar and name stay null and both role flags stay false,
                // which hides timeText and contentText.
                if (messageModel != null) {
                    avatorPath = messageModel.getAvatar();
                    presenterVipUser = messageModel.getHasPlanRole1();
                    name = messageModel.getNickname();
                    presenterLevelVerified = messageModel.getHasPlanRole2();
                }
                // These branch bits mark only the local copy of the flags and do not carry past
                // this pass.
                if ((dirtyFlags & 0xa0L) != 0) {
                    if (presenterVipUser) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0xa0L) != 0) {
                    if (presenterLevelVerified) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }

                vipUserVisibility = presenterVipUser ? View.VISIBLE : View.GONE;
                levelVerifiedVisibility = presenterLevelVerified ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                LiveData<Integer> imageHeightData = null;
                if (messageModel != null) {
                    imageHeightData = messageModel.getHeight();
                }
                // Registers slot 0 to this LiveData, or clears the slot when it is null, so later
                // height changes arrive in onFieldChange with local id 0.
                updateLiveDataRegistration(0, imageHeightData);
                // safeUnbox turns a missing value into 0, so an unset height binds as 0.
                imageHeight = ViewDataBinding.safeUnbox(imageHeightData != null ? imageHeightData.getValue() : null);
            }
            if ((dirtyFlags & 0xa6L) != 0) {
                LiveData<String> imagePathData = null;
                if (messageModel != null) {
                    imagePathData = messageModel.getImagePath();
                }
                updateLiveDataRegistration(2, imagePathData);
                if (imagePathData != null) {
                    imagePathValue = imagePathData.getValue();
                }

                // Example: a path of "a.jpg" has length 5 and gives true; a null path gives 0 and
                // false, which sets 0x400 so the thumbnail path is read below.
                hasImagePath = (imagePathValue != null ? imagePathValue.length() : 0) > 0;
                if ((dirtyFlags & 0xa6L) != 0) {
                    if (hasImagePath) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
            }
            if ((dirtyFlags & 0xa8L) != 0) {
                LiveData<Float> progressData = null;
                if (messageModel != null) {
                    progressData = messageModel.getProgress();
                }
                updateLiveDataRegistration(3, progressData);
                // A missing progress value unboxes to 0.
                progressRatio = ViewDataBinding.safeUnbox(progressData != null ? progressData.getValue() : null);

                // the progress views are hidden once the progress reaches 1
                boolean progressDone = progressRatio == 1.0F;
                if ((dirtyFlags & 0xa8L) != 0) {
                    if (progressDone) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // The comparison is exact: 1.0 hides the animation and the divider, while 0.99 or
                // a missing value (0) keeps them visible.
                progressVisibility = progressDone ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                LiveData<Integer> imageWidthData = null;
                if (messageModel != null) {
                    imageWidthData = messageModel.getWidth();
                }
                updateLiveDataRegistration(4, imageWidthData);
                imageWidth = ViewDataBinding.safeUnbox(imageWidthData != null ? imageWidthData.getValue() : null);
            }
        }
        // The thumbnail LiveData is read and registered to slot 1 only when the image path was
        // empty in this pass.
        if ((dirtyFlags & 0x400L) != 0) {
            LiveData<String> imageUrlData = null;
            if (messageModel != null) {
                imageUrlData = messageModel.getThumbnailPath();
            }
            updateLiveDataRegistration(1, imageUrlData);
            if (imageUrlData != null) {
                imageUrlValue = imageUrlData.getValue();
            }
        }

        if ((dirtyFlags & 0xa6L) != 0) {
            // a non-empty image path wins over the image url
            if (hasImagePath) {
                imageUrl = imagePathValue;
            } else {
                imageUrl = imageUrlValue;
            }
        }
        // batch finished
        if ((dirtyFlags & 0xa8L) != 0) {
            LottieBindingAdapter.setLottieProgress(this.loadingAnimation, progressRatio);
            this.loadingAnimation.setVisibility(progressVisibility);
            this.dividerView.setVisibility(progressVisibility);
        }
        // timeText follows the first role flag and contentText the second; each is VISIBLE when
        // its flag is true and GONE when it is false.
        if ((dirtyFlags & 0xa0L) != 0) {
            ImageBindingAdapter.setImageUrl(this.avatarImage, avatorPath, false);
            this.timeText.setVisibility(vipUserVisibility);
            this.contentText.setVisibility(levelVerifiedVisibility);
            TextViewBindingAdapter.setText(this.nameText, name);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            // Width and height are applied to badgeImage under separate masks, so a change in one
            // LiveData does not rewrite the other.
            ImageBindingAdapter.setBindingWidth(this.badgeImage, imageWidth);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            ImageBindingAdapter.setBindingHeight(this.badgeImage, imageHeight);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // Runs on a presenter change or a full invalidation; the item plays no part in the
            // click.
            ClickBindingAdapter.setSimpleClick(this.badgeImage, presenter, 1);
        }
        if ((dirtyFlags & 0xa6L) != 0) {
            // The chosen source, image path or thumbnail path, is loaded whenever either path or
            // the item changes.
            ImageBindingAdapter.setImageUrl(this.badgeImage, imageUrl, false);
        }
    }

    public TaskItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 5 reserves the five LiveData slots that updateLiveDataRegistration uses.
        super(bindingComponent, root, 5, (LottieAnimationView) bindings[7], (LinearLayout) bindings[8],
                (SimpleDraweeView) bindings[1], (SimpleDraweeView) bindings[5], (TextView) bindings[4],
                (TextView) bindings[3], (TextView) bindings[2], (View) bindings[6]);
        this.loadingAnimation.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.badgeImage.setTag(null);
        this.timeText.setTag(null);
        this.contentText.setTag(null);
        this.nameText.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x80, so the first pass binds every view and registers the LiveData it
        // reads.
        invalidateAll();
    }
}
