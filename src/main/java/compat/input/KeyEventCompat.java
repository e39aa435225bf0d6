package compat.input;

import android.os.Build;
import android.view.KeyEvent;
import android.view.View;

/**
 * Helper for accessing features in
 * {@link android.view.KeyEvent}
 * in a backwards compatible fashion.
 */

public class KeyEventCompat {
    /**
     * One implementation is chosen per process in the static block below. Every static helper
     * delegates to it.
     */
    public interface KeyEventImpl {
        boolean metaStateHasModifiers(int metaState, int modifiers);
        boolean metaStateHasNoModifiers(int metaState);
        int normalizeMetaState(int metaState);
        boolean isTracking(KeyEvent event);
        void startTracking(KeyEvent event);
        boolean dispatch(KeyEvent event, KeyEvent.Callback receiver, Object state, Object target);
        Object getKeyDispatcherState(View view);
    }

    public static class BaseImpl implements KeyEventImpl {
        /**
         * Only the SHIFT, ALT and SYM bits count as modifiers; all other meta flags are dropped
         * before comparing.
         */
        private static final int META_ALL_MASK =
            KeyEvent.META_SHIFT_ON | KeyEvent.META_SHIFT_LEFT_ON | KeyEvent.META_SHIFT_RIGHT_ON |
            KeyEvent.META_ALT_ON | KeyEvent.META_ALT_LEFT_ON | KeyEvent.META_ALT_RIGHT_ON |
            KeyEvent.META_SYM_ON;
        /**
         * The side-specific ALT bits. Any of them implies META_ALT_ON after normalisation.
         */
        private static final int META_ALT_MASK =
            KeyEvent.META_ALT_LEFT_ON | KeyEvent.META_ALT_RIGHT_ON;

        /**
         * Reconciles one modifier's general flag and its left/right flags in state with what which
         * asks for. If which asks for the general flag, the side bits are cleared:
         * SHIFT_ON|SHIFT_LEFT_ON becomes SHIFT_ON. If which asks for a side, the general flag is
         * cleared. If which asks for neither, state is unchanged. Asking for both the general flag
         * and a side throws IllegalArgumentException.
         */
        public static int updateMetaState(int state, int which, int on, int left, int right) {
            final boolean wantsToOn = (which & on) != 0;
            final boolean wantsToLeft = (which & left) != 0;
            final boolean wantsToRight = (which & right) != 0;
            if (wantsToOn) {
                if (wantsToLeft || wantsToRight) {
                    throw new IllegalArgumentException("bad arguments");
                }
                return state & ~(left | right);
            } else if (!wantsToLeft && !wantsToRight) {
                return state;
            }
            return state & ~on;
        }

        public boolean metaStateHasModifiers(int metaState, int modifiers) {
            // Normalising first ensures the general flag is set whenever a side flag is. That lets
            // modifiers name either form.
            metaState = normalizeMetaState(metaState) & META_ALL_MASK;
            metaState = updateMetaState(metaState, modifiers, KeyEvent.META_SHIFT_ON,
                    KeyEvent.META_SHIFT_LEFT_ON, KeyEvent.META_SHIFT_RIGHT_ON);
            metaState = updateMetaState(metaState, modifiers, KeyEvent.META_ALT_ON,
                    KeyEvent.META_ALT_LEFT_ON, KeyEvent.META_ALT_RIGHT_ON);
            // This is an exact match, so any extra modifier, such as SYM, makes it false.
            return metaState == modifiers;
        }

        public boolean metaStateHasNoModifiers(int metaState) {
            return (normalizeMetaState(metaState) & META_ALL_MASK) == 0;
        }

        public int normalizeMetaState(int metaState) {
            // Sets the general flags before masking, so a lone side bit still counts as the
            // general modifier.
            if ((metaState & META_ALT_MASK) != 0) {
                metaState |= KeyEvent.META_ALT_ON;
            }
            if ((metaState & (KeyEvent.META_SHIFT_LEFT_ON | KeyEvent.META_SHIFT_RIGHT_ON)) != 0) {
                metaState |= KeyEvent.META_SHIFT_ON;
            }
            return metaState & META_ALL_MASK;
        }

        /**
         * BaseImpl has no tracking: isTracking is always false and startTracking does nothing.
         */
        public boolean isTracking(KeyEvent event) {
            return false;
        }

        public void startTracking(KeyEvent event) {
        }

        /**
         * state and target are ignored; the event is dispatched straight to receiver.
         */
        public boolean dispatch(KeyEvent event, KeyEvent.Callback receiver,
                Object state, Object target) {
            return event.dispatch(receiver);
        }

        /**
         * Always null in BaseImpl.
         */
        public Object getKeyDispatcherState(View view) {
            return null;
        }
    }

    /**
     * The static block never selects IcsImpl directly. HoneycombImpl inherits tracking, dispatch
     * and dispatcher state from it.
     */
    public static class IcsImpl extends BaseImpl {
        @Override
        public boolean isTracking(KeyEvent event) {
            return KeyEventIcs.isTracking(event);
        }

        @Override
        public void startTracking(KeyEvent event) {
            KeyEventIcs.startTracking(event);
        }

        @Override
        public boolean dispatch(KeyEvent event, KeyEvent.Callback receiver,
                Object state, Object target) {
            return KeyEventIcs.dispatch(event, receiver, state, target);
        }

        @Override
        public Object getKeyDispatcherState(View view) {
            return KeyEventIcs.getKeyDispatcherState(view);
        }
    }

    /**
     * Overrides only the meta-state methods, delegating them to KeyEventHoneycomb.
     */
    public static class HoneycombImpl extends IcsImpl {
        @Override
        public int normalizeMetaState(int metaState) {
            return KeyEventHoneycomb.normalizeMetaState(metaState);
        }

        @Override
        public boolean metaStateHasNoModifiers(int metaState) {
            return KeyEventHoneycomb.metaStateHasNoModifiers(metaState);
        }

        @Override
        public boolean metaStateHasModifiers(int metaState, int modifiers) {
            return KeyEventHoneycomb.metaStateHasModifiers(metaState, modifiers);
        }
    }

    /**
     * IMPL is public and not final; assigning it changes the behaviour of every static helper.
     */
    public static KeyEventImpl IMPL;
    static {
        // Chosen once at class load. API 11 and above get HoneycombImpl; older versions get
        // BaseImpl.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            IMPL = new HoneycombImpl();
        } else {
            IMPL = new BaseImpl();
        }
    }

    /**
     * Returns true if the modifier keys in the event's meta state are exactly
     * the given combination. Flags other than ALT, SHIFT and SYM are ignored.
     *
     * @param event The key event.
     * @param modifiers The meta key modifier state to match.
     * @return True if the modifiers are exactly those specified.
     *
     * @see KeyEvent#META_ALT_ON
     * @see KeyEvent#META_SHIFT_ON
     * @see KeyEvent#META_SYM_ON
     */
    public static boolean hasModifiers(KeyEvent event, int modifiers) {
        return IMPL.metaStateHasModifiers(event.getMetaState(), modifiers);
    }

    /**
     * Returns true if no modifier keys are pressed according to the event's meta state.
     *
     * @param event The key event.
     * @return True if no modifier keys are pressed.
     *
     * @see KeyEvent#META_ALT_ON
     * @see KeyEvent#META_SHIFT_ON
     * @see KeyEvent#META_SYM_ON
     */
    public static boolean hasNoModifiers(KeyEvent event) {
        return IMPL.metaStateHasNoModifiers(event.getMetaState());
    }

    /**
     * Returns the meta state with normalized modifier flags: a pressed left or right
     * SHIFT or ALT key also sets the general SHIFT or ALT flag.
     *
     * @param metaState The meta state to normalize.
     * @return The normalized meta state.
     */
    public static int normalizeMetaState(int metaState) {
        return IMPL.normalizeMetaState(metaState);
    }

    /**
     * Returns true if the modifier keys in the meta state are exactly
     * the given combination.
     *
     * @param metaState The meta state to examine.
     * @param modifiers The list of modifier bits to match.
     * @return True if the modifiers are set.
     *
     * @see KeyEvent#META_ALT_ON
     * @see KeyEvent#META_SHIFT_ON
     * @see KeyEvent#META_SYM_ON
     */
    public static boolean metaStateHasModifiers(int metaState, int modifiers) {
        return IMPL.metaStateHasModifiers(metaState, modifiers);
    }

    /**
     * Returns true if no modifiers keys are pressed according to the specified meta state.
     *
     * @param metaState The meta state to examine.
     * @return True if no modifier keys are pressed.
     */
    public static boolean metaStateHasNoModifiers(int metaState) {
        return IMPL.metaStateHasNoModifiers(metaState);
    }

    /**
     * Returns true if this event is still being tracked from its initial down.
     */
    public static boolean isTracking(KeyEvent event) {
        return IMPL.isTracking(event);
    }

    /**
     * Asks the event to be tracked from its initial down.
     */
    public static void startTracking(KeyEvent event) {
        IMPL.startTracking(event);
    }

    /**
     * Dispatches the event to the given receiver.
     */
    public static boolean dispatch(KeyEvent event, KeyEvent.Callback receiver,
            Object state, Object target) {
        return IMPL.dispatch(event, receiver, state, target);
    }

    public static Object getKeyDispatcherState(View view) {
        return IMPL.getKeyDispatcherState(view);
    }
}
