/*
 * Stands in for the Dart side of a Flutter engine in tests. call encodes a method call with the
 * JSON method codec and hands it to the engine on the bridge channel as if Dart had sent it. It
 * then blocks in await until the reply callback has stored either a decoded value, the exception
 * thrown for an error envelope, or NOT_IMPLEMENTED. listen first installs a handler on the event
 * channel and then sends a listen call, so every native message that follows is decoded into
 * events.
 */
package belmevo.app.ui.flutter.common;

import static belmevo.app.TestSupport.await;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.JSONMethodCodec;
import io.flutter.plugin.common.MethodCall;

/** Plays Flutter's side of an engine's channels in tests. */
public class FlutterSide {
    public static final Object NOT_IMPLEMENTED = new Object();
    /**
     * A private sentinel that no decoded reply can equal, not even null, so await can tell when a
     * reply has arrived even if its value is null.
     */
    private static final Object PENDING = new Object();
    private final DartExecutor dart;
    public final List<Object> events = new ArrayList<>();

    public FlutterSide(FlutterEngine engine) {
        dart = engine.getDartExecutor();
    }

    /** Invokes the bridge as Dart would; the reply's value, or the FlutterException of an error. */
    public Object call(String method, Object arguments) {
        // A one-element array lets the callback lambda write the result; it holds PENDING until
        // the engine answers.
        final Object[] reply = {PENDING};
        dart.handleMessageFromDart("yq_plugin_bridge", JSONMethodCodec.INSTANCE.encodeMethodCall(new MethodCall(method, arguments)), r -> {
            try {
                // A null reply buffer means no handler answered the method. decodeEnvelope throws
                // for an error envelope, and that exception becomes the returned value.
                reply[0] = r == null ? NOT_IMPLEMENTED : JSONMethodCodec.INSTANCE.decodeEnvelope(r);
            } catch (RuntimeException e) {
                reply[0] = e;
            }
        });
        await(() -> reply[0] != PENDING);
        return reply[0];
    }

    public Object call(String method, String module, String function, Object params) throws Exception {
        return call(method, new JSONObject().put("module", module).put("function", function).put("params", params));
    }

    /** Listens on the native-to-Flutter event channel; events land in {@link #events}. */
    public void listen() {
        String channel = "com.belmevo.app.nativeToFlutter";
        // The handler never answers the message and decodes each one as a success envelope.
        dart.setDartMessageHandler(channel, (message, reply) -> events.add(JSONMethodCodec.INSTANCE.decodeEnvelope(message)));
        dart.handleMessageFromDart(channel, JSONMethodCodec.INSTANCE.encodeMethodCall(new MethodCall("listen", null)), r -> { });
    }
}
