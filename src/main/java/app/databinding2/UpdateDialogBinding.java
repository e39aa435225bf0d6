/*
 * Binds an app update dialog. The version name and update notes come from the view model's result
 * LiveData, and three clickable views forward their clicks to one shared click handler. Each
 * clickable view gets a ClickCallback with its own id, and onClick passes each accepted click to
 * whatever handler is set at that moment. In executeBindings, result changes and a new view model
 * refresh the texts, while the callbacks are attached only on a full rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.binding.callback.ClickCallback;
import app.util.ViewAdapters;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.update.UpdateViewModel;
import com.brimemex.focuscafe.network.resultbeans.UpdateResult;

public class UpdateDialogBinding extends DialogUpdateBinding implements ClickCallback.ClickHandler {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_dialog_update_content, 6);
    sViewsWithIds.put(R.id.rl_dialog_update_progress, 7);
    // Three views are found only by id and take slots 6 to 8; slots 0 to 5 hold the root and the
    // tagged views.
    sViewsWithIds.put(R.id.pb_dialog_update_progress_value, 8);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Bits: 0x1 means the result LiveData changed, 0x2 a click handler was set, 0x4 a view model was
   * set, and 0x8 a full rebind. The constructor sets 0x8 in place of the all-ones start value.
   */
  public long mDirtyFlags = -1L;

  public UpdateDialogBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public UpdateDialogBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The argument 1 reserves one observed local field, index 0, used for the view model's result
    // LiveData.
    super(bindingComponent, root, 1, (Button) bindings[3], (ProgressBar) bindings[8], (RelativeLayout) bindings[7], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[6]);
    this.confirmButton.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentView.setTag(null);
    this.laterView.setTag(null);
    this.closeView.setTag(null);
    this.versionView.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new ClickCallback(this, 3);
    mCallback1 = new ClickCallback(this, 1);
    mCallback2 = new ClickCallback(this, 2);
    // Called after the callbacks are created, so the full-rebind pass it requests finds them ready
    // to attach.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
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
        setClickHandler((android.view.View.OnClickListener) variable);
    }
    else if (14 == variableId) {
        setViewModel((com.brimemex.focuscafe.module.update.UpdateViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickHandler(@Nullable android.view.View.OnClickListener ClickListener) {
    this.clickHandler = ClickListener;
    synchronized(this) {
        // Bit 0x2 is in none of the masks in executeBindings. The new handler still takes effect
        // because onClick reads the field at click time.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.brimemex.focuscafe.module.update.UpdateViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelResult((LiveData<com.brimemex.focuscafe.network.resultbeans.UpdateResult>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelResult(LiveData<com.brimemex.focuscafe.network.resultbeans.UpdateResult> ViewModelResult, int fieldId) {
    // Only field id 0, the whole-value change a LiveData reports, sets bit 0x1. Other ids return
    // false and cause no rebind.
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
    java.lang.String viewModelResultGetUpdateContent = null;
    java.lang.String viewModelResultGetNewVersionName = null;
    LiveData<UpdateResult> viewModelResult = null;
    UpdateViewModel viewModel = this.viewModel;
    UpdateResult viewModelResultValue = null;

    // 0xd is the result bit, the view model bit and the full-rebind bit. 0x2 is left out, so
    // setting a click handler alone does not re-read the result.
    if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.getResult()
                    viewModelResult = viewModel.getResult();
                }
            // Ties local field 0 to the current view model's result LiveData, so later emissions
            // come back through onChangeViewModelResult.
            updateLiveDataRegistration(0, viewModelResult);


                if (viewModelResult != null) {
                    // read viewModel.getResult().getValue()
                    viewModelResultValue = viewModelResult.getValue();
                }


                // A result that is still null leaves both texts null.
                if (viewModelResultValue != null) {
                    // read viewModel.getResult().getValue().updateContent
                    viewModelResultGetUpdateContent = viewModelResultValue.getUpdateContent();
                    // read viewModel.getResult().getValue().versionName
                    viewModelResultGetNewVersionName = viewModelResultValue.getVersionName();
                }
    }
    // Listeners are attached only on a full rebind. Because they call back into onClick, replacing
    // the click handler later needs no reattachment.
    if ((dirtyFlags & 0x8L) != 0) {

        ViewAdapters.setCoffeeClickDelay(this.confirmButton, this.mCallback1);
        ViewAdapters.setCoffeeClickDelay(this.laterView, this.mCallback2);
        ViewAdapters.setCoffeeClickDelay(this.closeView, this.mCallback3);
    }
    // Example: the result LiveData emits, setting only 0x1. Then 0x1 & 0xd is nonzero, so both
    // texts update, and 0x1 & 0x8 is zero, so the listeners are left as they are.
    if ((dirtyFlags & 0xdL) != 0) {

        TextViewBindingAdapter.setText(this.contentView, viewModelResultGetUpdateContent);
        TextViewBindingAdapter.setText(this.versionView, viewModelResultGetNewVersionName);
    }
  }

  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    // only the three callbacks created in the constructor are forwarded
    if (sourceId == 1 || sourceId == 2 || sourceId == 3) {
        // localize variables for thread safety
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;



        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        // A missing handler makes the click a no-op instead of a NullPointerException.
        if (clickHandlerJavaLangObjectNull) {


            clickHandler.onClick(callbackArg_0);
        }
    }
  }
  /**
   * executeBindings attaches mCallback1 to confirmButton, mCallback2 to laterView and mCallback3
   * to closeView.
   */
  @Nullable
  public final android.view.View.OnClickListener mCallback3;
  @Nullable
  public final android.view.View.OnClickListener mCallback1;
  @Nullable
  public final android.view.View.OnClickListener mCallback2;
}
