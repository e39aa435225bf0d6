/* Stand-in for vivo push: see com.vivo.push.PushClient. */
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
