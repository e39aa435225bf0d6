package com.brimemex.focuscafe.ext

/** The text after a file name's last dot ("docx" for "report.docx"); empty when it has none. */
fun String.getFileSuffix(): String = substringAfterLast('.', "")
