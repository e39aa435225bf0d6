package com.brimemex.focuscafe.event

/**
 * An app-wide event posted through CApplication: type 0 task created, 3 plans changed, 4 repeating
 * task created; id and data name the item concerned, where there is one.
 */
data class EventMessage(val type: Int, val id: Long? = null, val data: Any? = null)
