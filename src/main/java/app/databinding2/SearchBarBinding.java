/*
 * Wires a text field, a title view and a save view to two bindable variables, nickName and
 * clickListener. Text flows out through executeBindings, which copies nickName into nickNameInput.
 * Text flows back in through an inverse listener that reads the field on each edit and calls
 * setNickName. Both clickable views use ClickCallback instances that call onClick with their
 * source id. Dirty bits in mDirtyFlags decide which of these steps a rebind pass repeats.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.callback.ClickCallback;
import app.util.ViewAdapters;
import com.brimemex.focuscafe.R;

/**
 * Binds a nickname field two ways: edits in nickNameInput write back through setNickName, and the back
 * and save clicks go to one listener.
 */
public class SearchBarBinding extends ActChangeNickNameBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // fl_top has an id but no bound expression. It is collected into slot 4 and passed to the
        // superclass as a FrameLayout.
        sViewsWithIds.put(R.id.fl_top, 4);
    }

    // Inverse Binding Event Handlers
    public InverseBindingListener NicknameandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after each text change in nickNameInput, once executeBindings has attached it as
        // the watcher. Writing through setNickName sets bit 0x1, so the next pass sets the same
        // text back. TextViewBindingAdapter.setText skips text that already matches, which stops
        // the round trip from looping.
        @Override
        public void onChange() {
            // localize variables for thread safety
            // editTextString
            java.lang.String editTextString = TextViewBindingAdapter.getTextString(nickNameInput);
            SearchBarBinding binding = SearchBarBinding.this;
            // nickName
            java.lang.String currentNickName = binding.nickName;
            if (binding != null) {
                binding.setNickName(editTextString);
            }
        }
    };
    /**
     * Lock-guarded pending bits: 0x1 for nickName, 0x2 for the click listener and 0x4 for a full
     * rebind.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout container;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mSearchClickListener;
    @Nullable
    public final android.view.View.OnClickListener mClearClickListener;

    public SearchBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the container, 1 is titleView, 2 is saveView, 3 is nickNameInput and 4
        // is fl_top.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public SearchBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.brimemex.focuscafe.widget.ClearEditText) bindings[3]
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.nickNameInput.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.saveView.setTag(null);
        setRootTag(root);
        // listeners
        mSearchClickListener = new ClickCallback(this, 2);
        mClearClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Id 10 sets nickName and id 4 sets the click listener. Other ids return false.
        if (10 == variableId) {
            setNickName((java.lang.String) variable);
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
    public void setNickName(@Nullable java.lang.String Nickname) {
        this.nickName = Nickname;
        synchronized(this) {
            // Also reached from the inverse listener on every keystroke, so each edit schedules a
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // nickName
        java.lang.String Nickname = this.nickName;
        // nickName
        java.lang.String NicknameAndroidTextAttrChanged = null;

        // Mask 0x5 is the nickName bit plus the full-rebind bit. A null nickName is passed on as
        // null text.
        if ((dirtyFlags & 0x5L) != 0) {


            // read nickName
            NicknameAndroidTextAttrChanged = Nickname;
            TextViewBindingAdapter.setText(this.nickNameInput, NicknameAndroidTextAttrChanged);
        }
        // Only a full rebind attaches the watcher and the click handlers, so these views are wired
        // once after construction. Bit 0x2 is not tested here because onClick reads clickListener
        // at tap time.
        if ((dirtyFlags & 0x4L) != 0) {

            // The first three callbacks are null, so only the inverse listener receives the
            // changes.
            TextViewBindingAdapter.setTextWatcher(this.nickNameInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null
                    , (TextViewBindingAdapter.AfterTextChanged)null, NicknameandroidTextAttrChanged);
            ViewAdapters.setOnClick(this.titleView, mClearClickListener);
            ViewAdapters.setOnClick(this.saveView, mSearchClickListener);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        android.view.View.OnClickListener clickListener = this.clickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;




        // Unknown source ids do nothing. Both known ids pass the tapped view on unchanged, so the
        // listener tells the title from the save view by that argument.
        switch(sourceId) {
            case 1: {
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {



                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {



                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
