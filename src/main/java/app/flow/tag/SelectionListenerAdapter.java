/*
 * Implements every SelectionListener callback as an empty method, so subclasses override only the
 * events they need.
 */
package app.flow.tag;

import android.view.View;

import java.util.Set;

public class SelectionListenerAdapter implements SelectionListener {

    @Override
    public void onItemSelected(int position, View view) {
    }

    @Override
    public void onItemDeselected(int position, View view) {
    }

    @Override
    public void onSelectionChanged(Set<Integer> selectedPositions) {
    }
}
