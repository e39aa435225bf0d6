package app.widget.week

/** A day of the week header was picked (its yyyy-MM-dd date) or unpicked (null). */
fun interface OnChangeListener {
    fun onChange(date: String?)
}
