// Stand-in for Flutter's embedding (an engine, not runnable here): a plain replacement whose
// channels hand each call to the registered handler, so that a test can play Flutter's side.
// Dart's side listens with the method call "listen" (and stops with "cancel"); events go to it as
// success envelopes on the channel.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public final class EventChannel {
    private final BinaryMessenger messenger;
    private final String name;
    private final MethodCodec codec;

    public EventChannel(BinaryMessenger messenger, String name, MethodCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void setStreamHandler(final StreamHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (ByteBuffer message, BinaryMessenger.BinaryReply reply) -> {
            MethodCall call = codec.decodeMethodCall(message);
            // A repeated listen skips Flutter's cancel of the earlier stream, and onListen
            // exceptions are not sent back as error envelopes.
            if ("listen".equals(call.method)) {
                handler.onListen(call.arguments, event -> messenger.send(name, codec.encodeSuccessEnvelope(event), null));
                reply.reply(codec.encodeSuccessEnvelope(null));
            } else if ("cancel".equals(call.method)) {
                handler.onCancel(call.arguments);
                reply.reply(codec.encodeSuccessEnvelope(null));
            } else {
                reply.reply(null);
            }
        });
    }

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    public interface EventSink {
        void success(Object event);
    }
}
