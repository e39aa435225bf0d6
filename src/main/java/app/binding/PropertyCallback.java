/*
 * Abstract property-change callback that carries a source object and equals any other
 * PropertyCallback whose source equals its own, so separate wrappers built around the same source
 * compare equal.
 */
package app.binding;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;

public abstract class PropertyCallback extends Observable.OnPropertyChangedCallback {
    public Object source;

    public PropertyCallback(Object source) {
        this.source = source;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof PropertyCallback) {
            PropertyCallback propertyCallback = (PropertyCallback) obj;
            return propertyCallback.source.equals(source);
        } else {
            return super.equals(obj);
        }
    }
}
