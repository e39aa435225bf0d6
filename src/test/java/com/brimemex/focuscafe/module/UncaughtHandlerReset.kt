package com.brimemex.focuscafe.module

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Once a test has started the analytics SDK, its crash handler is the JVM's default handler. On a
 * device the platform's handler comes after it; here nothing does, so it ends the JVM, and a request
 * left running by one test would end the whole run. Each test ends with no default handler again.
 */
class UncaughtHandlerReset : RunListener() {
    override fun testFinished(description: Description) = Thread.setDefaultUncaughtExceptionHandler(null)
}
