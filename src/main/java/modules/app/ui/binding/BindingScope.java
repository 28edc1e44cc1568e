/*
 * Ties data binding field observers to a scope's lifetime: each observe or bind call goes through
 * watch, which registers one property callback on every given field and records a disposer with
 * add. Callbacks may return child scopes, which the next run or the scope's dispose releases, so
 * nested bindings end with their parent. Disposers run in reverse order of registration.
 */
package modules.app.ui.binding;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * Observes fields for one bind: each callback runs with the current values at subscription (except
 * observeEvent) and on every change; the scopes a callback returns are disposed before it runs
 * again. dispose() stops everything.
 */
public class BindingScope {

    public interface Callback<T> {
        BindingScope[] onChanged(T value);
    }

    public interface Callback2<A, B> {
        BindingScope[] onChanged(A a, B b);
    }

    public interface Callback4<A, B, C, D> {
        BindingScope[] onChanged(A a, B b, C c, D d);
    }

    public interface FieldCallback<T> {
        BindingScope[] apply(T value);
    }

    public interface FieldPairCallback<A, B> {
        BindingScope[] apply(A a, B b);
    }

    /**
     * Disposers in registration order; dispose runs them newest first.
     */
    private final List<Runnable> disposables = new ArrayList<>();

    public void add(Runnable onDispose) {
        disposables.add(onDispose);
    }

    public void dispose() {
        // Copying and clearing first means a second dispose does nothing, and disposers added
        // while these run wait for the next call.
        List<Runnable> list = new ArrayList<>(disposables);
        disposables.clear();
        for (int i = list.size() - 1; i >= 0; i--) {
            list.get(i).run();
        }
    }

    /**
     * A null array or null entries are skipped, so callbacks may return null when they create
     * nothing.
     */
    private static void disposeAll(BindingScope[] scopes) {
        if (scopes != null) {
            for (BindingScope scope : scopes) {
                if (scope != null) {
                    scope.dispose();
                }
            }
        }
    }

    private void watch(boolean emitNow, final Supplier<BindingScope[]> call, final Observable... fields) {
        // One-element array so the lambdas can replace the current children; it holds the scopes
        // from the latest run.
        final BindingScope[][] children = new BindingScope[1][];
        final Runnable run = () -> {
            disposeAll(children[0]);
            children[0] = call.get();
        };
        // One callback is shared by every field, so a change in any of them reruns the callback
        // with all fields' current values.
        final Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                run.run();
            }
        };
        for (Observable field : fields) {
            field.addOnPropertyChangedCallback(callback);
        }
        // Undoing the subscription also disposes the last children, so nothing from this watch
        // outlives the scope.
        add(() -> {
            for (Observable field : fields) {
                field.removeOnPropertyChangedCallback(callback);
            }
            disposeAll(children[0]);
        });
        if (emitNow) {
            run.run();
        }
    }

    public <T> void observe(final ObservableField<T> field, final Callback<T> callback) {
        watch(true, () -> callback.onChanged(field.get()), field);
    }

    public <T> void observeEvent(final ObservableField<T> field, final Callback<T> callback) {
        // Passing false skips the first run, so only later changes reach the callback.
        watch(false, () -> callback.onChanged(field.get()), field);
    }

    public <A, B> void observeBoth(final ObservableField<A> a, final ObservableField<B> b, final Callback2<A, B> callback) {
        watch(true, () -> callback.onChanged(a.get(), b.get()), a, b);
    }

    public <A, B, C, D> void observe(final ObservableField<A> a, final ObservableField<B> b, final ObservableField<C> c,
                                     final ObservableField<D> d, final Callback4<A, B, C, D> callback) {
        watch(true, () -> callback.onChanged(a.get(), b.get(), c.get(), d.get()), a, b, c, d);
    }

    public <T> void bind(final ObservableField<T> field, final FieldCallback<T> callback) {
        watch(true, () -> callback.apply(field.get()), field);
    }

    public <A, B> void bind(final ObservableField<A> a, final ObservableField<B> b, final FieldPairCallback<A, B> callback) {
        watch(true, () -> callback.apply(a.get(), b.get()), a, b);
    }
}
