package com.brimemex.focuscafe.network.resultbeans

/** The user's exam target and the exam types to choose from. */
class ExamResult(
    var examUserTarget: ExamUserTarget? = null,
    var examTypeList: List<ExamType>? = null,
) {
    /** examTypeId 0 is a type the user named (examTypeName). */
    class ExamUserTarget(
        var examDate: String? = null,
        var examMajor: String? = null,
        var examTypeId: Long? = null,
        var examTypeName: String? = null,
    )

    class ExamType(
        var id: Long = 0,
        var name: String? = null,
    )
}
