package compat.input;

import android.view.KeyEvent;
import android.view.View;

/**
 * KeyEventCompat's tracking and dispatch calls on the platform KeyEvent API.
 */
class KeyEventIcs {

    static boolean isTracking(KeyEvent event) {
        return event.isTracking();
    }

    static void startTracking(KeyEvent event) {
        event.startTracking();
    }

    static boolean dispatch(KeyEvent event, KeyEvent.Callback receiver, Object state, Object target) {
        return event.dispatch(receiver, (KeyEvent.DispatcherState) state, target);
    }

    static Object getKeyDispatcherState(View view) {
        return view.getKeyDispatcherState();
    }
}
