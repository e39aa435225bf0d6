package com.brimemex.focuscafe.module.task.add.widget

/**
 * The start of the repeat period chosen in the date picker: stored as yyyy-MM-dd; an end before
 * it is moved up to it.
 */
class StartDateSelection(private val listener: StartDatePickerListener) : (String, String, String) -> Unit {

    override fun invoke(year: String, month: String, day: String) {
        val params = RepeatView.createTaskRequest(listener.view) ?: return
        val start = "$year-$month-$day"
        params.repeatTaskStartDate = start
        if ((params.repeatTaskEndDate ?: start) < start) {
            params.repeatTaskEndDate = start
        }
        RepeatView.refreshRepeatDisplay(listener.view)
    }
}
