/*
 * Holds the current week selection; page and day indices of -1 mean nothing selected.
 */
package app.widget.week

import com.brimemex.focuscafe.widget.week.WeekInfoItem

class WeekState {
    var dayIndex: Int = 0
    var item: WeekInfoItem? = null
    var pageIndex: Int = 0
    var selected: Boolean = false

    constructor() {
        pageIndex = -1
        dayIndex = -1
    }
}
