/*
 * Pushes native events to Flutter over a JSON event channel. attach registers this object as the
 * stream handler. Flutter's listen and cancel then set and clear the sink, and send wraps each
 * event in a one-entry map from action to params.
 */
package belmevo.app.ui.flutter.common.event;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.JSONMethodCodec;

import java.util.Map;

import lib.core.foundation.log.Logger;

public class EventStreamHandler implements EventChannel.StreamHandler {

    /**
     * Set while Flutter listens; before it starts and after it cancels, send drops events.
     */
    private EventChannel.EventSink eventSink;

    public void send(String action, Map<String, ?> params) {
        if (eventSink == null) {
            Logger.warn("FlutterChannelInvoker", "eventSink is null");
            return;
        }
        // Map.of rejects null keys and values, so action and params must be non-null. For example,
        // send("login", {"id": 1}) emits {"login": {"id": 1}}.
        eventSink.success(Map.of(action, params));
    }

    public void attach(BinaryMessenger messenger) {
        // Each call creates a new channel on the given messenger with this same handler.
        final EventChannel channel = new EventChannel(messenger, "com.belmevo.app.nativeToFlutter", JSONMethodCodec.INSTANCE);
        channel.setStreamHandler(this);
    }

    @Override
    public void onListen(Object arguments, EventChannel.EventSink events) {
        eventSink = events;
    }

    @Override
    public void onCancel(Object arguments) {
        eventSink = null;
    }
}
