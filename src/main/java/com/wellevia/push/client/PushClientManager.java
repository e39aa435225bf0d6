package com.wellevia.push.client;

import com.wellevia.push.bean.WPPushResponseCode;
import com.wellevia.push.core.huawei.HuaweiPushProvider;
import com.wellevia.push.core.oppo.OppoPushProvider;
import com.wellevia.push.core.vivo.VivoPushProvider;
import com.wellevia.push.exception.PushException;
import com.wellevia.push.utils.RomUtils;

/**
 * Builds the client for a ROM and keeps the one whose registration succeeded.
 */
public class PushClientManager {

    private static final PushClientManager instance = new PushClientManager();

    private PushClient2 client;

    public static PushClientManager getInstance() {
        return instance;
    }

    /**
     * A client for a RomUtils ROM type; null for MIUI and other ROMs (the default type 99), since
     * this SDK has no Xiaomi channel.
     */
    public PushClient2 createClient(int romType) {
        switch (romType) {
            case RomUtils.HUAWEI:
                return new PushClient2(new HuaweiPushProvider());
            case RomUtils.OPPO:
                return new PushClient2(new OppoPushProvider());
            case RomUtils.VIVO:
                return new PushClient2(new VivoPushProvider());
            default:
                return null;
        }
    }

    public PushClient2 getClient() throws PushException {
        if (client == null) {
            throw new PushException(WPPushResponseCode.ERROR_NOT_INIT, "no push client registered");
        }
        return client;
    }

    public void setClient(PushClient2 client) {
        this.client = client;
    }
}
