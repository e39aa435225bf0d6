package app.binding;

import d.b.n0;
import d.l.v;

public abstract class PropertyCallback extends v.a {
    public Object source;

    public PropertyCallback(Object source) {
        this.source = source;
    }

    /**
     * Two callbacks are equal when their sources are equal; a null source throws here.
     */
    @Override
    public boolean equals(@n0 Object obj) {
        if (obj instanceof PropertyCallback) {
            PropertyCallback propertyCallback = (PropertyCallback) obj;
            return propertyCallback.source.equals(source);
        } else {
            return super.equals(obj);
        }
    }
}
