package com.teldavel.androidbase.network.retrofit.config.interceptors

import java.net.URI

/**
 * Parameters worked out per request from what it already carries: query parameters for a GET
 * (from its URI), extra form fields for a POST (from the fields it sends).
 */
interface IExtraParams {
    fun getUrlParams(uri: URI): Map<String, String>?

    fun getBodyParams(params: Map<String, String>): Map<String, String>?
}
