/*
 * Binds the group admin members screen: a root linear layout, an included title bar binding and a
 * recycler view found by id. Setting the click listener marks bit 0x2 and requests a rebind. On
 * the next executeBindings the listener is passed to the title bar. A full rebind (bit 0x8, set by
 * invalidateAll) also loads the title bar's text from the group_admin_setting string resource. The
 * view model is only stored; no bit is set for it and binding does not read it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.main.message.groupinfo.GroupInfoViewModel;

public class GroupMembersBinding extends GroupAdminBinding {
  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Three slots: the root at 0, the included title layout at 1 and the recycler view (by id
    // rv_member) at 2.
    sIncludes = new IncludedLayouts(3);
    sIncludes.setIncludes(0, new String[] {"include_title"}, new int[] {1}, new int[] {R.layout.include_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv_member, 2);
  }

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Bits: 0x1 title bar changed, 0x2 clickListener, 0x8 full rebind; -1 holds until invalidateAll
   * in the constructor sets 8.
   */
  public long dirtyFlags = -1L;
  public GroupMembersBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public GroupMembersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 1 is the title bar binding, watched as local field 0 in
    // onFieldChange.
    super(bindingComponent, root, 1
      , (TitleBarBinding) bindings[1]
      , (RecyclerView) bindings[2]
      );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 8 (0x8) is the full-rebind bit and appears in both masks tested in executeBindings.
      dirtyFlags = 8L;
    }
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (toolbarBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // No label variable is handled here, so for example setVariable(12, "x") returns false and
      // changes nothing.
      if (4 == variableId) {
        setClickListener((android.view.View.OnClickListener) variable);
      }
      else if (14 == variableId) {
        setViewModel((com.brimemex.focuscafe.module.main.message.groupinfo.GroupInfoViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    this.clickListener = ClickListener;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.brimemex.focuscafe.module.main.message.groupinfo.GroupInfoViewModel ViewModel) {
    // Only stores the view model: no dirty bit is set and no rebind is requested.
    this.viewModel = ViewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on so the included title bar binding uses the same lifecycle.
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTitle((TitleBarBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Field id 0 from the title bar sets bit 0x1 and reports the change as handled; other field ids
   * return false.
   */
  private boolean onChangeTitle(TitleBarBinding TitleBarBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock so that changes made while binding set fresh
    // bits for the next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = this.clickListener;

    // 0xa is 0x2 | 0x8; after only setClickListener the flags are 0x2, so this step runs and the
    // title step (0x8) is skipped.
    if ((dirtyFlags & 0xaL) != 0) {
      this.toolbarBinding.setClickHandler(clickListener);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // The title comes from resources through the root view, and is set only on a full rebind.
      this.toolbarBinding.setTitle(getRoot().getResources().getString(R.string.group_admin_setting));
    }
    // Runs the title bar's pending bindings in this same pass.
    ViewDataBinding.executeBindingsOn(toolbarBinding);
  }
}
