package com.brimemex.focuscafe.module.beginnerguide

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseActivity
import com.brimemex.focuscafe.databinding.ActBeginnerGuide2Binding
import com.brimemex.focuscafe.module.beginberform.BeginnerFormViewModel
import com.brimemex.focuscafe.network.resultbeans.ExamResult
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Beginner guide step 2, the beginner form: the exam target (major and date) for the first type
 * chosen in step 1, saved through BeginnerFormViewModel; then step 3 with the chosen types.
 */
class BeginnerGuide2Activity : BaseActivity<ActBeginnerGuide2Binding, BeginnerFormViewModel>() {
    private var typeIds = LongArray(0)

    override fun getViewLayoutId(): Int = R.layout.act_beginner_guide2

    override fun init(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        typeIds = intent.getLongArrayExtra(EXTRA_TYPE_ID_LIST) ?: LongArray(0)
        binding.setOnClick { onClick(it) }
        viewModel.saveResult.observe(this) {
            if (it == true) {
                BeginnerGuide3Activity.start3(this, typeIds)
            }
        }
    }

    private fun onClick(v: View) {
        when (v.id) {
            R.id.iv_left -> finish()
            R.id.tv_skip -> BeginnerGuide3Activity.start3(this, typeIds)
            R.id.tv_next -> {
                val date = binding.etExamDate.text.toString().trim()
                if (!isDate(date)) {
                    ToastUtils.showShort(R.string.guide_form_date_error)
                    return
                }
                viewModel.updateUserExamTarget(
                    ExamResult.ExamUserTarget(date, binding.etMajor.text.toString().trim(), typeIds.firstOrNull() ?: 0L, null)
                )
            }
        }
    }

    private fun isDate(text: String): Boolean {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        format.isLenient = false
        return try {
            format.parse(text) != null
        } catch (e: ParseException) {
            false
        }
    }

    companion object {
        const val EXTRA_TYPE_ID_LIST = "params_type_id_list"

        fun start2(context: Context, typeIds: LongArray) {
            val intent = Intent(context, BeginnerGuide2Activity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(EXTRA_TYPE_ID_LIST, typeIds)
            context.startActivity(intent)
        }
    }
}
