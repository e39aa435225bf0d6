// Stand-in for the closed WM player SDK (com.wellevia.player): a view that plays nothing and
// reports start/stop to its listener.
package com.wellevia.player.widget;

import android.content.Context;
import android.widget.FrameLayout;

import com.wellevia.player.common.PlayerListener;

public class WMVodPlayer extends FrameLayout {
    protected PlayerListener listener;

    public WMVodPlayer(Context context) {
        super(context);
    }

    public void setPlayerListener(PlayerListener listener) {
        this.listener = listener;
    }

    public void startPlay(String url) {
        if (listener != null) listener.onStart();
    }

    public void pause() {
        if (listener != null) listener.onPause();
    }

    public void resume() {
        if (listener != null) listener.onResume();
    }

    public void stopPlay() {
        if (listener != null) listener.onStop();
    }

    public void release() {
        listener = null;
    }
}
