/*
 * Binds one time row, a ChatTimeItem, to its views in both directions. setItem sets bit 0x1 and
 * requests a rebind. executeBindings then copies subtitle and input into the text views and
 * switches title and separator visibility, subtitle color and dot drawable on item.isEditable().
 * The first full pass, bit 0x2 from invalidateAll, also attaches textCallback, which writes each
 * edit of editText back through item.setInput.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.focus.main.ui.chat.time.item.ChatTimeItem;

import com.brimemex.focuscafe.R;

public class ChatTimeBinding extends ItemTaskOfPlanBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Reads mItem at edit time, so edits go to whichever item is bound at that moment; with no
     * item bound, the edit is dropped.
     */
    public InverseBindingListener textCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.input
            //         is item.setInput(newValue)
            String inputValue = TextViewBindingAdapter.getTextString(ChatTimeBinding.this.editText);
            ChatTimeItem data = ChatTimeBinding.this.mItem;
            boolean dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setInput(inputValue);
            }
        }
    };
    /**
     * Bits: 0x1 item set, 0x2 full invalidation; 0x4 to 0x80 record which editable branch was
     * taken.
     */
    public long mDirtyFlags = -1L;

    public ChatTimeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // Six slots, 0 to 5, all found by layout tag, since sViewsWithIds is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));

    }

    public ChatTimeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Zero local fields: nothing observable is watched, so onFieldChange returns false and
        // only setItem or invalidateAll cause a rebind.
        super(bindingComponent, root, 0
                , (com.brimemex.focuscafe.widget.ClearEditText) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[1]
                , (android.view.View) bindings[5]
        );
        this.editText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.separatorOne.setTag(null);
        this.separatorTwo.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = true;
        // Id 7 goes to setItem; any other id returns false.
        if (7 == variableId) {

            setItem((ChatTimeItem) variable);
        } else {

            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // 2L is bit 0x2, which passes both the 0x3 view mask and the 0x2 watcher mask in
            // executeBindings.
            mDirtyFlags = 2L;
        }
        requestRebind();

    }

    @Override
    public void setItem(@Nullable ChatTimeItem item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {

        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;
        }
        ChatTimeItem item = mItem;
        int itemEditableViewVISIBLEViewGONE = 0;
        String itemSubtitle = null;
        String itemInput = null;
        int itemEditableSubtitleTextColor = 0;
        Drawable itemEditableIcTimeDotGrayIcTimeDot = null;

        if ((dirtyFlags & 0x3L) != 0) {
            boolean itemEditable = false;
            // With a null item, itemEditable stays false, so the row takes the non-editable look
            // with empty texts.
            if (item != null) {

                itemSubtitle = item.getSubtitle();
                itemEditable = item.isEditable();
                itemInput = item.getInput();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // Editable gives a visible title and second separator, color_BBBFC4 and
                // ic_time_dot_gray; not editable gives GONE, color_646A73 and ic_time_dot.
                if (itemEditable) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }
            // read item.editable ? View.VISIBLE : View.GONE
            itemEditableViewVISIBLEViewGONE = itemEditable ? View.VISIBLE : View.GONE;
            // read item.editable ? @color/color_BBBFC4 : @color/color_646A73
            itemEditableSubtitleTextColor = ViewDataBinding.getColorFromResource(this.subtitleText, itemEditable
                    ? R.color.color_BBBFC4
                    : R.color.color_646A73);
            // read item.editable ? @drawable/ic_time_dot_gray : @drawable/ic_time_dot
            itemEditableIcTimeDotGrayIcTimeDot = AppCompatResources.getDrawable(this.separatorOne.getContext(), itemEditable ? R.drawable.ic_time_dot_gray : R.drawable.ic_time_dot);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // an input that textCallback just wrote back does not reset the field.
            TextViewBindingAdapter.setText(this.editText, itemInput);
            this.titleText.setVisibility(itemEditableViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.subtitleText, itemSubtitle);
            this.subtitleText.setTextColor(itemEditableSubtitleTextColor);
            ViewBindingAdapter.setBackground(this.separatorOne, itemEditableIcTimeDotGrayIcTimeDot);
            this.separatorTwo.setVisibility(itemEditableViewVISIBLEViewGONE);
        }
        // The watcher is attached on full invalidation only; item changes need no new watcher
        // because textCallback reads mItem when text changes.
        if ((dirtyFlags & 0x2L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, textCallback);
        }
    }
}
