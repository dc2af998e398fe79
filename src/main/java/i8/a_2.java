package i8;

import io.reactivex.Observable;

public abstract class a_2<T, R> extends Observable<R> {
    public a_2(Observable<T> source) {
        // A null source is rejected here; the source is not stored.
        if (source == null) {
            throw new NullPointerException("source is null");
        }
    }
}
