package com.wellevia.push.e;

import android.content.Intent;

import com.wellevia.push.base.IntentParser;
import com.wellevia.push.core.huawei.HuaweiIntentParser;
import com.wellevia.push.core.oppo.OppoIntentParser;
import com.wellevia.push.core.vivo.VivoIntentParser;
import com.wellevia.push.utils.RomUtils;

/**
 * Picks the parser for a notification-click intent: HMS puts the message in the data URI, OPPO
 * and vivo put it in extras.
 */
public class ParserFactory {

    public static IntentParser create(Intent intent) {
        if (intent != null && intent.getData() != null) {
            return HuaweiIntentParser.getInstance();
        }
        if (RomUtils.isVivo()) {
            return VivoIntentParser.getInstance();
        }
        return OppoIntentParser.getInstance();
    }
}
