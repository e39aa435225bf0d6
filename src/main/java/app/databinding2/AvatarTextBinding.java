package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.binding2.ViewClickListeners;
import app.main.core.ui.social.chat.single.item.SingleChatTextItem;
import app.ui.binding.ImageBindingAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

public class AvatarTextBinding extends SingleChatTextOtherItemBinding {

    @d.b.n0
    public static final ViewDataBinding.j_2 sIncludes = null;
    @d.b.n0
    public static final SparseIntArray sViewsWithIds = null;
    @d.b.l0
    public final ConstraintLayout mRootLayout;
    // -1 until the first binding pass; set bits mark what has to be rebound
    public long mDirtyFlags = -1L;

    public AvatarTextBinding(@d.b.n0 d.l.l_2 bindingComponent, @d.b.l0 View root) {
        // Three slots: root, avatar at 1 and messageText at 2.
        this(bindingComponent, root, Y(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public AvatarTextBinding(d.l.l_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (SimpleDraweeView) bindings[1]
                , (TextView) bindings[2]
        );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.avatar.setTag(null);
        this.messageText.setTag(null);
        z0(root);
        V();
    }

    @Override
    public boolean T() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void V() {
        synchronized (this) {
            // 0x4 is the full-rebind flag; mask 0x6 in n pairs it with 0x2 from setItem.
            mDirtyFlags = 0x4L;
        }
        n0();
    }

    @Override
    public boolean a0(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean S0(int variableId, @d.b.n0 Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setClickHandler((ViewClickListeners) variable);
        } else if (7 == variableId) {
            setItem((SingleChatTextItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void n() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.SpannableStringBuilder ItemGetFormattedText = null;
        SingleChatTextItem item = mItem;
        String ItemGetAvatar = null;
        android.text.SpannableStringBuilder ItemFGetFormattedTextNull = null;

        // With a null item both values stay null, so the avatar URL and the text are cleared.
        if ((dirtyFlags & 0x6L) != 0) {
            if (item != null) {
                ItemGetAvatar = item.getAvatar();
                ItemGetFormattedText = item.getFormattedText();
            }


            ItemFGetFormattedTextNull = ItemGetFormattedText;
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // The false is passed straight to the adapter each time the item or a full rebind
            // comes.
            ImageBindingAdapter.setImageUrl(this.avatar, ItemGetAvatar, false);
            d.l.d0.f0.A(this.messageText, ItemFGetFormattedTextNull);
        }
    }

    @Override
    public void setClickHandler(@d.b.n0 ViewClickListeners ClickHandler) {
        // Stored without a dirty bit; no binding expression here reads the handler.
        this.mClickHandler = ClickHandler;
    }

    @Override
    public void setItem(@d.b.n0 SingleChatTextItem Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.n0();
    }
}
