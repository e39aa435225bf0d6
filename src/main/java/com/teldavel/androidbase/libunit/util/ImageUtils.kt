package com.teldavel.androidbase.libunit.util

/** The base library's image helpers are UtilCode's. */
typealias ImageUtils = com.blankj.utilcode.util.ImageUtils
