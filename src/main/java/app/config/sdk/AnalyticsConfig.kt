package app.config.sdk

import com.brimemex.focuscafe.R
import lib.util.base.common.app.AppHolder

/**
 * Settings of the analytics SDK. The report domain is a resource, so a build (or a resource
 * overlay) can point uploads at another server.
 */
object AnalyticsConfig {

    fun clientLogDomain(): String = AppHolder.getApp().getString(R.string.analytics_client_log_domain)
}
