package compat.input;

import android.view.KeyEvent;

/**
 * KeyEventCompat's meta-state calls on the platform KeyEvent API.
 */
class KeyEventHoneycomb {

    static int normalizeMetaState(int metaState) {
        return KeyEvent.normalizeMetaState(metaState);
    }

    static boolean metaStateHasModifiers(int metaState, int modifiers) {
        return KeyEvent.metaStateHasModifiers(metaState, modifiers);
    }

    static boolean metaStateHasNoModifiers(int metaState) {
        return KeyEvent.metaStateHasNoModifiers(metaState);
    }
}
