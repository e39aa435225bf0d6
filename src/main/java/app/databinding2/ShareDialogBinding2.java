/*
 * Binds a coffee share dialog layout to a share view model: two integer LiveData values (first and
 * second time) are shown as whole minutes, and the view model's user supplies an avatar URL and
 * nickname. Setters and LiveData change events set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes a snapshot of those bits and refreshes only the views whose inputs
 * changed. The click listener is stored but not used by any binding expression here.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.brimemex.focuscafe.R;

import app.ui.binding.ImageBindingAdapter;

public class ShareDialogBinding2 extends CoffeeShareDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression take slots 5 to 13 of the bindings
        // array, so mapBindings can find them by id; slots 0 to 4 hold the root and the views that
        // binding expressions write to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.parent_for_share, 5);
        sViewsWithIds.put(R.id.btn_share, 6);
        sViewsWithIds.put(R.id.bg_count, 7);
        sViewsWithIds.put(R.id.guide_v_center, 8);
        sViewsWithIds.put(R.id.title1, 9);
        sViewsWithIds.put(R.id.title2, 10);
        sViewsWithIds.put(R.id.img_app_icon, 11);
        sViewsWithIds.put(R.id.img_qcode, 12);
        sViewsWithIds.put(R.id.shareview, 13);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView secondTimeText;
    @NonNull
    public final android.widget.TextView firstTimeText;
    @NonNull
    public final android.widget.TextView nicknameText;

    public ShareDialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 slots run from the root at 0 up to the highest slot in sViewsWithIds, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ShareDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 covers the firstTime and secondTime LiveData, which are
        // observed under local ids 0 and 1 and reported back through onFieldChange.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[7]
            , (Guideline) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (com.brimemex.focuscafe.widget.ClipViewGroup) bindings[5]
            , (com.brimemex.focuscafe.widget.ShareView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the layout tag that mapBindings used to locate this view, now that the view is
        // held in a field.
        this.shareCover.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondTimeText = (android.widget.TextView) bindings[1];
        this.secondTimeText.setTag(null);
        this.firstTimeText = (android.widget.TextView) bindings[2];
        this.firstTimeText.setTag(null);
        this.nicknameText = (android.widget.TextView) bindings[4];
        this.nicknameText.setTag(null);
        // Attaches this binding to the root view so the root can be mapped back to its binding.
        setRootTag(root);
        // Every bound view must be written once, so the first pass is a full rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs because 0x10 alone passes every mask checked in
                // executeBindings (0x1b, 0x19, 0x1a and 0x18 all include 0x10).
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
        // The ids are generated variable constants; any other id leaves everything unchanged and
        // returns false, so the caller can tell that the variable does not belong to this layout.
        if (4 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.brimemex.focuscafe.module.focus.coffeefinish.DialogCoffeeShareViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // No dirty bit and no rebind, because no binding expression reads the click listener.
        this.mClickListener = ClickListener;
    }
    @Override
    public void setViewModel(@Nullable com.brimemex.focuscafe.module.focus.coffeefinish.DialogCoffeeShareViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of every mask in executeBindings, so a new view model re-reads the
            // times, re-registers both LiveData and re-reads the user.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // The local field ids match the slots passed to updateLiveDataRegistration in
            // executeBindings: 0 is firstTime and 1 is secondTime.
            case 0 :
                return onChangeFirstTime((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeSecondTime((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstTime(androidx.lifecycle.LiveData<java.lang.Integer> FirstTime, int fieldId) {
        // Only field id 0, a change to the whole value, marks the field dirty; returning true
        // makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondTime(androidx.lifecycle.LiveData<java.lang.Integer> SecondTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means that a change arriving during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer firstTimeGet = null;
        int firstTimeGet1 = 0;
        com.brimemex.focuscafe.module.focus.coffeefinish.DialogCoffeeShareViewModel viewModel = this.mViewModel;
        java.lang.Integer secondTimeGet = null;
        int secondTimeGet1 = 0;
        java.lang.String userGetAvatar = null;
        LiveData<java.lang.Integer> secondTime = null;
        java.lang.String userGetNickname = null;
        java.lang.String firstTimeMinutes = null;
        LiveData<java.lang.Integer> firstTime = null;
        java.lang.String secondTimeMinutes = null;
        com.brimemex.focuscafe.network.resultbeans.User user = null;

        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firstTime
                        firstTime = viewModel.getFirstTime();
                    }
                    // Registration happens on every pass that touches firstTime, so the observer
                    // follows whatever LiveData the current view model returns; a null view model
                    // registers null and stops the change events.
                    updateLiveDataRegistration(0, firstTime);


                if (firstTime != null) {
                    // read viewModel.firstTime.getValue()
                    firstTimeGet = firstTime.getValue();
                }


                    // safeUnbox turns a null value into 0, and integer division drops the
                    // remainder: 150 becomes 2 and shows "2分钟", while 59 or null shows "0分钟".
                    firstTimeGet1 = ViewDataBinding.safeUnbox(firstTimeGet);
                    // whole minutes followed by the minute unit
                    firstTimeMinutes = (firstTimeGet1) / (60) + ("分钟");
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secondTime
                        secondTime = viewModel.getSecondTime();
                    }
                    // Uses slot 1, so change events for secondTime arrive at onChangeSecondTime.
                    updateLiveDataRegistration(1, secondTime);


                if (secondTime != null) {
                    // read viewModel.secondTime.getValue()
                    secondTimeGet = secondTime.getValue();
                }


                    secondTimeGet1 = ViewDataBinding.safeUnbox(secondTimeGet);
                    // whole minutes followed by the minute unit
                    secondTimeMinutes = (secondTimeGet1) / (60) + ("分钟");
            }
            // The user is not observed. It is only re-read when the view model is replaced or
            // everything is invalidated, so replacing the user inside the same view model does not
            // refresh the avatar or nickname on its own.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.user
                        user = viewModel.getUser();
                    }


                if (user != null) {
                    // read viewModel.user.avatar
                    userGetAvatar = user.getAvatar();
                    // read viewModel.user.nickname
                    userGetNickname = user.getNickname();
                }
            }
        }
        // When the view model or its user is null, the cover image gets a null URL and the
        // nickname text is cleared.
        if ((dirtyFlags & 0x18L) != 0) {

            ImageBindingAdapter.setImageUrl(this.shareCover, userGetAvatar, false);
            TextViewBindingAdapter.setText(this.nicknameText, userGetNickname);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.secondTimeText, secondTimeMinutes);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.firstTimeText, firstTimeMinutes);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.firstTime
        0x2L: viewModel.secondTime
        0x8L: viewModel
        0x10L: rebind all
    */
}
