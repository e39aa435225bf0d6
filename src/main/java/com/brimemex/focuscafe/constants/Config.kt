package com.brimemex.focuscafe.constants

object Config {

    /** A task's priority as the server sends it: 1 the highest, 4 the lowest. */
    enum class TaskPriority(private val priority: Int) {
        ONE(1),
        TWO(2),
        THERE(3);

        fun getPriority(): Int = priority
    }
}
