/*
 * Each helper walks its source once, in order, and treats a null source as empty.
 */
package belmevo.app.fundamental.Tools;

import java.util.ArrayList;
import java.util.List;

/** List map and filter helpers; results are always new ArrayLists. */
public final class ListTransforms {

    public interface Converter<A, B> {
        B convert(A source);
    }

    /** Callers implement one of the two names. */
    public interface ModelFilter<T> {
        /**
         * Each default forwards to the other, so an implementation overrides one of them; filter
         * always calls accept.
         */
        default boolean accept(T item) {
            return matches(item);
        }

        default boolean matches(T item) {
            return accept(item);
        }
    }

    private ListTransforms() {
    }

    /**
     * The converter runs once per item in order, and a null element is passed to it as is.
     */
    public static <A, B> List<B> map(List<A> source, Converter<A, B> converter) {
        ArrayList<B> result = new ArrayList<>();
        if (source != null) {
            for (A item : source) {
                result.add(converter.convert(item));
            }
        }
        return result;
    }

    public static <A, B> List<B> transform(List<A> source, Converter<A, B> converter) {
        return map(source, converter);
    }

    /**
     * A null filter keeps every item; for example [1, 2, 3] with a filter accepting x > 1 gives
     * [2, 3].
     */
    public static <T> List<T> filter(List<T> source, ModelFilter<T> filter) {
        ArrayList<T> result = new ArrayList<>();
        if (source != null) {
            for (T item : source) {
                if (filter == null || filter.accept(item)) {
                    result.add(item);
                }
            }
        }
        return result;
    }
}
