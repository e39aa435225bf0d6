/*
 * Logs, through Logger2, the failure code or the success of a closePush request, and does nothing
 * else with the outcome.
 */
package com.brimemex.focuscafe.module.setting

import app.logging.Logger2
import com.wellevia.push.IPushCallBack

class PushCloseCallback : IPushCallBack.OnPushCloseCallBack {
    override fun onFail(code: Int) {
        Logger2.debug("closePush fail code:" + code)
    }

    override fun onSuccess() {
        Logger2.debug("closePush onSuccess ")
    }
}
