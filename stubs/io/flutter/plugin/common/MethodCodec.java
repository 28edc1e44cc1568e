// Stand-in for Flutter's embedding (an engine, not runnable here): a plain replacement whose
// channels hand each call to the registered handler, so that a test can play Flutter's side.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface MethodCodec {
    ByteBuffer encodeMethodCall(MethodCall methodCall);

    MethodCall decodeMethodCall(ByteBuffer methodCall);

    ByteBuffer encodeSuccessEnvelope(Object result);

    ByteBuffer encodeErrorEnvelope(String errorCode, String errorMessage, Object errorDetails);

    Object decodeEnvelope(ByteBuffer envelope);
}
