package app.binding;

import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;

public class BindableObject extends BaseObservable {

    /**
     * Registers with the callback itself as the source, so only a second registration of the same
     * callback is treated as equal.
     */
    public void addCallback(Observable.OnPropertyChangedCallback callback) {
        registerCallback(callback, callback);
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
