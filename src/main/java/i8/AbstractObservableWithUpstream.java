/*
 * Rejects a null source with NullPointerException when constructed.
 */
package i8;

import io.reactivex.Observable;

public abstract class AbstractObservableWithUpstream<T, R> extends Observable<R> {
    public AbstractObservableWithUpstream(Observable<T> source) {
        if (source == null) {
            throw new NullPointerException("source is null");
        }
    }
}
