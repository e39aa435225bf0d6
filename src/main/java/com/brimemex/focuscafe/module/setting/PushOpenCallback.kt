/*
 * Logs, through Logger2, the failure code or the success of an openPush request, and no other code
 * reacts here.
 */
package com.brimemex.focuscafe.module.setting

import app.logging.Logger2
import com.wellevia.push.IPushCallBack

class PushOpenCallback : IPushCallBack.OnPushOpenCallBack {
    override fun onFail(code: Int) {
        Logger2.debug("openPush fail code:" + code)
    }

    override fun onSuccess() {
        Logger2.debug("openPush onSuccess ")
    }

}
