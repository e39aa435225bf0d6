package com.brimemex.focuscafe.module.exam.item

import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.network.resultbeans.ExamResult
import com.teldavel.androidbase.applibcore.adapter.item.AdapterItem

/** One exam type of the exam-target grid; isSelected marks the chosen one. */
class ExamTypeItem(val examType: ExamResult.ExamType?, var isSelected: Boolean) : AdapterItem {
    override val viewType: Int
        get() = R.layout.li_exam_type
}
