/*
 * Binds the clock calendar screen: it maps the layout's views, forwards a click listener and title
 * into the included title bar binding, and fills dateText with a text built from the clock
 * status's getClockInDays(), read from the view model's clock status LiveData. Setters store a
 * value, OR a bit into mDirtyFlags and request a rebind; executeBindings later snapshots and
 * clears those bits and updates only the views whose mask matches. Bits: 0x1 clock status LiveData
 * changed, 0x2 included title binding changed, 0x4 click listener, 0x8 title, 0x10 view model,
 * 0x20 full invalidation. Taps on imageView and weekText go through onClick to the single stored
 * click listener.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding.callback.ClickCallback;
import app.util.ViewAdapters;
import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.clock.ClockCalendarViewModel;
import com.brimemex.focuscafe.network.resultbeans.ClockStatusResult;
import com.brimemex.focuscafe.widget.calendar.ClockCalendar;

public class ClockCalendarBinding extends ActClockCalendarBinding implements ClickCallback.ClickHandler {
  @androidx.annotation.Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @androidx.annotation.Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Six binding slots; include_title is included under the root (slot 0) and its binding is
    // stored in slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, new String[] {"include_title"}, new int[] {4}, new int[] {R.layout.include_title});
    sViewsWithIds = new SparseIntArray();
    // clock_calendar is found by its id and stored in slot 5.
    sViewsWithIds.put(R.id.clock_calendar, 5);
  }
  @androidx.annotation.Nullable
  public final View.OnClickListener callback2;
  @androidx.annotation.Nullable
  public final View.OnClickListener callback1;

  public long mDirtyFlags = -1L;

  public ClockCalendarBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public ClockCalendarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 2: field 0 observes the clock status LiveData and field 1 the included
    // title binding, matching the cases in onFieldChange.
    super(bindingComponent, root, 2
        , (com.brimemex.focuscafe.widget.calendar.ClockCalendar) bindings[5]
        , (TitleBarBinding) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    // Clears the layout tags that mapBindings used to find these views.
    this.imageView.setTag(null);
    this.container.setTag(null);
    this.dateText.setTag(null);
    this.weekText.setTag(null);
    this.setRootTag(root);
    // listeners
    this.callback2 = new ClickCallback(this, 2);
    this.callback1 = new ClickCallback(this, 1);
    // Starts with every view marked for binding, so the first executeBindings installs the click
    // callbacks as well as setting the text.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning instead of OR-ing replaces any pending bits; 0x20 alone satisfies every mask
      // tested in executeBindings.
      mDirtyFlags = 0x20L;
    }
    // The included title bar is invalidated too, so its own bindings are rerun as well.
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbarBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  private boolean onChangeTitle(TitleBarBinding TitleBar, int fieldId) {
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
  private boolean onChangeClockStatus(LiveData<com.brimemex.focuscafe.network.resultbeans.ClockStatusResult> ClockStatus, int fieldId) {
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

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeClockStatus((LiveData<com.brimemex.focuscafe.network.resultbeans.ClockStatusResult>) object, fieldId);
      case 1 :
        return onChangeTitle((TitleBarBinding) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
    boolean variableSet = true;
      // Ids 4, 12 and 14 route to the click listener, title and view model setters; any other id
      // returns false so the caller knows it was not accepted.
      if (4 == variableId) {
        setClickListener((android.view.View.OnClickListener) variable);
      }
      else if (12 == variableId) {
        setTitle((java.lang.String) variable);
      }
      else if (14 == variableId) {
        setViewModel((com.brimemex.focuscafe.module.clock.ClockCalendarViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@androidx.annotation.Nullable com.brimemex.focuscafe.module.clock.ClockCalendarViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(14);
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
  public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Passes the owner on so LiveData inside the included title bar is observed with the same
    // lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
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
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock: a setter called while views are being updated sets
      // fresh bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = this.mClickListener;
    java.lang.String title = this.mTitle;
    com.brimemex.focuscafe.module.clock.ClockCalendarViewModel viewModel = this.mViewModel;
    ClockStatusResult viewModelClockStatusValue = null;
    LiveData<ClockStatusResult> viewModelClockStatus = null;
    String clockInDaysText = null;

    // Example: after only setTitle the flags are 0x8, so this block, the callback block and the
    // click handler block are skipped and only the title branch runs.
    if ((dirtyFlags & 0x31L) != 0) {
        if (viewModel != null) {
          viewModelClockStatus = viewModel.getClockStatus();
        }
        // Rebinds field 0 to the current LiveData, whose later changes reach onFieldChange and set
        // bit 0x1.
        updateLiveDataRegistration(0, viewModelClockStatus);

        if (viewModelClockStatus != null) {
          viewModelClockStatusValue = viewModelClockStatus.getValue();
        }

        // With no view model, no LiveData or no value yet, the day count falls back to 0 between
        // the fixed prefix and suffix.
        clockInDaysText = "\u5df2\u8fde\u7eed\u6253\u5361"
            + (viewModelClockStatusValue != null ? viewModelClockStatusValue.getClockInDays() : 0) + "\u5929";
    }
    if ((dirtyFlags & 0x20L) != 0) {
      // Only on full invalidation: the two callbacks are final, so they are installed once rather
      // than on every value change.
      ViewAdapters.setCoffeeClickDelay(this.imageView, this.callback1);
      ViewAdapters.setCoffeeClickDelay(this.weekText, this.callback2);
    }
    if ((dirtyFlags & 0x24L) != 0) {
      toolbarBinding.setClickHandler(clickListener);
    }
    if ((dirtyFlags & 0x28L) != 0) {
      toolbarBinding.setTitle(title);
    }
    if ((dirtyFlags & 0x31L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, clockInDaysText);
    }
    // Runs last so the included title bar applies the click handler and title set just above
    // within this same pass.
    executeBindingsOn(toolbarBinding);
  }

  @Override
  public final void onClick(int nnsourceId, android.view.View viewArg) {

    switch(nnsourceId) {

      case 1: {
        // localize variables for thread safety
        boolean clickListenerJavaLangObjectNull = false;
        // Reads the listener at tap time, so a listener set later takes effect without a rebind;
        // with none set the tap does nothing.
        android.view.View.OnClickListener clickListener = this.mClickListener;

        clickListenerJavaLangObjectNull = (clickListener) != (null);

        if (clickListenerJavaLangObjectNull) {
          clickListener.onClick(viewArg);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        boolean clickListenerJavaLangObjectNull = false;
        android.view.View.OnClickListener clickListener = this.mClickListener;

        clickListenerJavaLangObjectNull = (clickListener) != (null);

        if (clickListenerJavaLangObjectNull) {
          clickListener.onClick(viewArg);
        }
        break;
      }
      default:
        break;
    }
  }
}
