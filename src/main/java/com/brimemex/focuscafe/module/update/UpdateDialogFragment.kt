package com.brimemex.focuscafe.module.update

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.databinding2.DialogUpdateBinding
import app.update.callback.UpdateListener
import app.util.FileProviderHelper
import com.blankj.utilcode.util.ToastUtils
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseDialog
import com.brimemex.focuscafe.managers.update.DownLoadUtils
import com.brimemex.focuscafe.managers.update.VersionUpdateManager
import com.brimemex.focuscafe.network.resultbeans.UpdateResult
import com.google.gson.Gson
import java.io.File

/**
 * Offers a newer app version: its name and changes; "update now" downloads the package with a
 * progress bar and opens the installer, "later" and the close mark dismiss.
 */
class UpdateDialogFragment : BaseDialog<DialogUpdateBinding, UpdateViewModel>() {

    override fun getViewLayoutId(): Int = R.layout.dialog_update

    override fun init(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
        binding.setClickHandler { onClick(it) }
        if (viewModel.result.value == null) {
            viewModel.result.value = Gson().fromJson(requireArguments().getString(ARG_RESULT), UpdateResult::class.java)
        }
    }

    private fun onClick(view: View) {
        when (view.id) {
            R.id.btn_dialog_update_confirm -> download()
            else -> dismissAllowingStateLoss()
        }
    }

    private fun download() {
        val result = viewModel.result.value ?: return
        val url = result.downloadUrl
        if (url.isNullOrEmpty()) {
            ToastUtils.showShort(R.string.update_download_failed)
            return
        }
        val apk = File(requireContext().cacheDir, "update/FocusCafe-${result.versionName}.apk")
        binding.confirmButton.isEnabled = false
        binding.progressLayout.visibility = View.VISIBLE
        binding.percentView.setText(R.string.update_downloading)
        DownLoadUtils(requireContext()).apply {
            setListener(object : UpdateListener {
                override fun onStart() {}

                override fun onProgress(progress: Int) {
                    if (!isAdded) return
                    binding.progressBar.progress = progress
                    binding.percentView.text = "$progress%"
                }

                override fun onComplete() {
                    if (!isAdded) return
                    install(apk)
                    dismissAllowingStateLoss()
                }

                override fun onError(throwable: Throwable?) {
                    if (!isAdded) return
                    ToastUtils.showShort(R.string.update_download_failed)
                    binding.confirmButton.isEnabled = true
                    binding.progressLayout.visibility = View.GONE
                }
            })
            download(url = url, apkDir = apk.path)
        }
    }

    private fun install(apk: File) {
        val activity = requireActivity()
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(FileProviderHelper.getFileUri(activity, intent, apk), "application/vnd.android.package-archive")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        VersionUpdateManager.onDialogGone(this)
    }

    companion object {
        private const val ARG_RESULT = "update_result"

        fun show(manager: FragmentManager, result: UpdateResult): UpdateDialogFragment {
            val dialog = UpdateDialogFragment()
            dialog.arguments = bundleOf(ARG_RESULT to Gson().toJson(result))
            dialog.show(manager, UpdateDialogFragment::class.java.simpleName)
            return dialog
        }
    }
}
