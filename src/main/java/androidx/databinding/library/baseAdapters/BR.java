/*
 * Variable ids for the base adapters library's layouts; each name has its own int, from 0 to 5.
 */
package androidx.databinding.library.baseAdapters;

public class BR {
    public static final int _all = 0;
    public static final int onClick = 1;
    public static final int summary = 2;
    public static final int text = 3;
    public static final int title = 4;
    public static final int titleColor = 5;
}
