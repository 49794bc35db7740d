/*
 * Four shared zero-length long arrays, each a separate object, so identity comparisons can tell
 * them apart.
 */
package app.util;

public final class EmptyLongArrays {
    public static final long[] emptyLongsFirst = new long[0];
    public static final long[] emptyLongsSecond = new long[0];
    public static final long[] emptyLongsThird = new long[0];
    public static final long[] emptyLongsFourth = new long[0];
}
