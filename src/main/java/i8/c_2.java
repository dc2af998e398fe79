package i8;

import y7.e_2;

public final class c_2<T> extends AbstractObservableWithUpstream<T, T> {
    public c_2(e_2<T> source) {
        // A null source fails with NullPointerException from the check in AbstractObservableWithUpstream.
        super(source);
    }
}
