/*
 * A callback for selection events: one item selected or deselected at a position, and the full set
 * of selected positions after a change.
 */
package app.flow.tag;

import android.view.View;

import java.util.Set;

public interface SelectionListener {

    void onItemSelected(int position, View view);

    void onItemDeselected(int position, View view);

    void onSelectionChanged(Set<Integer> selectedPositions);
}
