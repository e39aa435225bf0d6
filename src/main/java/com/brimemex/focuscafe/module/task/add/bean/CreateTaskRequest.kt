package com.brimemex.focuscafe.module.task.add.bean

import java.io.Serializable
import java.util.Observable

/**
 * The fields of a task to create or edit, sent as a form. Every change notifies the observers,
 * so an editor screen can re-check its inputs. Times are minutes of the day (-1: unset).
 */
class CreateTaskRequest : Observable(), Serializable {

    var taskId: Long? = null
        set(value) {
            field = value
            changed()
        }

    var planId: Long? = null
        set(value) {
            field = value
            changed()
        }

    var content: String = ""
        set(value) {
            field = value
            changed()
        }

    var detail: String? = null
        set(value) {
            field = value
            changed()
        }

    var priority: Int = 0
        set(value) {
            field = value
            changed()
        }

    var startDate: String? = null
        set(value) {
            field = value
            changed()
        }

    var endDate: String? = null
        set(value) {
            field = value
            changed()
        }

    var startTime: Int? = null
        set(value) {
            field = value
            changed()
        }

    var endTime: Int? = null
        set(value) {
            field = value
            changed()
        }

    var repeatTaskType: Int? = null
        set(value) {
            field = value
            changed()
        }

    var repeatTaskStartDate: String? = null
        set(value) {
            field = value
            changed()
        }

    var repeatTaskEndDate: String? = null
        set(value) {
            field = value
            changed()
        }

    var repeatTaskParam: String? = null
        set(value) {
            field = value
            changed()
        }

    var coffeeCount: Int? = null
        set(value) {
            field = value
            changed()
        }

    var coffeeTime: Int = 0
        set(value) {
            field = value
            changed()
        }

    var restTime: Int = 0
        set(value) {
            field = value
            changed()
        }

    var defaultConfig: Boolean = false
        set(value) {
            field = value
            changed()
        }

    private fun changed() {
        setChanged()
        notifyObservers()
    }
}
