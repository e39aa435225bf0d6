/*
 * Binds the white list screen, which includes a title bar and an empty/error layout: it passes the
 * click listener and title to the title bar binding and the view model to the empty/error binding,
 * then runs both included bindings. Setters store a value, OR a bit into mDirtyFlags and request a
 * rebind. Bits: 0x1 empty/error binding changed, 0x2 title bar changed, 0x4 click listener, 0x8
 * title, 0x10 view model, 0x20 full invalidation. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each cover both included bindings as well.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.setting.whitelist.WhiteListViewModel;

public class WhiteListBinding extends ActWhiteListBinding {
  @androidx.annotation.Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @androidx.annotation.Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // Under the root (slot 0), include_title fills slot 1 and include_empty_error slot 2;
    // rv_white_list is found by id into slot 3.
    sIncludes.setIncludes(0, new String[] {"include_title", "include_empty_error"}, new int[] {1, 2},
        new int[] {R.layout.include_title, R.layout.include_empty_error});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv_white_list, 3);
  }
  // views
  @androidx.annotation.NonNull
  public final android.widget.FrameLayout mboundView0;

  public long mDirtyFlags = -1L;

  public WhiteListBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public WhiteListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observed local fields: 0 is emptyError and 1 is toolbarBinding, matching the cases in
    // onFieldChange.
    super(bindingComponent, root, 2
        , (EmptyErrorBinding) bindings[2]
        , (TitleBarBinding) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the layout tag mapBindings used to find the root.
    this.mboundView0.setTag(null);
    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x20 replaces pending bits and satisfies the 0x30, 0x24 and 0x28 masks, so a full pass
      // updates every value passed to the included bindings.
      mDirtyFlags = 0x20L;
    }
    toolbarBinding.invalidateAll();
    this.emptyBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Work pending in either included binding counts, because executeBindings runs both through
    // executeBindingsOn.
    if (toolbarBinding.hasPendingBindings()) {
      return true;
    }
    if (this.emptyBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  private boolean onChangeEmptyError(EmptyErrorBinding EmptyError, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeTitle(TitleBarBinding Title, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // A true result makes the base class request a rebind; only field id 0 is treated as a change.
    switch (localFieldId) {
      case 0 :
        return onChangeEmptyError((EmptyErrorBinding) object, fieldId);
      case 1 :
        return onChangeTitle((TitleBarBinding) object, fieldId);
    }
    return false;
  }


  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
    boolean variableSet = true;
    // Ids 4, 12 and 14 reach the click listener, title and view model setters; any other id
    // returns false.
    if (4 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (12 == variableId) {
      setTitle((java.lang.String) variable);
    }
    else if (14 == variableId) {
      setViewModel((com.brimemex.focuscafe.module.setting.whitelist.WhiteListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }


  @Override
  public void setClickListener(@androidx.annotation.Nullable android.view.View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void setTitle(@androidx.annotation.Nullable java.lang.String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@androidx.annotation.Nullable com.brimemex.focuscafe.module.setting.whitelist.WhiteListViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Both included bindings get the same owner so their LiveData follows this screen's lifecycle.
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
    this.emptyBinding.setLifecycleOwner(lifecycleOwner);
  }


  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock so a setter called during this pass triggers another one
      // instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = this.mClickListener;
    java.lang.String title = this.mTitle;
    com.brimemex.focuscafe.module.setting.whitelist.WhiteListViewModel viewModel = this.mViewModel;
    // Example: after setViewModel the flags are 0x10, so only the empty/error binding gets the
    // model and both title bar calls are skipped.
    if ((dirtyFlags & 0x30L) != 0) {
      this.emptyBinding.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0x24L) != 0) {
      toolbarBinding.setClickHandler(clickListener);
    }
    if ((dirtyFlags & 0x28L) != 0) {
      toolbarBinding.setTitle(title);
    }
    // Runs after the setters above so both included bindings apply this pass's values now rather
    // than waiting for their own rebind.
    executeBindingsOn(toolbarBinding);
    executeBindingsOn(this.emptyBinding);
  }
}
