// Stand-in for the closed WM player SDK (com.wellevia.player): the player callbacks the Activity SDK implements.
package com.wellevia.player.common;

public interface PlayerListener {
    void onStart();

    void onLoading();

    void onResume();

    void onPause();

    void onStop();

    void onError(String error);

    void onComplete();
}
