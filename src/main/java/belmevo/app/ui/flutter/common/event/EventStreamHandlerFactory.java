/*
 * Factory for EventStreamHandler. The factory itself is a single lazily created instance held by a
 * nested class, while create and get each build a new handler on every call.
 */
package belmevo.app.ui.flutter.common.event;

import dagger.internal.Factory;

/**
 * 工厂类
 */
public final class EventStreamHandlerFactory implements Factory<EventStreamHandler> {

    public static EventStreamHandlerFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static EventStreamHandler create() {
        return new EventStreamHandler();
    }

    @Override
    public EventStreamHandler get() {
        return create();
    }

    private static final class Holder {
        private static final EventStreamHandlerFactory INSTANCE = new EventStreamHandlerFactory();
    }
}
