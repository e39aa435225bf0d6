/*
 * Binds the push-settings layout: a root linear layout, an included title bar binding, two
 * SwitchCompat views found by id and three clickable text views. The setters for the click
 * listener and label store the value, set a dirty bit and request a rebind. executeBindings then
 * takes and clears the bits under the lock and passes only the changed values to the title bar. On
 * a full rebind each of the three text views gets its own ClickCallback, and onClick hands every
 * one of those clicks to the current clickListener. The switches get no bindings or listeners
 * here.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.callback.ClickCallback;
import app.util.ViewAdapters;
import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.setting.SettingViewModel;

public class PushSettingBinding extends SettingBinding implements ClickCallback.ClickHandler {
  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Seven slots: the root at 0, the text views at 1 to 3, the included title layout at 4 and the
    // switches (by id) at 5 and 6.
    sIncludes = new IncludedLayouts(7);
    sIncludes.setIncludes(0, new String[] {"include_title"}, new int[] {4}, new int[] {R.layout.include_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.switch_open_push, 5);
    sViewsWithIds.put(R.id.switch_keep_light, 6);
  }

  @NonNull
  public final LinearLayout rootLayout;
  @Nullable
  public final android.view.View.OnClickListener clickListener3;
  @Nullable
  public final android.view.View.OnClickListener clickListener1;
  @Nullable
  public final android.view.View.OnClickListener clickListener2;

  /**
   * Bits: 0x1 title bar changed, 0x2 clickListener, 0x4 label, 0x10 full rebind; -1 holds until
   * invalidateAll in the constructor sets 16.
   */
  public long dirtyFlags = -1L;
  public PushSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public PushSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The switches are passed from slot 6 and then slot 5, so the argument order is not the slot
    // order; the local field count of 1 is the title bar.
    super(bindingComponent, root, 1
      , (TitleBarBinding) bindings[4]
      , (androidx.appcompat.widget.SwitchCompat) bindings[6]
      , (androidx.appcompat.widget.SwitchCompat) bindings[5]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[2]
      );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // The three text views bound here have their tags cleared along with the root.
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    this.summaryView.setTag(null);
    this.footerView.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener3 = new ClickCallback(this, 3);
    this.clickListener1 = new ClickCallback(this, 1);
    this.clickListener2 = new ClickCallback(this, 2);
    // Sets the full-rebind bit so the first executeBindings attaches the callbacks and fills the
    // title bar.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 16 (0x10) replaces any pending bits, and every mask tested in executeBindings contains
      // 0x10.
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
    // Work can still be pending in the included title bar when this binding's flags are clear.
    if (toolbarBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Ids 12, 14 and 4 are accepted; any other id returns false and changes nothing.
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
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  @Override
  public void setLabel(@Nullable java.lang.String Label) {
    // Bit 0x4 makes the next executeBindings pass the label to the title bar as its title.
    this.label = Label;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.brimemex.focuscafe.module.setting.SettingViewModel ViewModel) {
    // Only stores the view model: no dirty bit is set, no rebind is requested, and binding does
    // not read it.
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
   * Field id 0 sets bit 0x1 and returns true; other field ids return false.
   */
  private boolean onChangeTitle(TitleBarBinding TitleBinding, int fieldId) {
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
    // The flags are copied and cleared under the lock so that setters called during binding are
    // kept for the next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = this.clickListener;
    java.lang.String label = this.label;

    // 0x12 is 0x2 | 0x10; after setLabel alone the flags are 0x4, so only the 0x14 step below
    // runs.
    if ((dirtyFlags & 0x12L) != 0) {
      this.toolbarBinding.setClickHandler(clickListener);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      this.toolbarBinding.setTitle(label);
    }
    if ((dirtyFlags & 0x10L) != 0) {
      // The mapping is id 3 to titleView, id 1 to summaryView and id 2 to footerView, and it is
      // attached only on a full rebind because the callbacks are final.
      ViewAdapters.setOnClick(this.titleView, this.clickListener3);
      ViewAdapters.setOnClick(this.summaryView, this.clickListener1);
      ViewAdapters.setOnClick(this.footerView, this.clickListener2);
    }
    // Runs the title bar's pending bindings in this same pass.
    ViewDataBinding.executeBindingsOn(toolbarBinding);
  }

  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    boolean clickListenerJavaLangObjectNull = false;
    // All three cases forward the click in the same way to the current clickListener, so the
    // listener can only tell the views apart by the View argument; a null listener drops the
    // click.
    switch(sourceId) {
      case 3: {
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
      case 2: {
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
