/*
 * Concrete binding for the login screen. It shows or hides loginButton from a LiveData<Boolean>
 * taken from the LoginViewModel, and routes clicks on the button to the bound click listener.
 * Setters and LiveData change callbacks mark bits in mDirtyFlags. executeBindings copies and
 * clears the mask under the lock, re-reads the LiveData only when the view model, its value or a
 * full invalidate is pending, and then applies visibility. The constructor maps three views and
 * ends with invalidateAll, so the first pass sets everything.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.brimemex.focuscafe.R;

import app.binding.callback.ClickCallback;

public class LoginFragmentBinding extends ActLoginBinding implements ClickCallback.ClickHandler {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // There are no included layouts. The icon is reached only through its id and lands in slot 2.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon, 2);
  }
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @Nullable
  public final android.view.View.OnClickListener mCallback1;

  public LoginFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public LoginFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves observer slot 0 for the LiveData registered in
    // executeBindings.
    super(bindingComponent, root, 1
      , (android.widget.Button) bindings[1]
      , (android.widget.ImageView) bindings[2]
      );
    this.loginButton.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    mCallback1 = new ClickCallback(this, 1);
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
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (14 == variableId) {
      setViewModel((com.brimemex.focuscafe.module.login.LoginViewModel) variable);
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
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.brimemex.focuscafe.module.login.LoginViewModel ViewModel) {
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
        // Slot 0 is the one registered through updateLiveDataRegistration. A change in its value
        // sets bit 0x1, so the next pass recomputes visibility.
        return onChangeLoadingData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLoadingData(androidx.lifecycle.LiveData<java.lang.Boolean> LoadingData, int fieldId) {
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
    int loginButtonVISIBLEVISIBLEGONE = 0;
    androidx.lifecycle.LiveData<java.lang.Boolean> loginButtonLoadingData = null;
    boolean loginButtonLoadingDataGet = false;
    com.brimemex.focuscafe.module.login.LoginViewModel viewModel = this.viewModel;
    java.lang.Boolean loginButtonLoadingDataValue = null;

    // 0xd is 0x1 | 0x4 | 0x8, meaning a new LiveData value, a new view model or a full invalidate.
    // A click-listener change (0x2) alone leaves visibility untouched.
    if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read LoginViewModel.loggedIn
                    loginButtonLoadingData = viewModel.getShowLoginBtn();
                }
                // Registering null when there is no view model drops the observer of any earlier
                // LiveData, so a replaced view model stops triggering rebinds.
                updateLiveDataRegistration(0, loginButtonLoadingData);


                if (loginButtonLoadingData != null) {
                    // read LoginViewModel.loggedIn.value
                    loginButtonLoadingDataValue = loginButtonLoadingData.getValue();
                }
                // unbox, treating null as false
                loginButtonLoadingDataGet = androidx.databinding.ViewDataBinding.safeUnbox(loginButtonLoadingDataValue);
            // These bits only mark the chosen branch in the local copy and are not written back to
            // mDirtyFlags. For example, a null view model or a LiveData holding null unboxes to
            // false and gives GONE, while true gives VISIBLE.
            if((dirtyFlags & 0xdL) != 0) {
                if(loginButtonLoadingDataGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // VISIBLE when the value is true, GONE otherwise
                loginButtonVISIBLEVISIBLEGONE = ((loginButtonLoadingDataGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x8L) != 0) {
        // Runs only on a full invalidate. The callback reads clickListener at click time, so a
        // later setClickListener needs no rebind.
        app.util.ViewAdapters.setCoffeeClickDelay(this.loginButton, mCallback1);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        // Uses the same 0xd check as the computation above, so the visibility written here is
        // always the value computed in this pass.
        this.loginButton.setVisibility(loginButtonVISIBLEVISIBLEGONE);
    }
  }

  // Forwards clicks from the generated callback to the bound click listener.
  @Override
  public final void onClick(int sourceId, android.view.View callbackArg) {
    android.view.View.OnClickListener clickListener = this.clickListener;
    if (clickListener != null) {
      clickListener.onClick(callbackArg);
    }
  }

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x8 before
   * any binding pass.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): loadingData
      flag 1 (0x2L): clickListener
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): invalidateAll
      flag 4 (0x10L): loadingData.value != true ? View.GONE
      flag 5 (0x20L): loadingData.value == true ? View.VISIBLE
    flag mapping end*/
}
