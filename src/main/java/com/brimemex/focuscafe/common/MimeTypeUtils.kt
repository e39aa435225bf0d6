package com.brimemex.focuscafe.common

/** Which kind of document a MIME type names; a null type is none of them. */
object MimeTypeUtils {

    fun isWord(mime: String?) = mime == "application/msword" ||
        mime == "application/vnd.openxmlformats-officedocument.wordprocessingml.document"

    fun isExcel(mime: String?) = mime == "application/vnd.ms-excel" ||
        mime == "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"

    fun isPdf(mime: String?) = mime == "application/pdf"

    fun isPpt(mime: String?) = mime == "application/vnd.ms-powerpoint" ||
        mime == "application/vnd.openxmlformats-officedocument.presentationml.presentation"

    fun isTxt(mime: String?) = mime == "text/plain"

    fun isImage(mime: String?) = mime?.startsWith("image/") == true

    fun isAudio(mime: String?) = mime?.startsWith("audio/") == true

    fun isVideo(mime: String?) = mime?.startsWith("video/") == true
}
