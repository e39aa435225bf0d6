package com.brimemex.focuscafe.network

import app.common.net.CommonHeaders
import app.network.config.AbstractClientConfig
import app.network.config.ParamsProvider

/**
 * The app's API client: [baseUrl] unless the system property `focuscafe.server` names another
 * server (the local replacement in runs and tests).
 */
class BasicApiConfig(private val baseUrl: String) : AbstractClientConfig(false) {

    override fun baseUrl(): String = System.getProperty(SERVER_PROPERTY) ?: baseUrl

    override fun clientOpenLog(): Boolean = false

    override fun clientParams(): ParamsProvider = CommonHeaders()

    companion object {
        const val SERVER_PROPERTY = "focuscafe.server"
    }
}
