/*
 * Immutable holder of three values; of and create both call the constructor, and with equals and
 * hashCode inherited from Object, two triples are equal only when they are the same object.
 */
package belmevo.app.fundamental.Tools.tuple;

public class Triple<A, B, C> {
    public final A first;
    public final B second;
    public final C third;

    public Triple(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static <A, B, C> Triple<A, B, C> of(A first, B second, C third) {
        return new Triple<>(first, second, third);
    }

    public static <A, B, C> Triple<A, B, C> create(A first, B second, C third) {
        return new Triple<>(first, second, third);
    }
}
