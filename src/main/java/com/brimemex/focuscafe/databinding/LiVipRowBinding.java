package com.brimemex.focuscafe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.vip.item.AuthorTagItem;
import com.brimemex.focuscafe.module.vip.item.HotTemplateItem;
import com.brimemex.focuscafe.module.vip.item.NewerTemplateItem;
import com.brimemex.focuscafe.network.resultbeans.UserMemberShipStore;

/** The text rows of a VIP page: li_vip_author_tag (an expert tag) and li_vip_template (a template). */
public class LiVipRowBinding extends PlainBinding {
    private static final SparseIntArray IDS = ids(R.id.tv_title);

    public final TextView tvTitle;
    private Object mItem;

    public LiVipRowBinding(DataBindingComponent component, View root) {
        this(root, mapBindings(component, root, 2, null, IDS));
    }

    private LiVipRowBinding(View root, Object[] b) {
        super(root);
        tvTitle = (TextView) b[1];
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR_ITEM) {
            mItem = variable;
            changed();
        }
        return variableId == BR_ITEM || variableId == BR_CLICK_EVENT;
    }

    @Override
    protected void bind() {
        UserMemberShipStore.Template template = null;
        if (mItem instanceof NewerTemplateItem) template = ((NewerTemplateItem) mItem).getCust();
        if (mItem instanceof HotTemplateItem) template = ((HotTemplateItem) mItem).getCust();
        if (template != null) {
            tvTitle.setText(template.getTitle());
        } else if (mItem instanceof AuthorTagItem) {
            tvTitle.setText(((AuthorTagItem) mItem).getTag());
        }
    }
}
