package com.wellevia.share.open;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.share.params.ShareHelper;
import image.loader.StringCallback;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OneShareAPITest {

    private static class Result implements StringCallback {
        String value = "none";

        @Override
        public void onSuccess(String value) {
            this.value = "message:" + value;
        }

        @Override
        public void onFinish() {
            value = "finish";
        }
    }

    /** Each platform with an id gets its entry in the handlers' config. */
    @Test
    public void initStoresThePlatformIds() {
        Result result = new Result();
        OneShareAPI.INSTANCE.init("qq-id", "", "wx-id", result);

        assertEquals("finish", result.value);
        assertEquals(2, ShareHelper.config.size());
        assertEquals("qq-id", ShareHelper.config.get("QQ_APPID").getValue());
        assertEquals("wx-id", ShareHelper.config.get("Wechat_AppId").getValue());
    }

    /** Without any id the earlier config is cleared and the failure text comes back. */
    @Test
    public void initWithoutIdsClearsTheConfig() {
        OneShareAPI.INSTANCE.init("qq-id", "wb-key", "wx-id", null);
        Result result = new Result();
        OneShareAPI.INSTANCE.init("", null, "", result);

        assertEquals("message:Need at least one platform params.", result.value);
        assertTrue(ShareHelper.config.isEmpty());
    }
}
