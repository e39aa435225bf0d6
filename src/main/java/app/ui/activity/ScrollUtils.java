/*
 * Answers scroll and touch questions for views and moves the previous activity's window during a
 * swipe. Each canScroll method returns the caller's default when the view is null or the touch
 * lies outside it. Otherwise it asks the view whether it can scroll in that direction.
 * findScrollableChild searches a view tree depth-first for the first visible scrolling container.
 * The decor view methods use ActivityTracker to find the activity below the top one, then shift or
 * reset its horizontal translation.
 */
package app.ui.activity;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.core.view.ViewCompat;

public class ScrollUtils {
    public static boolean canScrollDown(View view, float x, float y, boolean defaultValue) {
        if (view == null || !isTouchInside(view, x, y)) {
            return defaultValue;
        }
        // Direction 1 asks whether more content lies below; -1 would ask about content above.
        return ViewCompat.canScrollVertically(view, 1);
    }

    public static boolean canScrollRight(View view, float x, float y, boolean defaultValue) {
        if (view == null || !isTouchInside(view, x, y)) {
            return defaultValue;
        }
        // A positive direction asks whether more content lies to the right.
        return ViewCompat.canScrollHorizontally(view, 1);
    }

    public static boolean canScrollLeft(View view, float x, float y, boolean defaultValue) {
        if (view == null || !isTouchInside(view, x, y)) {
            return defaultValue;
        }
        return ViewCompat.canScrollHorizontally(view, -1);
    }

    public static boolean canScrollUp(View view, float x, float y, boolean defaultValue) {
        if (view == null || !isTouchInside(view, x, y)) {
            return defaultValue;
        }
        return ViewCompat.canScrollVertically(view, -1);
    }

    public static boolean isTouchInside(View view, float x, float y) {
        Rect rect = new Rect();
        // x and y must use the same global coordinates as getGlobalVisibleRect, and casting to int
        // drops their fractional part.
        view.getGlobalVisibleRect(rect);
        return rect.contains((int) x, (int) y);
    }

    public static View findScrollableChild(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Children that are not VISIBLE are skipped together with everything inside them.
            if (child.getVisibility() == View.VISIBLE) {
                // A scrollable view is returned without searching inside it, so the first scroller
                // in tree order wins even over nested ones.
                if (isScrollable(child)) {
                    return child;
                } else if (child instanceof ViewGroup) {
                    View scrollableChild = findScrollableChild((ViewGroup) child);
                    if (scrollableChild != null) {
                        return scrollableChild;
                    }
                }
            }
        }

        return null;
    }

    public static boolean isScrollable(View child) {
        return child instanceof ScrollView
                || child instanceof HorizontalScrollView
                || child instanceof NestedScrollView
                || child instanceof AbsListView
                || child instanceof RecyclerView
                || child instanceof ViewPager
                || child instanceof WebView;
    }

    public static void resetDecorViewTranslation() {
        Activity parentActivity = ActivityTracker.getInstance().getPreviousActivity();
        if (parentActivity != null) {
            // Clears the offset set by translateDecorView.
            ViewCompat.setTranslationX(parentActivity.getWindow().getDecorView(), 0);
        }
    }

    // Shifts the previous activity's decor view left by up to a third of its width.
    public static void translateDecorView(float slidePercent) {
        Activity parentActivity = ActivityTracker.getInstance().getPreviousActivity();
        // An activity that is already finishing is left alone.
        if (parentActivity != null && !parentActivity.isFinishing()) {
            View decorView = parentActivity.getWindow().getDecorView();
            // With a width of 900, a slidePercent of 0 gives -300, 0.5 gives -150, and 1 gives 0.
            ViewCompat.setTranslationX(decorView, -(decorView.getMeasuredWidth() / 3.0f) * (1 - slidePercent));
        }
    }
}
