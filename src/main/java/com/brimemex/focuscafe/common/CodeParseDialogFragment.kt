/*
 * Shows a dialog describing a plan template decoded from a JSON string. On confirm, it pauses the
 * focus service and opens the template's web page. newInstance stores the JSON in the fragment
 * arguments and shows the dialog. init reads the JSON back, parses it with Gson and binds the
 * result to the layout. onClick routes the close and go buttons, using the parsed template kept in
 * a field.
 */
package com.brimemex.focuscafe.common

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.google.gson.Gson
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseDialog
import com.brimemex.focuscafe.base.BaseDialogViewModel
import com.brimemex.focuscafe.databinding.DialogParseCodeBinding
import com.brimemex.focuscafe.module.focus.FocusService
import com.brimemex.focuscafe.module.hybrid.NativeWebActivity
import com.brimemex.focuscafe.network.resultbeans.PlanTemplateCode
import app.logging.Logger2

class CodeParseDialogFragment :
    BaseDialog<DialogParseCodeBinding, BaseDialogViewModel>() {

    override fun getViewLayoutId(): Int {
        return R.layout.dialog_parse_code
    }

    private var parseJson: String? = null
    private var templateCode: PlanTemplateCode? = null
    override fun init(savedInstanceState: Bundle?) {
        binding.inter = View.OnClickListener {
            onClick(it)
        }

        parseJson = arguments?.getString(CODE_JSON_KEY)
        try {
            templateCode = Gson().fromJson(parseJson, PlanTemplateCode::class.java)
            binding.templateCode = templateCode
        } catch (e: Exception) {
            // A parse failure is only logged, which leaves templateCode null so the go button does
            // nothing.
            Logger2.error(e.message)
        }
    }

    private fun onClick(v: View) {
        when (v.id) {
            R.id.iv_close -> {
                dismissAllowingStateLoss()
            }

            R.id.tv_go -> {
                // templateCode is null when parsing failed or the JSON was null, and then the go
                // click is ignored and the dialog stays open.
                templateCode?.let {
                    FocusService.instance?.pause()
                    NativeWebActivity.start(requireContext(), url = it.h5Url)
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val CODE_JSON_KEY = "params_code_json"

        fun newInstance(
            manager: FragmentManager, json: String
        ): CodeParseDialogFragment {
            val dialogFragment = CodeParseDialogFragment().apply {
                val bundle = Bundle().apply {
                    putString(CODE_JSON_KEY, json)
                }
                arguments = bundle
            }
            // The dialog is shown at once under its class simple name as tag, so callers do not
            // call show themselves.
            dialogFragment.show(
                manager,
                CodeParseDialogFragment::class.java.simpleName
            )
            return dialogFragment
        }
    }
}
