package i8;

import io.reactivex.Observable;

public final class c_2<T> extends AbstractObservableWithUpstream<T, T> {
    public c_2(Observable<T> source) {
        // A null source fails with NullPointerException from the check in AbstractObservableWithUpstream.
        super(source);
    }
}
