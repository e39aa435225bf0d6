package app.binding;

import d.l.v;

public class BindableObject extends d.l.a {

    /**
     * Registers with this object as the source, so a second registration from the same source is
     * treated as equal.
     */
    public void addCallback(v.a callback) {
        registerCallback(this, callback);
    }


    public void registerCallback(Object object, v.a callback) {
        // The wrapper carries the source, and PropertyCallback equality by source lets removal
        // match by source instead of by instance.
        addOnPropertyChangedCallback(new PropertyCallback(object) {
            @Override
            public void b(v sender, int propertyId) {
                callback.b(sender, propertyId);
            }
        });

    }
}
