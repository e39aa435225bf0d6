/*
 * Binds the jump screen's layout, whose only mapped view is a root ConstraintLayout. The binding
 * writes nothing into any view. The constructor maps the root, tags it and calls invalidateAll,
 * which sets dirtyFlags and asks for a rebind. The later executeBindings call just clears
 * dirtyFlags to 0. setVariable accepts a click handler or a JumpViewModel by id and stores each in
 * a field of the parent binding. Access to dirtyFlags is synchronized on the instance, because
 * flags can be set from any thread while bindings run on the UI thread.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.module.splash.JumpViewModel;

public class SplashBinding2 extends JumpActivityBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  public static final SparseIntArray viewsWithIds = null;
  @NonNull

  public final ConstraintLayout rootLayout;
  /**
   * Starts at -1 (all bits set) so hasPendingBindings reports true even before the constructor's
   * invalidateAll runs.
   */
  public long dirtyFlags = -1;
  public SplashBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 1 tells mapBindings to collect one bound view, which the next constructor reads as
    // bindings[0].
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
  }
  public SplashBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag that view mapping relies on, so it does not stay on the view.
    this.rootLayout.setTag(null);
    // Links this binding to the root view so a later DataBindingUtil lookup on that view returns
    // this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // marks every binding dirty
      dirtyFlags = 0x4L;
    }
    // Schedules executeBindings to run on the next frame rather than running it right away.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // dirtyFlags is -1 before the constructor finishes, 4 after invalidateAll and 0 after
      // executeBindings. Only the last value reports no pending work.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids other than 4 and 14 return false, telling the caller that this layout has no such
    // variable.
    if (4 == variableId) {
      setClickHandler((View.OnClickListener) variable);
    }
    else if (14 == variableId) {
      setViewModel((JumpViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
  @Override
  public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
    // Only stores the listener in the parent binding's field.
    this.mClickHandler = ClickHandler;
  }
  @Override
  public void setViewModel(@Nullable JumpViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for any field, because this binding observes no fields (the super call passed
    // 0).
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Resets dirtyFlags so hasPendingBindings returns false until the next invalidateAll.
      this.dirtyFlags = 0;
    }
  }
}
