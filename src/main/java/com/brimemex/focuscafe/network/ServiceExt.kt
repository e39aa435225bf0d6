package com.brimemex.focuscafe.network

import app.common.net.obtainServiceNor
import com.teldavel.androidbase.network.retrofit.RepositoryManager

/** The app's services all come from the app's API client (see [BasicApiConfig]). */
fun <T> obtainService(manager: RepositoryManager, service: Class<T>): T = manager.obtainServiceNor(service)

@JvmName("obtainServiceFrom")
fun <T> RepositoryManager.obtainService(service: Class<T>): T = obtainServiceNor(service)

inline fun <reified T> RepositoryManager.obtainService(): T = obtainServiceNor(T::class.java)

fun <T> createService(manager: RepositoryManager, service: Class<T>): T = manager.obtainServiceNor(service)

object GsonUtil {
    fun <T> createService(manager: RepositoryManager, service: Class<T>): T = manager.obtainServiceNor(service)
}
