package com.brimemex.focuscafe.module.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.FeedbackBinding
import app.feedback.adapter.FeedbackImageAdapter
import com.blankj.utilcode.util.ToastUtils
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseActivity

/**
 * The feedback page: a text of up to 500 characters, pictures picked from the album and an
 * optional contact; the pictures are uploaded, then the whole is sent to the backend.
 */
class FeedbackActivity : BaseActivity<FeedbackBinding, SettingViewModel>() {

    private val images = mutableListOf<Uri>()
    private val imageAdapter = FeedbackImageAdapter(images)

    override fun getViewLayoutId(): Int = R.layout.act_feedback

    override fun init(savedInstanceState: Bundle?) {
        mBinding.setTitle(getString(R.string.setting_feedback))
        mBinding.setViewModel(mViewModel)
        mBinding.setClickListener(View.OnClickListener { onClick(it) })
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBinding.recyclerView.adapter = imageAdapter
        mBinding.hintText.text = getString(R.string.feedback_word_count, 0)
        mBinding.contentEdit.doAfterTextChanged {
            mBinding.hintText.text = getString(R.string.feedback_word_count, it?.length ?: 0)
        }
        mViewModel.feedbackResult.observe(this) { sent ->
            if (sent) {
                ToastUtils.showShort(getString(R.string.feedback_done))
                finish()
            }
        }
    }

    private fun onClick(view: View) {
        when (view.id) {
            R.id.iv_left -> finish()
            R.id.iv_add_image ->
                startActivityForResult(Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_IMAGE)
            R.id.tv_submit -> {
                val content = mBinding.contentEdit.text.toString().trim()
                if (content.isEmpty()) {
                    ToastUtils.showShort(getString(R.string.feedback_empty))
                    return
                }
                mViewModel.submitFeedback(content, mBinding.contactEdit.text.toString().trim(), images.toList())
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK) {
            data?.data?.let { imageAdapter.addData(it) }
        }
    }

    companion object {
        private const val REQUEST_IMAGE = 4001

        /** A non-Activity context gets FLAG_ACTIVITY_NEW_TASK; a Fragment starts it from its activity. */
        fun start(context: Context) {
            val target = if (context is Fragment) context.requireActivity() else context
            val intent = Intent(target, FeedbackActivity::class.java)
            if (target !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            target.startActivity(intent)
        }
    }
}
