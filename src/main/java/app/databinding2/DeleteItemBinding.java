/*
 * Binds one selected group member's avatar into a FrameLayout item that also holds a delete icon.
 * setUser sets a dirty bit and requests a rebind. executeBindings later takes the bits out under
 * the lock and loads the user's avatar URL into the drawee view. The constructor starts from the
 * full-rebind bit, so the first pass always runs.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import app.ui.binding.ImageBindingAdapter;
import app.ui.binding2.ViewClickListeners;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brimemex.focuscafe.R;
import group.member.item.GroupUserSelectedItem;

public class DeleteItemBinding extends GroupUserSelectedBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the delete icon is found by id. It lands in slot 2 of the three-slot bindings array,
    // with the root in slot 0 and the drawee view in slot 1.
    sViewsWithIds.put(R.id.iv_delete, 2);
  }

  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Bit 0x2 means the user changed and 0x4 requests a full rebind. The constructor replaces the
   * all-ones start value with 0x4 through invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public DeleteItemBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public DeleteItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[2], (SimpleDraweeView) bindings[1]);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.avatar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock keeps this write from racing with executeBindings, which reads and clears the flags
    // in one step under the same lock.
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (4 == variableId) {
        setGroup((ViewClickListeners) variable);
    }
    else if (7 == variableId) {
        setUser((GroupUserSelectedItem) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setGroup(@Nullable ViewClickListeners ClickListener) {
    this.mGroup = ClickListener;
  }

  @Override
  public void setUser(@Nullable GroupUserSelectedItem ItemModel) {
    this.mUser = ItemModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String userAvatar = null;

    GroupUserSelectedItem user = this.mUser;

    // Mask 0x6 covers both the user bit and the full-rebind bit, so either setUser or
    // invalidateAll reloads the avatar. A null user passes a null URL to the adapter.
    if ((dirtyFlags & 0x6L) != 0) {

        if (user != null) {
            // read user.Avatar
            userAvatar = user.getAvatar();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

                // read user.Avatar
                ImageBindingAdapter.setImageUrl(this.avatar, userAvatar, false);
    }
  }
}
