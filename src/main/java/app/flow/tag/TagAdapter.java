/*
 * Supplies items, their views and the selected positions to a FlowLayout. A single
 * OnDataChangedListener is registered, and notifyDataChanged hands it the current item list. Every
 * selection change made through setSelectedPositions or setSelectedIndices sends that
 * notification. Subclasses implement getView and may override isSelected to mark items selected by
 * default.
 */
package app.flow.tag;

import android.view.View;

import com.brimemex.focuscafe.widget.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {

    public List<T> items;

    public OnDataChangedListener listener;

    /**
     * getSelectedPositions returns this set itself, and edits made through that reference do not
     * notify the listener.
     */
    public HashSet<Integer> selectedPositions = new HashSet<>();

    public TagAdapter(List<T> items) {
        // The caller's list is kept as it is, so later changes to it show up after
        // notifyDataChanged.
        this.items = items;
    }

    public TagAdapter(T[] items) {
        // Copies into an ArrayList because the list from Arrays.asList has a fixed size.
        this.items = new ArrayList<>(Arrays.asList(items));
    }

    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public T getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return items.get(position);
    }

    public HashSet<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    /**
     * Notify adapter's data at UI is changed.
     */
    public void notifyDataChanged() {
        // Only one listener is kept; with none registered, this call does nothing.
        if (listener != null) {
            listener.onDataChanged(items);
        }
    }

    /**
     * The item of {@link FlowLayout} at the specific position whether selected default.
     */
    public boolean isSelected(int position, T item) {
        // By default nothing is preselected; subclasses return true for the items they want
        // selected.
        return false;
    }

    /**
     * Get {@link View} of the specific position for {@link FlowLayout}.
     *
     * @param parent The parent view of Item.
     */
    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * Register the listener which will listen for items' refreshed at UI.
     */
    public void setOnDataChangedListener(OnDataChangedListener listener) {
        this.listener = listener;
    }

    public void setSelectedPositions(Collection<Integer> intSet) {
        // The new positions replace the old ones instead of adding to them, and a null collection
        // leaves nothing selected.
        selectedPositions.clear();
        if (intSet != null) {
            selectedPositions.addAll(intSet);
        }
        notifyDataChanged();
    }

    public void setSelectedIndices(int... intArray) {
        Set<Integer> addSet = new HashSet<>();
        // Duplicates collapse, so setSelectedIndices(1, 1, 3) selects {1, 3}. The values are not
        // checked against getCount.
        for (int intValue : intArray) {
            addSet.add(intValue);
        }
        setSelectedPositions(addSet);
    }

    public interface OnDataChangedListener<T> {
        void onDataChanged(List<T> t);
    }
}
