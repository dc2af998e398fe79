/*
 * Observable subclass whose constructor takes a g_2 source.
 */
package i8;

import io.reactivex.Observable;
import y7.g_2;

public final class b_2<T> extends Observable<T> {
    public b_2(g_2<T> source) {}
}
