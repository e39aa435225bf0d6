package com.brimemex.focuscafe.module.main.template

import android.os.Bundle
import app.databinding2.FragTemplateBinding
import app.url.WebUrls
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseViewModel
import com.brimemex.focuscafe.module.hybrid.NativeWebFragment
import com.brimemex.focuscafe.module.main.BaseMainFragment

/** The main screen's "template plan" tab: the template web page in its container. */
class TemplateFragment : BaseMainFragment<FragTemplateBinding, BaseViewModel>() {

    override fun getViewLayoutId(): Int = R.layout.frag_template

    override fun init(savedInstanceState: Bundle?) {
        if (childFragmentManager.findFragmentById(R.id.container) == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.container, NativeWebFragment.newInstance(WebUrls.TEMPLATE_URL, false, null, 0, false, null))
                .commit()
        }
    }
}
