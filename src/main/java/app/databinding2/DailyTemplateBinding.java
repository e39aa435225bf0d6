/*
 * Binds a daily template plan screen: a title bar and an empty/error view come in as included
 * layouts, and a week header, refresh layout and recycler view are found by id. A click listener,
 * title text and view model are pushed into the two included bindings. Each setter records its
 * change as a bit in dirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the object lock, forwards only the changed values, and then runs the included
 * bindings' own pending work. Changes in the included bindings arrive through onFieldChange as
 * local field ids 0 and 1.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;

public class DailyTemplateBinding extends ActDailyTemplatePlanBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Seven slots index the bindings array. Slots 0 and 1 are the root layout and the frame, which
    // hold the included title (slot 2) and empty/error (slot 3) layouts. Slots 4 to 6 are the
    // views found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, new String[] {"include_title"}, new int[] {2}, new int[] {R.layout.include_title});
    sIncludes.setIncludes(1, new String[] {"include_empty_error"}, new int[] {3}, new int[] {R.layout.include_empty_error});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.whv_week_header, 4);
    sViewsWithIds.put(R.id.refreshLayout, 5);
    sViewsWithIds.put(R.id.recyclerView, 6);
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout frameRoot;

  /**
   * Starts at -1, with all bits set, but the constructor's invalidateAll replaces it with 0x20.
   * The bit meanings are listed in the flag mapping at the end of the class.
   */
  public long dirtyFlags = -1;

  public DailyTemplateBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and fills a 7-element array by the indexes above, and
    // the other constructor unpacks that array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public DailyTemplateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 here is the number of local fields, the two included bindings; onFieldChange handles them as ids
    // 0 and 1.
    super(bindingComponent, root, 2
        , (app.databinding2.EmptyErrorBinding) bindings[3]
        , (app.databinding2.TitleBarBinding) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (com.brimemex.focuscafe.widget.refresh.FastRefreshLayout) bindings[5]
        , (com.brimemex.focuscafe.widget.week.WeekInfoHeaderView) bindings[4]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The tag is cleared once the view has been taken from the bindings array; setRootTag below
    // then associates this binding with root.
    this.rootLayout.setTag(null);
    this.frameRoot = (android.widget.FrameLayout) bindings[1];
    this.frameRoot.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings pushes all three inputs, even null ones,
    // into the included bindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x20 instead of or-ing it is enough, because bit 5 is part of every mask
        // tested in executeBindings.
        dirtyFlags = 0x20L;
    }
    // Each included binding keeps its own dirty state, so it is invalidated separately.
    headerBinding.invalidateAll();
    tipBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Own flags are read under the lock; the included bindings are only asked after the lock
        // is released.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (headerBinding.hasPendingBindings()) {
        return true;
    }
    if (tipBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Any id other than 0 or 1 returns false: the change is not handled and nothing is marked
    // dirty.
    switch (localFieldId) {
        case 0 :
            return onChangeTipBinding((app.databinding2.EmptyErrorBinding) object, fieldId);
        case 1 :
            return onChangeHeaderBinding((app.databinding2.TitleBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTipBinding(app.databinding2.EmptyErrorBinding TipBinding, int fieldId) {
    // Only field id 0 counts. It sets bit 0x1, which makes hasPendingBindings report pending work,
    // and returning true reports the change as handled.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHeaderBinding(app.databinding2.TitleBarBinding HeaderBinding, int fieldId) {
    // Same rule for the title bar binding, using bit 0x2.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Maps variable ids 4, 12 and 14 to the three setters. A value of the wrong type for a known
    // id makes the cast throw ClassCastException. Unknown ids return false and leave all state
    // untouched.
    boolean variableSet = true;
    if (4 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (12 == variableId) {
      setText((java.lang.String) variable);
    }
    else if (14 == variableId) {
      setViewModel((com.brimemex.focuscafe.module.task.daily.DailyTemplatePlanViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    // Observers of this binding are told about the change, and requestRebind schedules
    // executeBindings instead of running it here.
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void setText(@Nullable java.lang.String Text) {
    this.mText = Text;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.brimemex.focuscafe.module.task.daily.DailyTemplatePlanViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    // Example: after setText and setViewModel the flags are 0x18. Then 0x18 & 0x30 and 0x18 & 0x28
    // are nonzero, so the view model and title are forwarded. But 0x18 & 0x24 is zero, so the
    // click handler is skipped.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Copying and clearing under the lock means a setter running during this pass sets its bit
      // anew for a later pass, so that change is not lost.
      this.dirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = this.mClickListener;
    java.lang.String text = this.mText;
    com.brimemex.focuscafe.module.task.daily.DailyTemplatePlanViewModel viewModel = this.mViewModel;

    if ((dirtyFlags & 0x30L) != 0) {
        this.tipBinding.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0x24L) != 0) {
        this.headerBinding.setClickHandler(clickListener);
    }
    if ((dirtyFlags & 0x28L) != 0) {
        this.headerBinding.setTitle(text);
    }
    // The included bindings then apply their own pending changes, including the values just
    // forwarded, in this same pass.
    androidx.databinding.ViewDataBinding.executeBindingsOn(this.headerBinding);
    androidx.databinding.ViewDataBinding.executeBindingsOn(this.tipBinding);
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // The owner is passed down so both included layouts use the same lifecycle owner as this
    // binding.
    super.setLifecycleOwner(lifecycleOwner);
    headerBinding.setLifecycleOwner(lifecycleOwner);
    tipBinding.setLifecycleOwner(lifecycleOwner);
  }
  /* flag mapping
    flag 0 (0x1L): tipBinding
    flag 1 (0x2L): headerBinding
    flag 2 (0x4L): clickListener
    flag 3 (0x8L): text
    flag 4 (0x10L): viewModel
    flag 5 (0x20L): invalidate all
  flag mapping end*/
}
