/*
 * Fills a task-finish share dialog from its view model: the user's avatar and nickname, a footer
 * text, a cup count and a duration in minutes. The cup and duration values come from two LiveData
 * objects the binding observes. Their changes arrive through onFieldChange as dirty bits without
 * the view model being set again. executeBindings clears the bits under the lock, then uses one
 * mask per group of views, so a change in one LiveData rewrites only its own text view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.ui.binding.ImageBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.focus.taskfinish.DialogTaskShareViewModel;
import com.brimemex.focuscafe.network.resultbeans.User;
import com.brimemex.focuscafe.widget.ClipViewGroup;
import com.brimemex.focuscafe.widget.ShareView;

public class TaskShareDialogBinding extends DialogTaskShareBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These twelve views have ids but no bindings; they fill slots 6 to 17 of the eighteen-slot
    // array.
    sViewsWithIds.put(R.id.parent_for_share, 6);
    sViewsWithIds.put(R.id.iv_up, 7);
    sViewsWithIds.put(R.id.iv_down, 8);
    sViewsWithIds.put(R.id.cl_content, 9);
    sViewsWithIds.put(R.id.guide_v_center, 10);
    sViewsWithIds.put(R.id.guide_v_h, 11);
    sViewsWithIds.put(R.id.title1, 12);
    sViewsWithIds.put(R.id.title2, 13);
    sViewsWithIds.put(R.id.cl_bottom, 14);
    sViewsWithIds.put(R.id.img_qcode, 15);
    sViewsWithIds.put(R.id.iv_app, 16);
    sViewsWithIds.put(R.id.shareview, 17);
  }

  @NonNull
  public final ConstraintLayout rootLayout4;

  @NonNull
  public final TextView tvCups;

  @NonNull
  public final TextView tvMinutes;

  /**
   * Bits: 0x1 means the cups LiveData changed, 0x2 the duration LiveData changed, 0x8 a new view
   * model, and 0x10 a full rebind. The all-ones start value is replaced by 0x10 in the
   * constructor.
   */
  public long mDirtyFlags = -1L;

  public TaskShareDialogBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  public TaskShareDialogBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The argument 2 reserves two observed local fields: index 0 for the cups LiveData and index 1
    // for the duration LiveData, matching the cases in onFieldChange.
    super(bindingComponent, root, 2, (ConstraintLayout) bindings[14], (ConstraintLayout) bindings[9], (Guideline) bindings[10], (Guideline) bindings[11], (SimpleDraweeView) bindings[5], (ImageView) bindings[15], (ImageView) bindings[16], (ImageView) bindings[8], (ImageView) bindings[7], (ClipViewGroup) bindings[6], (ShareView) bindings[17], (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[2], (TextView) bindings[1]);
    this.avatarView.setTag(null);
    this.rootLayout4 = (ConstraintLayout) bindings[0];
    this.rootLayout4.setTag(null);
    this.tvCups = (TextView) bindings[4];
    this.tvCups.setTag(null);
    this.tvMinutes = (TextView) bindings[3];
    this.tvMinutes.setTag(null);
    this.tipView.setTag(null);
    this.footerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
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
        setViewModel((com.brimemex.focuscafe.module.focus.taskfinish.DialogTaskShareViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickHandler(@Nullable android.view.View.OnClickListener ClickListener) {
    // Only stores the listener. It sets no dirty bit, and executeBindings never reads it.
    this.clickHandler = ClickListener;
  }

  @Override
  public void setViewModel(@Nullable com.brimemex.focuscafe.module.focus.taskfinish.DialogTaskShareViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
        // A new view model sets bit 0x8, which every mask below includes, so all views are
        // recomputed and both LiveData registrations are refreshed against the new model.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Routes a LiveData change to the handler for its local field index. A true result tells the
    // library a rebind is needed; false ignores the event.
    switch (localFieldId) {
      case 0 :
        return onChangeCupsData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
      case 1 :
        return onChangeMinutesData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMinutesData(androidx.lifecycle.LiveData<java.lang.Integer> MinutesData, int fieldId) {
    // Only field id 0, the whole-value change a LiveData reports, sets the duration bit. Any other
    // id is ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCupsData(androidx.lifecycle.LiveData<java.lang.Integer> CupsData, int fieldId) {
    // Follows the same rule as the duration handler, setting bit 0x1 for the cups LiveData.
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
    LiveData<java.lang.Integer> cupsData = null;
    java.lang.String stringValueOfCupsData = null;
    java.lang.String userAvatar = null;
    java.lang.String minutesText = null;
    LiveData<java.lang.Integer> durationData = null;
    java.lang.String footerViewTargetText = null;
    java.lang.Integer cupsDataValue = null;
    java.lang.Integer durationDataValue = null;
    DialogTaskShareViewModel viewModel = this.viewModel;
    User user = null;
    java.lang.String userNickname = null;

    // 0x1b is the union of the three masks below, so a pass with none of those bits skips all
    // reads.
    if ((dirtyFlags & 0x1bL) != 0) {


        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getCups()
                    cupsData = viewModel.getCups();
                }
                // Registering here ties local field 0 to whatever LiveData the current view model
                // returns, so later emissions come back through onChangeCupsData.
                updateLiveDataRegistration(0, cupsData);


                if (cupsData != null) {
                    // read viewModel.getCups().getValue()
                    cupsDataValue = cupsData.getValue();
                }

                stringValueOfCupsData = (java.lang.String.valueOf(cupsDataValue)) + ("杯");
        }
        // 0x18 has no LiveData bit, so the avatar, nickname and footer are read only for a new
        // view model or a full rebind, not on cup or duration updates.
        if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getUser()
                    user = viewModel.getUser();
                    // read viewModel.getFooterText()
                    footerViewTargetText = viewModel.getFooterText();
                }


                if (user != null) {
                    // read viewModel.getUser().getAvatar()
                    userAvatar = user.getAvatar();
                    // read viewModel.getUser().getNickname()
                    userNickname = user.getNickname();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getDuration()
                    durationData = viewModel.getDuration();
                }
                // Local field 1 is rebound to the current duration LiveData, whose changes come
                // back through onChangeMinutesData.
                updateLiveDataRegistration(1, durationData);


                if (durationData != null) {
                    // read viewModel.getDuration().getValue()
                    durationDataValue = durationData.getValue();
                }

                // A null duration unboxes to 0. Integer division drops the remainder, so 150 gives
                // 2 and 59 gives 0 before the unit suffix.
                minutesText = ViewDataBinding.safeUnbox(durationDataValue) / 60 + "分";
        }
    }
        if ((dirtyFlags & 0x18L) != 0) {

            ImageBindingAdapter.setImageUrl(this.avatarView, userAvatar, false);
            TextViewBindingAdapter.setText(this.tipView, userNickname);
            TextViewBindingAdapter.setText(this.footerView, footerViewTargetText);
        }
        // Example: a duration emission sets only bit 0x2. Here 0x2 & 0x1a is nonzero while 0x2 &
        // 0x18 and 0x2 & 0x19 are zero, so only tvMinutes is rewritten.
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.tvMinutes, minutesText);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.tvCups, stringValueOfCupsData);
        }
  }
}
