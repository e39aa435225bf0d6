/*
 * Binds an edit-group-name screen: an editable name field, a top frame and two text views used as
 * buttons, driven by a group name string and one click listener. Setters set bits in dirtyFlags
 * and request a rebind. executeBindings takes and clears the bits under the lock and applies only
 * the matching updates. The name flows both ways: setGroupName pushes text into aetName, and
 * inverseListener reads edits back through setGroupName. Both text views route clicks through
 * ClickCallback ids 1 and 2 to the current click handler.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.main.message.groupinfo.GroupInfoViewModel;
import com.brimemex.focuscafe.widget.ClearEditText;

import app.binding.callback.ClickCallback;
import app.util.ViewAdapters;

/**
 * Binds the group name edit screen: two-way text on aetName and click forwarding from titleView
 * and subtitleView to one click handler.
 */
public class GroupInfoBinding4 extends ActEditGroupNameBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @Nullable
    public final View.OnClickListener clickCallback1;
    @Nullable
    public final View.OnClickListener clickCallback2;
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Two-way half: each text change in aetName is written back through setGroupName, which sets
     * the name dirty bit and schedules another rebind.
     */
    public InverseBindingListener inverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {// 这个nameEdit是父类中的变量
            // getTextString reads the current text as a String. Writing it back sets bit 0x4, and
            // the rebind that follows sets the same text, which TextViewBindingAdapter.setText
            // skips when the content is unchanged, so typing does not loop.
            String name = TextViewBindingAdapter.getTextString(aetName);
            String __groupName = groupName;
            if (GroupInfoBinding4.this != null) {
                GroupInfoBinding4.this.setGroupName(name);
            }
        }
    };
    /**
     * Bits: 0x1 click handler set, 0x4 group name set, 0x8 full invalidate. The -1 start value is
     * replaced by 0x8 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;

    public GroupInfoBinding4(@Nullable DataBindingComponent bindingComponent,
                                @NonNull View root) {
        // Five slots: 0 root, 1 titleView, 2 subtitleView, 3 aetName, and 4 fl_top from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public GroupInfoBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields: groupName and clickHandler are plain values, so
        // onFieldChange has nothing to watch and always returns false.
        super(bindingComponent, root, 0
                , (ClearEditText) bindings[3]
                , (FrameLayout) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[2]);
        this.aetName.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickCallback2 = new ClickCallback(this, 2);
        this.clickCallback1 = new ClickCallback(this, 1);
        // The full-invalidate bit makes the first pass set the text, install the text watcher and
        // attach both click listeners.
        invalidateAll();
    }

    // 静态初始化
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // fl_top has an id but no binding expression, so it takes slot 4 after the root and the
        // three bound views.
        sViewsWithIds.put(R.id.fl_top, 4);

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 4, 14 and 6 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (4 == variableId) {
            setClickHandler((View.OnClickListener) variable);// 设置了监听回调，并做了通知
        } else if (14 == variableId) {
            setViewModel((GroupInfoViewModel) variable);
        } else if (6 == variableId) {
            setGroupName((String) variable);
        }else {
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
            // Assigning 0x8 can drop other pending bits without losing work, because 0x8 alone
            // satisfies both masks in executeBindings.
            dirtyFlags = 0x8L;
        }
        requestRebind();}

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {}
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Source 1 is titleView and 2 is subtitleView, as wired in executeBindings. The handler is
        // read at click time, so a new one works without a rebind and a null one turns the click
        // into a no-op.
        switch (sourceId) {
            case 1: {
                View.OnClickListener callbackArg_1 = clickHandler;
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                callbackArg_1 = clickHandler;

                clickHandlerJavaLangObjectNull = (callbackArg_1) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    callbackArg_1.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                View.OnClickListener clickHandler = GroupInfoBinding4.this.clickHandler;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    @Override
    public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized (this) {
            // 0x1 is outside both masks in executeBindings, so setting a handler changes no view;
            // only the callbacks see it, when clicked.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();// 然后这里请求重新绑定
    }

    @Override
    public void setGroupName(@Nullable String GroupName) {
        this.groupName = GroupName;
        synchronized (this) {
            // 0x4 is inside mask 0xc, so the next executeBindings writes the new name into
            // aetName.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable GroupInfoViewModel ViewModel) {
        this.viewModel = ViewModel;
    }



    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing in one locked step keeps bits set during this pass for the next
            // one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String groupName = this.groupName;
        // 0xc is 0x4 | 0x8. Example: an edit calls setGroupName and the flags become 0x4, so 0x4 &
        // 0xc is nonzero and the text is set, while 0x4 & 0x8 is zero and the watcher and
        // listeners are not reinstalled.
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.aetName, groupName);
        }
        // The watcher and listeners go in only on a full invalidate, because inverseListener and
        // the callbacks never change.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.aetName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inverseListener);
            ViewAdapters.setCoffeeClickDelay(this.titleView, clickCallback1);// 通过viewAdapters， 进行点击事件的监听
            ViewAdapters.setCoffeeClickDelay(this.subtitleView, clickCallback2);
        }

    }
}
