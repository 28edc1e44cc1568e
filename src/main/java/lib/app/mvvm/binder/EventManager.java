/*
 * Feeds view binders the current and later values of a view model's observable fields and its
 * one-shot UI events. Fields are watched through property-change callbacks, events through the
 * lifecycle owner given at construction.
 */
package lib.app.mvvm.binder;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;

import belmevo.app.fundamental.Tools.SingleUIEvent;

/**
 * Hands a view binder the changes of a view model's observables and events.
 */
public class EventManager {
    public interface Listener<T> {
        /**
         * The returned array is ignored by both observe methods.
         */
        EventManager[] onChanged(T value);
    }

    private final LifecycleOwner owner;

    public EventManager(LifecycleOwner owner) {
        this.owner = owner;
    }

    /** Calls the listener with the current value now and with every later one. */
    public <T> void observe(final ObservableField<T> field, final Listener<T> listener) {
        field.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Reads the field again instead of using the callback's arguments, so the listener
                // gets the field's value at that moment.
                listener.onChanged(field.get());
            }
        });
        listener.onChanged(field.get());
    }

    public <T> void observeEvent(SingleUIEvent<T> event, final Listener<T> listener) {
        // The listener runs only while the owner's lifecycle allows the event to be observed.
        event.observe(owner, listener::onChanged);
    }
}
