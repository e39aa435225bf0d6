/*
 * Binds the about-settings layout: a root linear layout, an included title bar binding and two
 * clickable text views, with a bit set in dirtyFlags for each change that still has to reach the
 * views. Each setter stores its value, sets its bit and requests a rebind. executeBindings later
 * takes and clears the flags under the lock and pushes only the changed values into the title bar.
 * The two text views get ClickCallback objects that route back into onClick, which hands clicks
 * from both views to whatever clickListener is current at click time.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.callback.ClickCallback;
import app.util.ViewAdapters;
import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.setting.SettingViewModel;

public class AboutSettingBinding extends AboutBinding implements ClickCallback.ClickHandler {
  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Seven slots in all: the root at index 0 includes the title layout into slot 3.
    sIncludes = new IncludedLayouts(7);
    sIncludes.setIncludes(0, new String[] {"include_title"}, new int[] {3}, new int[] {R.layout.include_title});
    sViewsWithIds = new SparseIntArray();
    // Views found by id fill slots 4 to 6, which the constructor casts to one ImageView and two
    // TextViews.
    sViewsWithIds.put(R.id.iv_logo, 4);
    sViewsWithIds.put(R.id.tv_name, 5);
    sViewsWithIds.put(R.id.tv_version, 6);
  }

  @NonNull
  public final LinearLayout rootLayout;
  @Nullable
  public final android.view.View.OnClickListener clickListener2;
  @Nullable
  public final android.view.View.OnClickListener clickListener1;

  /**
   * Bits: 0x1 title bar changed, 0x2 clickListener, 0x4 label, 0x10 full rebind; -1 sets all bits
   * until invalidateAll in the constructor replaces the value with 16.
   */
  public long dirtyFlags = -1L;
  public AboutSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public AboutSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 1 is the title bar binding, which is watched as local field 0 in
    // onFieldChange.
    super(bindingComponent, root, 1
      , (TitleBarBinding) bindings[3]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[6]
      );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    this.summaryView.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener2 = new ClickCallback(this, 2);
    this.clickListener1 = new ClickCallback(this, 1);
    // Sets the full-rebind bit so the first executeBindings wires the title bar and both click
    // callbacks.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning 16 (0x10) replaces any pending bits; every mask tested in executeBindings
      // contains 0x10, so every binding step runs.
      dirtyFlags = 16L;
    }
    // The included title bar keeps its own flags, so it is invalidated separately.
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
    // Work can still be pending in the included title bar even when this binding's own flags are
    // clear.
    if (toolbarBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (12 == variableId) {
        setLabel((java.lang.String) variable);
      }
      else if (14 == variableId) {
        setViewModel((com.brimemex.focuscafe.module.setting.SettingViewModel) variable);
      }
      else if (4 == variableId) {
        setClickListener((android.view.View.OnClickListener) variable);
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
    // Bit 0x2 makes the next executeBindings pass this listener on to the title bar.
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  @Override
  public void setLabel(@Nullable java.lang.String Label) {
    this.label = Label;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.brimemex.focuscafe.module.setting.SettingViewModel ViewModel) {
    // Only stores the view model: no dirty bit is set, no rebind is requested, and executeBindings
    // does not read it.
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
        // Local field 0 is the title bar binding declared by the constructor's field count of 1.
        return onChangeTitle((TitleBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitle(TitleBarBinding TitleBinding, int fieldId) {
    // Field id 0 sets bit 0x1 and returns true to report a handled change; other field ids return
    // false.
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
    // Copying and clearing the flags under the lock means a setter that runs during binding sets
    // fresh bits for the next pass instead of losing them.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = this.clickListener;
    java.lang.String label = this.label;

    // 0x12 is listener bit 0x2 plus full rebind 0x10; after only setLabel the flags are 0x4, so
    // this step is skipped and the next one runs.
    if ((dirtyFlags & 0x12L) != 0) {
      this.toolbarBinding.setClickHandler(clickListener);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      this.toolbarBinding.setTitle(label);
    }
    if ((dirtyFlags & 0x10L) != 0) {
      // The callbacks are final, so they are attached only on a full rebind.
      ViewAdapters.setOnClick(this.titleView, this.clickListener1);
      ViewAdapters.setOnClick(this.summaryView, this.clickListener2);
    }
    // Runs the title bar's pending bindings in this same pass so it shows the values just set.
    ViewDataBinding.executeBindingsOn(toolbarBinding);
  }

  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    boolean clickListenerJavaLangObjectNull = false;
    // Both cases read the current clickListener at click time; if it is null the click is dropped.
    switch(sourceId) {
      case 2: {
        android.view.View.OnClickListener clickListener = this.clickListener;
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
          clickListener.onClick(callbackArg_0);
        }
        break;
      }
      case 1: {
        android.view.View.OnClickListener clickListener = this.clickListener;
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
          clickListener.onClick(callbackArg_0);
        }
        break;
      }
    }
  }
}
