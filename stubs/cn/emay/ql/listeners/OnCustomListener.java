/* Stand-in for the closed Emay one-key login SDK: see cn.emay.ql.UniSDK. */
package cn.emay.ql.listeners;

import android.view.View;

public interface OnCustomListener {
    void onClick(View view);
}
