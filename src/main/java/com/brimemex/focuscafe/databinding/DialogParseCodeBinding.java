package com.brimemex.focuscafe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.network.resultbeans.PlanTemplateCode;

/** dialog_parse_code: a parsed template code: go to its page, or close. */
public class DialogParseCodeBinding extends PlainBinding {
    private static final SparseIntArray IDS = ids(R.id.iv_close, R.id.tv_go);

    public final android.widget.ImageView ivClose;
    public final android.widget.TextView tvGo;

    private View.OnClickListener mInter;
    private PlanTemplateCode mTemplateCode;

    public DialogParseCodeBinding(DataBindingComponent component, View root) {
        this(root, mapBindings(component, root, 3, null, IDS));
    }

    private DialogParseCodeBinding(View root, Object[] b) {
        super(root);
        ivClose = (android.widget.ImageView) b[1];
        tvGo = (android.widget.TextView) b[2];
    }

    public View.OnClickListener getInter() {
        return mInter;
    }

    public void setInter(View.OnClickListener inter) {
        mInter = inter;
        changed();
    }

    public PlanTemplateCode getTemplateCode() {
        return mTemplateCode;
    }

    public void setTemplateCode(PlanTemplateCode templateCode) {
        mTemplateCode = templateCode;
        changed();
    }

    @Override
    protected void bind() {
        click(mInter, ivClose, tvGo);
    }
}
