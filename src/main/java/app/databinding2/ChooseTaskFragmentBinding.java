/*
 * Concrete binding for the choose-task screen. It maps the inflated views into the
 * ActChooseTaskBinding fields, keeps a 64-bit dirty mask, and pushes changed values into views in
 * executeBindings. Setting the click listener or the view model marks a bit, notifies the property
 * and requests a rebind. executeBindings takes and clears the mask under the lock and applies only
 * the groups whose bits are set. Clicks on hintText pass through mCallback1 into onClick, which
 * reads the current listener when the click happens.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.callback.ClickCallback;

public class ChooseTaskFragmentBinding extends ActChooseTaskBinding implements ClickCallback.ClickHandler {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Five view slots are mapped. Slot 3 is filled by an included include_empty_error layout under
    // root slot 0, and slot 4 is the refreshLayout, found by its id.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"include_empty_error"},
        new int[] {3},
        new int[] {com.brimemex.focuscafe.R.layout.include_empty_error});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.brimemex.focuscafe.R.id.refreshLayout, 4);
  }
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @Nullable
  public final android.view.View.OnClickListener mCallback1;

  public ChooseTaskFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root once and returns five views, indexed as the static tables and the
    // view tags define. The second constructor casts those slots to the superclass fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public ChooseTaskFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (EmptyErrorBinding) bindings[3]
      , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      , (com.brimemex.focuscafe.widget.refresh.FastRefreshLayout) bindings[4]
      , (android.widget.TextView) bindings[1]
      );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.recyclerView.setTag(null);
    this.hintText.setTag(null);
    setRootTag(root);
    mCallback1 = new ClickCallback(this, 1);
    // Called last, after mCallback1 exists, so that the first executeBindings can attach the
    // callback.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment rather than OR replaces any pending bits with the invalidate-all bit. That
        // bit alone selects every group in executeBindings, because 0x8 & 0xc and 0x8 & 0x8 are
        // both nonzero.
        mDirtyFlags = 0x8L;
    }
    includedToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (includedToolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than 4 or 14 returns false, which tells the caller the variable does not belong
    // to this layout.
    if (4 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (14 == variableId) {
      setViewModel((com.brimemex.focuscafe.module.task.choose.ChooseTaskViewModel) variable);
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
      // No group in executeBindings tests 0x2, because onClick reads clickListener afresh on each
      // click.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.brimemex.focuscafe.module.task.choose.ChooseTaskViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includedToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeEmptyErrorBinding((EmptyErrorBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeEmptyErrorBinding(EmptyErrorBinding EmptyErrorBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.brimemex.focuscafe.module.task.choose.ChooseTaskViewModel viewModel = this.viewModel;

    // Mask 0xc covers the view-model bit and the invalidate-all bit. For example, after
    // setViewModel the mask is 0x4 and the toolbar receives the new model, while a change to the
    // click listener alone (0x2) skips this step.
    if ((dirtyFlags & 0xcL) != 0) {
        this.includedToolbar.setViewModel(viewModel);
    }
    // These setups run only on a full invalidate, so a later setViewModel alone (mask 0x4) does
    // not repeat them.
    if ((dirtyFlags & 0x8L) != 0) {
        app.ui.binding.RecyclerBindingAdapter.addItemSpacing(this.recyclerView, 12f);
        app.util.ViewAdapters.setCoffeeClickDelay(this.hintText, mCallback1);
    }
    executeBindingsOn(includedToolbar);
  }

  // Forwards clicks from the generated callback to the bound click listener.
  @Override
  public final void onClick(int sourceId, android.view.View callbackArg) {
    android.view.View.OnClickListener clickListener = this.clickListener;
    if (clickListener != null) {
      clickListener.onClick(callbackArg);
    }
  }

  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): empty_error
      flag 1 (0x2L): clickListener
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
