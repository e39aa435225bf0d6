package com.wellevia.dfga.sdk.manager

import com.wellevia.dfga.sdk.DfgaConfig
import com.wellevia.dfga.sdk.utils.AppContextHolder
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.management.ManagementFactory
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class PreferencesManagerTest {

    /**
     * The event thread holds the user properties while it reads these preferences, so storing a
     * project's config (initAppInfo) must not hold the preferences' lock while it waits for the
     * user properties: the two would wait on each other for ever.
     */
    @Test
    fun storingAProjectConfigHoldsNoPreferencesLockWhileWaitingForTheUserProperties() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        val properties = UserPropertyManager.getInstance()
        val threads = ManagementFactory.getThreadMXBean()
        lateinit var saving: Thread
        val heldWhileWaiting = synchronized(properties) {
            saving = thread { PreferencesManager.applyConfig(app, DfgaConfig.Builder().setProjectName("PlanPlus").build()) }
            val end = System.currentTimeMillis() + 10_000
            while (threads.getThreadInfo(saving.id).lockOwnerId != Thread.currentThread().id) {
                if (System.currentTimeMillis() > end) throw AssertionError("never waited for the user properties")
                Thread.sleep(10)
            }
            threads.getThreadInfo(longArrayOf(saving.id), true, false)[0].lockedMonitors
                .any { it.identityHashCode == System.identityHashCode(PreferencesManager::class.java) }
        }
        saving.join(10_000)
        assertFalse(heldWhileWaiting)
    }
}
