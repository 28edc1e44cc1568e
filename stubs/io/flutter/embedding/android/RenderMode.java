// Stand-in for Flutter's embedding (an engine, not runnable here): a plain replacement whose
// channels hand each call to the registered handler, so that a test can play Flutter's side.
package io.flutter.embedding.android;

public enum RenderMode {
    surface, texture
}
