/*
 * Pairs a caller's listener with its running index and the SDK init return code; MiitHelper echoes
 * both numbers in its result text and uses the object as the key for its timeout message.
 */
package app.oaid;

import com.brimemex.framework.base.ad.oaid.OnGetOaidListener;

public class OaidRequest {
    public OnGetOaidListener listener;
    public int index;
    public int errorCode;

    public OaidRequest(OnGetOaidListener listener, int index, int errorCode) {
        this.listener = listener;
        this.index = index;
        this.errorCode = errorCode;
    }
}
