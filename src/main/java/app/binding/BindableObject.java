package app.binding;

import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;

public class BindableObject extends BaseObservable {

    /**
     * Registers with this object as the source, so a second registration from the same source is
     * treated as equal.
     */
    public void addCallback(Observable.OnPropertyChangedCallback callback) {
        registerCallback(this, callback);
    }


    public void registerCallback(Object object, Observable.OnPropertyChangedCallback callback) {
        // The wrapper carries the source, and PropertyCallback equality by source lets removal
        // match by source instead of by instance.
        addOnPropertyChangedCallback(new PropertyCallback(object) {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                callback.onPropertyChanged(sender, propertyId);
            }
        });

    }
}
