/*
 * Shares one configured Gson and helpers that convert values by writing them to JSON and parsing
 * the result as another type.
 */
package app.common.net

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.brimemex.focuscafe.network.BasicApiConfig
import com.teldavel.androidbase.network.retrofit.RepositoryManager

/**
 * Serialization skips any field named obs or observers; parsing is unaffected.
 */
val GSON: Gson = run {
    val builder = GsonBuilder()
    // Observer bookkeeping fields are left out when serializing
    builder.addSerializationExclusionStrategy(object : ExclusionStrategy {
        override fun shouldSkipField(attributes: FieldAttributes?): Boolean {
            return attributes?.name == "obs" || attributes?.name == "observers"
        }

        override fun shouldSkipClass(clazz: Class<*>?): Boolean {
            return false
        }
    })
    builder.create()
}

inline fun getGson(): Gson = GSON

inline fun <reified I, reified O> convert(obj: I) : O {
    val jsonString = getGson().toJson(obj)
    return getGson().fromJson(jsonString, object: TypeToken<O>(){}.type)
}

fun <T> RepositoryManager.obtainServiceNor(service: Class<T>): T {
    return obtainService(service, BasicApiConfig("https://api.example"))
}

/**
 * Number and boolean values parse into strings, but a nested object or array value makes parsing
 * throw.
 */
inline fun <reified T> T.toMap(): Map<String, String> {
    val jsonString = getGson().toJson(this)
    return getGson().fromJson(jsonString, object : TypeToken<Map<String, String>>() {}.type)
}

inline fun <reified T> Map<String, String>.toDataClass(): T {
    val jsonString = getGson().toJson(this)
    return getGson().fromJson(jsonString, object : TypeToken<T>() {}.type)
}

/**
 * Uses a plain new Gson, so obs and observers fields are kept here, unlike the shared instance.
 */
fun Any.toJson(): String {
    val gson = Gson()
    val json = gson.toJson(this)
    return json
}
