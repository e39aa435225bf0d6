package com.wellevia.push.handler;

import android.content.Context;

import com.wellevia.push.client.PushClient2;
import com.wellevia.push.core.huawei.HmsPushService;
import com.wellevia.push.core.oppo.OppoCompatibleDataMessageCallbackService;
import com.wellevia.push.core.oppo.OppoDataMessageCallbackService;
import com.wellevia.push.exception.PushException;
import com.wellevia.push.utils.ManifestChecker;

import java.util.Arrays;

/**
 * The chosen vendor's entries must be in the manifest: the HMS service (5), the OPPO message
 * services (4), the vivo app id and key (3).
 */
public class ThirdDefaultHandler extends BaseHandler {

    @Override
    protected void check(Context context, PushClient2 client) throws PushException {
        boolean declared;
        try {
            switch (client.getPushType()) {
                case 5:
                    declared = ManifestChecker.hasService(context, HmsPushService.class.getName());
                    break;
                case 4:
                    declared = ManifestChecker.hasAllServices(context, Arrays.asList(
                            OppoDataMessageCallbackService.class.getName(),
                            OppoCompatibleDataMessageCallbackService.class.getName()));
                    break;
                case 3:
                    declared = ManifestChecker.hasAllMetaData(context, Arrays.asList(
                            "com.vivo.push.app_id", "com.vivo.push.api_key"));
                    break;
                default:
                    declared = true;
            }
        } catch (Exception e) {
            throw new PushException(10002, e.getMessage());
        }
        if (!declared) {
            throw new PushException(10002, "manifest entries of push platform " + client.getPushType() + " missing");
        }
    }
}
