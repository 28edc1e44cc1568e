/*
 * The loaded flag, not the value, marks the cache, so a null from load is cached too; after
 * invalidate, the next get calls load again.
 */
package belmevo.app.uikit.utils;

import androidx.databinding.ObservableField;

/**
 * 首次 get 时加载并缓存; invalidate 丢掉缓存并通知观察者
 */
public abstract class CacheField<T> extends ObservableField<T> {
    private boolean loaded;
    private T value;

    protected abstract T load();

    @Override
    public T get() {
        if (!loaded) {
            value = load();
            loaded = true;
        }
        return value;
    }

    public void invalidate() {
        loaded = false;
        notifyChange();
    }
}
