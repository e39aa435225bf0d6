/*
 * Shows a horizontally scrolling strip of module names with one of them highlighted. Each distinct
 * name becomes a fixed-width TextView followed by a divider inside one LinearLayout, while
 * moduleViews keeps only the labels, in the order they were added. selectedIndex points into that
 * list. The first label added becomes selected, and a click moves the selection by painting the
 * old label gray and the new one white.
 */
package com.wellevia.tool.console.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import console.log.Logger2;
import console.ui.ConsoleConfig;

import java.util.ArrayList;
import java.util.List;

public class ConsoleModuleView extends HorizontalScrollView implements View.OnClickListener {
    /**
     * Positions here differ from child positions in container, which interleaves dividers. With
     * modules A and B, the container holds A, divider, B, divider, while this list holds A, B.
     */
    public List<TextView> moduleViews;
    public LinearLayout container;

    /**
     * -1 means nothing is selected yet; addModule sets it to 0 when the first module arrives.
     */
    public int selectedIndex = -1;

    public ConsoleModuleView(Context context) {
        this(context, null);
    }

    public ConsoleModuleView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ConsoleModuleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        moduleViews = new ArrayList<>();
        init(context);
    }

    private void init(Context context) {
        container = new LinearLayout(context);
        container.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setBackgroundColor(ConsoleConfig.getInstance().getColorValue(context, "log_console_gray"));
        // A HorizontalScrollView accepts only one direct child, so every label and divider goes
        // into this container.
        addView(container);
    }

    private View createDivider() {
        View view = new View(getContext());
        int width = ConsoleConfig.getInstance().getDimenPixels(getContext(), "log_console_divider");
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(lp);
        view.setBackgroundColor(ConsoleConfig.getInstance().getColorValue(getContext(), "log_console_gray_dark"));
        return view;
    }

    private TextView createModuleView(String module) {
        TextView textView = new TextView(getContext());
        int width = ConsoleConfig.getInstance().getDimenPixels(getContext(), "log_console_module_width");
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width,
                ViewGroup.LayoutParams.MATCH_PARENT);
        textView.setLayoutParams(lp);
        textView.setGravity(Gravity.CENTER);
        textView.setText(module);
        textView.setTextColor(ConsoleConfig.getInstance().getColorValue(getContext(), "log_console_black"));
        textView.setTextSize(ConsoleConfig.getInstance().getDimensionValue(getContext(), "log_console_text_size_log", false));
        // All labels share this view as their click listener, and onClick tells them apart by
        // their text.
        textView.setOnClickListener(this);
        return textView;
    }

    public void addModule(final String module) {
        Logger2.debug("module = " + module);
        // TextUtils.isEmpty is true for both null and an empty string, so either one throws, after
        // the debug line above has already logged it.
        if (TextUtils.isEmpty(module)) {
            throw new NullPointerException("module name can't be null!!!");
        }
        // Names are compared exactly, so adding a name that already exists does nothing; this
        // keeps label texts unique, which onClick relies on to turn a text back into an index.
        for (TextView tv : moduleViews) {
            if (tv.getText().toString().equals(module)) {
                Logger2.debug(module + " is contained.");
                return;
            }
        }
        TextView textView = createModuleView(module);
        container.addView(textView);
        container.addView(createDivider());
        moduleViews.add(textView);
        // Only the first module ever added triggers a selection; later ones leave the current
        // selection alone.
        if (selectedIndex < 0) {
            selectedIndex = 0;
            updateSelection(-1, 0);
        }
    }

    @Override
    public void onClick(View v) {
        String moduleName = ((TextView) v).getText().toString();
        int index = -1;
        for (int i = 0; i < moduleViews.size(); i++) {
            TextView tv = moduleViews.get(i);
            if (moduleName.equals(tv.getText().toString())) {
                index = i;
                break;
            }
        }
        final int unselectedIndex;
        // A click on the label that is already selected, or on a text that is not found, leaves
        // nothing to repaint. For example, with A selected at 0, clicking B gives index 1, so
        // unselectedIndex becomes 0 and selectedIndex becomes 1.
        if (index > -1 && index != selectedIndex) {
            unselectedIndex = selectedIndex;
            selectedIndex = index;
        } else {
            unselectedIndex = -1;
        }
        if (unselectedIndex > -1) {
            updateSelection(unselectedIndex, selectedIndex);
        }
    }

    /**
     * Both indexes are range-checked, so -1 or an index past the end of the list is skipped;
     * addModule passes -1 here so that only the new selection is painted.
     */
    private void updateSelection(int unselectedIndex, int selectedIndex) {
        if (unselectedIndex > -1 && unselectedIndex < moduleViews.size()) {
            moduleViews.get(unselectedIndex).setBackgroundColor(ConsoleConfig.getInstance().getColorValue(getContext(), "log_console_gray"));
        }
        if (selectedIndex > -1 && selectedIndex < moduleViews.size()) {
            moduleViews.get(selectedIndex).setBackgroundColor(ConsoleConfig.getInstance().getColorValue(getContext(), "log_console_white"));
        }
    }
}
