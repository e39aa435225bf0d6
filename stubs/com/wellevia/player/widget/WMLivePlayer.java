// Stand-in for the closed WM player SDK (com.wellevia.player): the live player, same stand-in
// behaviour as WMVodPlayer.
package com.wellevia.player.widget;

import android.content.Context;

public class WMLivePlayer extends WMVodPlayer {
    public WMLivePlayer(Context context) {
        super(context);
    }
}
