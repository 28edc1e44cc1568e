/*
 * Converts one value of type A into one of type B.
 */
package belmevo.app.fundamental.Tools;

public interface Transformer<A, B> {
    B transform(A source);
}
