package com.brimemex.focuscafe.utils.init

import app.share.params.ShareHelper
import app.util.PreferenceHelper
import com.facebook.drawee.backends.pipeline.Fresco
import com.wellevia.push.client.PushClientManager
import com.wellevia.push.exception.PushException
import com.wellevia.push.manager.PushStorage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Runs with the manifest's application, whose start calls InitUtil.initSafe. */
@RunWith(RobolectricTestRunner::class)
class InitUtilTest {

    /**
     * Fresco is ready for the drawee views; the push SDK found no Huawei, OPPO or vivo ROM here,
     * so it keeps no vendor client and no token.
     */
    @Test
    fun appStartInitialisesFrescoAndPush() {
        val app = RuntimeEnvironment.getApplication()

        assertTrue(Fresco.hasBeenInitialized())
        assertThrows(PushException::class.java) { PushClientManager.getInstance().client }
        assertEquals("", PushStorage.getInstance().getToken(app))
    }

    /** The consent-time init stores the device id for later starts and configures sharing. */
    @Test
    fun initAfterConsentStoresDeviceIdAndShareConfig() {
        val app = RuntimeEnvironment.getApplication()

        runBlocking { InitUtil.init(app) }

        assertFalse(PreferenceHelper.getSharedPrefs(false).getString("device_id").isNullOrEmpty())
        assertEquals(3, ShareHelper.config.size)
    }
}
