/*
 * Binds a dialog with a title text, cancel and confirm buttons, a time chooser and a divider to an
 * AddCupViewModel and one click listener. Setters and LiveData changes only set bits in dirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock and
 * pushes only the affected values to the views. The title comes from the view model's title
 * LiveData, observed in local field slot 0, so a new value marks the binding dirty through
 * onFieldChange. Both buttons forward clicks through ClickCallback ids 1 and 2 to whatever click
 * handler is current when the click happens.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.focus.addcup.AddCupViewModel;
import com.brimemex.focuscafe.module.task.add.widget.ChooseTimeView;

import app.binding.callback.ClickCallback;
import app.util.ViewAdapters;

public class AddCupBinding extends DialogAddCupBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final View.OnClickListener clickCallback1;
    @Nullable
    public final View.OnClickListener clickCallback2;
    
    /**
     * Bit layout: 0x1 title LiveData changed, 0x2 click handler set, 0x4 view model set, 0x8 full
     * invalidate. The -1 start value is replaced by 0x8 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;// 默认初始设置成-1


    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get fixed slots after the bound ones: the
        // time chooser lands in slot 4 and the divider in slot 5 of the six-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.timeview, 4);
        sViewsWithIds.put(R.id.v_line_h, 5);
    }

    public AddCupBinding(@Nullable DataBindingComponent bindingComponent,
                         @NonNull View root) {
        // mapBindings walks the inflated tree and fills six slots: 0 is the root, 1 the title, 2
        // and 3 the cancel and confirm buttons, and 4 and 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    
    public AddCupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single title LiveData
        // registered in slot 0.
        super(bindingComponent, root, 1
                , (Button) bindings[2]
                , (Button) bindings[3]
                , (ChooseTimeView) bindings[4]
                , (TextView) bindings[1]
                , (View) bindings[5]);
        // The tags were only needed by mapBindings to find these views, so they are cleared once
        // the views are held in fields.
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners 点击事件的监听
        this.clickCallback1 = new ClickCallback(this, 1);
        this.clickCallback2 = new ClickCallback(this, 2);
        // Setting the full-invalidate bit makes the first executeBindings both read the title and
        // attach the click listeners.
        invalidateAll();
    }

    /**
     * Reached through onFieldChange for slot 0. Only fieldId 0 marks the title dirty and returns
     * true; any other id returns false and leaves the flags unchanged.
     */
    private boolean onLiveTextChanged(LiveData<String> liveTextView1, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 4 and 14 are the same ids the setters pass to notifyPropertyChanged; any other id is
        // refused by returning false.
        if (4 == variableId) {
            setClickHandler((View.OnClickListener) variable);// 设置了监听回调，并做了通知
        } else if (14 == variableId) {
            setViewModel((AddCupViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any pending bits, which loses nothing because 0x8
            // alone makes executeBindings redo every binding in this class.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Source 1 is the cancel button and 2 the confirm button, as wired in executeBindings. The
        // handler is read at click time, so a handler set after binding takes effect without a
        // rebind, and a null handler turns the click into a no-op.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                View.OnClickListener clickHandler1 = clickHandler;

                clickHandlerJavaLangObjectNull = (clickHandler1) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler1.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                View.OnClickListener clickHandler = this.clickHandler;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the title LiveData, is the only observed field; other slots return false.
        switch (localFieldId) {
            case 0: {
                return onLiveTextChanged((LiveData<String>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            // Bit 0x2 is in no mask in executeBindings, so a new handler changes no view; the
            // buttons' callbacks read the field when clicked.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);// 这里做了通知
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable AddCupViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 falls inside mask 0xd, so the next executeBindings re-reads the title from
            // the new view model.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags in one locked step means changes arriving while
            // bindings run set fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AddCupViewModel viewModel = this.viewModel;
        String viewModelTitleTextValue = null;
        LiveData<String> viewModelTitleText = null;
        // 0xd is 0x1 | 0x4 | 0x8: title changed, view model replaced, or full invalidate. Example:
        // after only setViewModel the flags are 0x4, so 0x4 & 0xd is nonzero and the title is
        // read, while 0x4 & 0x8 is zero and the listeners stay as they are.
        if ((dirtyFlags & 0xdL) != 0) {


            if (viewModel != null) {
                // read viewModel.getTitle()
                viewModelTitleText = viewModel.getTitle();
            }
            // Registering on slot 0 moves observation to the new LiveData. With a null view model
            // the null argument drops the old registration, and the title is then set to null.
            updateLiveDataRegistration(0, viewModelTitleText);


            if (viewModelTitleText != null) {
                // read viewModel.getTitle().getValue()
                viewModelTitleTextValue = viewModelTitleText.getValue();
            }
        }
        // Listeners are attached only on a full invalidate, which is the first pass after
        // construction, because the two callbacks never change.
        if ((dirtyFlags & 0x8L) != 0) {


            // 通过viewAdapters， 进行点击事件的监听
            ViewAdapters.setCoffeeClickDelay(this.cancelButton, this.clickCallback1);
            ViewAdapters.setCoffeeClickDelay(this.confirmButton, this.clickCallback2);



        }


        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTitleTextValue);
        }
    }
}
