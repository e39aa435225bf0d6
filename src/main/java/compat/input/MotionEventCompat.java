package compat.input;

import android.os.Build;
import android.view.MotionEvent;

/**
 * Helper for accessing features in
 * {@link android.view.MotionEvent}
 * in a backwards compatible fashion.
 */

public class MotionEventCompat {
    /**
     * Bit mask of the parts of the action code that are the action itself.
     */
    public static final int ACTION_MASK             = 0xff;

    /**
     * Bits in the action code that represent a pointer index.
     * Use {@link #getActionIndex(MotionEvent)} to retrieve the index of the changed pointer.
     */
    public static final int ACTION_POINTER_INDEX_MASK  = 0xff00;

    /**
     * The bit location of the pointer index in the action code.
     *
     * @see #ACTION_POINTER_INDEX_MASK
     */
    public static final int ACTION_POINTER_INDEX_SHIFT = 8;

    /**
     * A non-primary pointer has gone down.  The bits in
     * {@link #ACTION_POINTER_INDEX_MASK} indicate which pointer changed.
     *
     * @see MotionEvent#ACTION_DOWN
     * @see #ACTION_POINTER_INDEX_MASK
     */
    public static final int ACTION_POINTER_DOWN = 5;

    /**
     * A non-primary pointer has gone up.  The bits in
     * {@link #ACTION_POINTER_INDEX_MASK} indicate which pointer changed.
     *
     * @see MotionEvent#ACTION_UP
     * @see #ACTION_POINTER_INDEX_MASK
     */
    public static final int ACTION_POINTER_UP   = 6;

    /**
     * Hover move: the pointer is not down but has changed locations.
     */
    public static final int ACTION_HOVER_MOVE   = 7;

    /**
     * Scroll: movement has occurred in axes other than the primary pointer.
     */
    public static final int ACTION_SCROLL       = 8;

    /**
     * A hovering pointer has entered a view.
     */
    public static final int ACTION_HOVER_ENTER = 9;

    /**
     * A hovering pointer has exited a view.
     */
    public static final int ACTION_HOVER_EXIT = 10;

    /**
     * One implementation is chosen per process in the static block below.
     */
    public interface MotionEventImpl {
        public int getPointerCount(MotionEvent event);
        public float getY(MotionEvent event, int pointerIndex);
        public int findPointerIndex(MotionEvent event, int pointerId);
        public int getPointerId(MotionEvent event, int pointerIndex);
        public float getX(MotionEvent event, int pointerIndex);
    }

    /**
     * Single-pointer behaviour: only pointer index 0 and pointer id 0 exist.
     */
    public static class BaseImpl implements MotionEventImpl {
        @Override
        public int getPointerCount(MotionEvent event) {
            // Old devices do not have multi-touch
            return 1;
        }

        @Override
        public float getY(MotionEvent event, int pointerIndex) {
            // Any index other than 0 throws IndexOutOfBoundsException instead of falling back to
            // the only pointer.
            if (pointerIndex != 0) {
                throw new IndexOutOfBoundsException(
                "Pre-Eclair does not support multiple pointers");
            }
            return event.getY();
        }

        @Override
        public int findPointerIndex(MotionEvent event, int pointerId) {
            // Old devices do not have multi-touch, and therefore pointer ids are always 0
            if (pointerId == 0) {
                return 0;
            }
            // -1 is the "no pointer with this id" result, the same value the public
            // findPointerIndex documents.
            return -1;
        }

        @Override
        public int getPointerId(MotionEvent event, int pointerIndex) {
            if (pointerIndex != 0) {
                throw new IndexOutOfBoundsException(
                "Pre-Eclair does not support multiple pointers");
            }
            return 0;
        }

        @Override
        public float getX(MotionEvent event, int pointerIndex) {
            if (pointerIndex != 0) {
                throw new IndexOutOfBoundsException(
                "Pre-Eclair does not support multiple pointers");
            }
            return event.getX();
        }
    }

    /**
     * Delegates every call to MotionEventHoneycomb. The static block selects it from API 5, not
     * from Honeycomb.
     */
    public static class HoneycombImpl implements MotionEventImpl {
        @Override
        public int getPointerCount(MotionEvent event) {
            return MotionEventHoneycomb.getPointerCount(event);
        }

        @Override
        public float getY(MotionEvent event, int pointerIndex) {
            return MotionEventHoneycomb.getY(event, pointerIndex);
        }

        @Override
        public int findPointerIndex(MotionEvent event, int pointerId) {
            return MotionEventHoneycomb.findPointerIndex(event, pointerId);
        }

        @Override
        public int getPointerId(MotionEvent event, int pointerIndex) {
            return MotionEventHoneycomb.getPointerId(event, pointerIndex);
        }

        @Override
        public float getX(MotionEvent event, int pointerIndex) {
             return MotionEventHoneycomb.getX(event, pointerIndex);
          }
    }

    /**
     * IMPL is public and not final; assigning it changes the behaviour of every static helper.
     */
    public static MotionEventImpl IMPL;
    static {
        // API 5 and above get HoneycombImpl; below that BaseImpl reports a single pointer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
            IMPL = new HoneycombImpl();
        } else {
            IMPL = new BaseImpl();
        }
    }

    /**
     * Return the index of the pointer associated with the given pointer id for this
     * event, or -1 if there is no pointer with the given id.
     *
     * @param pointerId The identifier of a pointer.
     * @return The index of the pointer that currently has the specified id within this event.
     */
    public static int findPointerIndex(MotionEvent event, int pointerId) {
        return IMPL.findPointerIndex(event, pointerId);
    }

    /**
     * Return the index of the pointer that is changing in
     * an {@link #ACTION_POINTER_DOWN} or {@link #ACTION_POINTER_UP} event.
     */
    public static int getActionIndex(MotionEvent event) {
        // For action 0x0105 (a second pointer going down), (0x0105 & 0xff00) >> 8 gives 1. The
        // result is meaningful only for ACTION_POINTER_DOWN and ACTION_POINTER_UP.
        return (event.getAction() & MotionEventCompat.ACTION_POINTER_INDEX_MASK)
                >> MotionEventCompat.ACTION_POINTER_INDEX_SHIFT;
    }

    /**
     * Return the kind of action being performed, without the pointer index bits.
     */
    public static int getActionMasked(MotionEvent event) {
        // For action 0x0105, 0x0105 & 0xff gives 5, which is ACTION_POINTER_DOWN.
        return event.getAction() & MotionEventCompat.ACTION_MASK;
    }

    /**
     * Returns the number of pointers of data contained in this event.
     */
    public static int getPointerCount(MotionEvent event) {
        // Always 1 when BaseImpl is in use.
        return IMPL.getPointerCount(event);
    }

    /**
     * Returns the y coordinates for a given pointer index in this event.
     */
    public static float getY(MotionEvent event, int pointerIndex) {
        return IMPL.getY(event, pointerIndex);
    }

    /**
     * Gets the pointer identifier associated with a particular pointer
     * data index in this event.
     */
    public static int getPointerId(MotionEvent event, int pointerIndex) {
        return IMPL.getPointerId(event, pointerIndex);
    }

    /**
     * Returns the x coordinates for a given pointer index in this event.
     */
    public static float getX(MotionEvent event, int pointerIndex) {
        return IMPL.getX(event, pointerIndex);
    }
}
