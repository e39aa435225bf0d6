/*
 * Binds the main screen: five tappable views (imageView and the four tab buttons) all report taps
 * to one stored click listener, and titleText shows the view model's badge count LiveData. Setters
 * store a value, OR a bit into mDirtyFlags and request a rebind; executeBindings snapshots and
 * clears the bits and updates only what matches. Bits: 0x1 count LiveData changed, 0x2 click
 * listener, 0x4 view model, 0x8 full invalidation. Bits 0x10/0x20 and 0x40/0x80 are set only
 * inside executeBindings to record which branch of the over-99 and positive-count tests was taken.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding.callback.ClickCallback;
import app.util.ViewAdapters;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.main.MainViewModel;

public class MainBinding extends ActMainBinding implements ClickCallback.ClickHandler {
  @androidx.annotation.Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @androidx.annotation.Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These ids are found directly: main_container, rg_bottom, rb_middle and iv_main_ad fill slots
    // 7 to 10 of the 11-slot array.
    sViewsWithIds.put(R.id.main_container, 7);
    sViewsWithIds.put(R.id.rg_bottom, 8);
    sViewsWithIds.put(R.id.rb_middle, 9);
    sViewsWithIds.put(R.id.iv_main_ad, 10);
  }
  // views
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @androidx.annotation.Nullable
  public final View.OnClickListener callback4;
  @androidx.annotation.Nullable
  public final View.OnClickListener callback1;
  @androidx.annotation.Nullable
  public final View.OnClickListener callback5;
  @androidx.annotation.Nullable
  public final View.OnClickListener callback3;
  @androidx.annotation.Nullable
  public final View.OnClickListener callback2;

  public long mDirtyFlags = -1L;

  public MainBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  public MainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1: field 0 observes the badge count LiveData registered in
    // executeBindings.
    super(bindingComponent, root, 1
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[10]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.RadioButton) bindings[5]
        , (android.widget.RadioButton) bindings[2]
        , (android.widget.RadioButton) bindings[9]
        , (android.widget.RadioButton) bindings[3]
        , (android.widget.RadioButton) bindings[1]
        , (android.widget.RadioGroup) bindings[8]
        , (android.widget.TextView) bindings[4]
        );
    this.imageView.setTag(null);
    // The root ConstraintLayout in slot 0 is kept here rather than passed to the superclass.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.homeTab.setTag(null);
    this.taskTab.setTag(null);
    this.settingsTab.setTag(null);
    this.mineTab.setTag(null);
    this.titleText.setTag(null);
    this.setRootTag(root);
    // listeners
    this.callback4 = new ClickCallback(this, 4);
    this.callback1 = new ClickCallback(this, 1);
    this.callback5 = new ClickCallback(this, 5);
    this.callback3 = new ClickCallback(this, 3);
    this.callback2 = new ClickCallback(this, 2);
    // The constructor ends with full invalidation so the first pass installs all five click
    // callbacks and sets the badge.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 replaces any pending bits and by itself satisfies both the 0xd and 0x8 masks in
      // executeBindings.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // No included layouts here, so only this binding's own bits matter.
    return false;
  }

  private boolean onChangeViewModelCount(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelCount, int fieldId) {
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
        return onChangeViewModelCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
    boolean variableSet = true;
      // Ids 4 and 14 go to the click listener and view model setters; other ids return false.
      if (4 == variableId) {
        setClickListener((android.view.View.OnClickListener) variable);
      }
      else if (14 == variableId) {
        setViewModel((com.brimemex.focuscafe.module.main.MainViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@androidx.annotation.Nullable com.brimemex.focuscafe.module.main.MainViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public void setClickListener(@androidx.annotation.Nullable android.view.View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      // Bit 0x2 is in no mask of executeBindings: taps read mClickListener at click time, so a new
      // listener needs no view update.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Snapshot and clear under the lock so a setter called during this pass schedules a fresh
      // one instead of being lost.
      mDirtyFlags = 0;
    }
    boolean countPositive = false;
    int titleTextVisibility = 0;
    com.brimemex.focuscafe.module.main.MainViewModel viewModel = this.mViewModel;
    boolean countOver99 = false;
    java.lang.String countText = null;
    int count = 0;
    androidx.lifecycle.LiveData<java.lang.Integer> viewModelCount = null;
    java.lang.Integer viewModelCountValue = null;

    // 0xd covers a count change, a view model change or full invalidation; any of them recomputes
    // the badge.
    if ((dirtyFlags & 0xdL) != 0) {

      if (viewModel != null) {
        viewModelCount = viewModel.getBadgeCount();
      }
      // Rebinds field 0 to the current LiveData so its later changes reach onFieldChange as bit
      // 0x1.
      updateLiveDataRegistration(0, viewModelCount);

      if (viewModelCount != null) {
        viewModelCountValue = viewModelCount.getValue();
      }

      // safeUnbox turns a null Integer into 0, so a missing view model, LiveData or value all
      // count as zero.
      count = ViewDataBinding.safeUnbox(viewModelCountValue);

      countOver99 = count > 99;
      countPositive = 0 < count;
      // Example: count 150 sets 0x20, so countString stays null and countText becomes 99+; count 7
      // sets 0x10, so countString is 7, and 0x80 marks it positive, so the text is shown.
      if((dirtyFlags & 0xdL) != 0) {
        if(countOver99) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }
      if((dirtyFlags & 0xdL) != 0) {
        if(countPositive) {
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x40L;
        }
      }

      // Zero or negative counts hide the badge with GONE, so it also takes no layout space.
      titleTextVisibility = ((countPositive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // the plain number is only built when the count stays below the "99+" limit
    java.lang.String countString = ((dirtyFlags & 0x10L) != 0) ? "" + viewModelCountValue : null;
    if ((dirtyFlags & 0xdL) != 0) {
      countText = ((countOver99) ? ("99+") : (countString));
    }
    // Callbacks are final, so they are installed only on full invalidation: imageView gets 5,
    // homeTab 4, taskTab 2, settingsTab 3, mineTab 1.
    if ((dirtyFlags & 0x8L) != 0) {
      ViewAdapters.setCoffeeClickDelay(this.imageView, this.callback5);
      ViewAdapters.setCoffeeClickDelay(this.homeTab, this.callback4);
      ViewAdapters.setCoffeeClickDelay(this.taskTab, this.callback2);
      ViewAdapters.setCoffeeClickDelay(this.settingsTab, this.callback3);
      ViewAdapters.setCoffeeClickDelay(this.mineTab, this.callback1);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, countText);
      // Text and visibility both come from the same count snapshot of this pass.
      this.titleText.setVisibility(titleTextVisibility);
    }
  }

  @Override
  public final void onClick(int nnsourceId, android.view.View viewArg) {

    switch(nnsourceId) {

      // Every case forwards the tapped view to the same listener; with no listener set the tap is
      // ignored.
      case 1: {
        // localize variables for thread safety
        boolean clickListenerJavaLangObjectNull = false;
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
      case 3: {
        // localize variables for thread safety
        boolean clickListenerJavaLangObjectNull = false;
        android.view.View.OnClickListener clickListener = this.mClickListener;

        clickListenerJavaLangObjectNull = (clickListener) != (null);

        if (clickListenerJavaLangObjectNull) {
          clickListener.onClick(viewArg);
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        boolean clickListenerJavaLangObjectNull = false;
        android.view.View.OnClickListener clickListener = this.mClickListener;

        clickListenerJavaLangObjectNull = (clickListener) != (null);

        if (clickListenerJavaLangObjectNull) {
          clickListener.onClick(viewArg);
        }
        break;
      }
      case 5: {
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
