/*
 * Gives Gson the generic type Map<String, String> for deserialization.
 */
package com.brimemex.focuscafe.module.hybrid

import com.google.gson.reflect.TypeToken

class StringMapTypeToken : TypeToken<Map<String, String>>()
