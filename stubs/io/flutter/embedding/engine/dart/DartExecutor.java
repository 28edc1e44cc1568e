// Stand-in for Flutter's embedding (an engine, not runnable here): a plain replacement whose
// channels hand each call to the registered handler, so that a test can play Flutter's side.
// Native code sends to the handlers Dart's side registered with setDartMessageHandler (a test);
// handleMessageFromDart hands a message from Dart's side to the native handler of its channel.
package io.flutter.embedding.engine.dart;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;

public class DartExecutor implements BinaryMessenger {
    private final Map<String, BinaryMessageHandler> nativeHandlers = new HashMap<>();
    private final Map<String, BinaryMessageHandler> dartHandlers = new HashMap<>();

    @Override
    public void send(String channel, ByteBuffer message) {
        send(channel, message, null);
    }

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        // Flutter sends to the Dart isolate; here a handler from setDartMessageHandler answers,
        // and with none the callback gets null at once.
        BinaryMessageHandler handler = dartHandlers.get(channel);
        if (handler != null) {
            handler.onMessage(message, callback != null ? callback : reply -> { });
        } else if (callback != null) {
            callback.reply(null);
        }
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            nativeHandlers.remove(channel);
        } else {
            nativeHandlers.put(channel, handler);
        }
    }

    public void setDartMessageHandler(String channel, BinaryMessageHandler handler) {
        dartHandlers.put(channel, handler);
    }

    public void handleMessageFromDart(String channel, ByteBuffer message, BinaryReply reply) {
        BinaryMessageHandler handler = nativeHandlers.get(channel);
        if (handler != null) {
            handler.onMessage(message, reply);
        } else {
            reply.reply(null);
        }
    }
}
