package i8;

import y7.e_2;

public abstract class a_2<T, R> extends e_2<R> {
    public a_2(e_2<T> source) {
        // A null source is rejected here; the source is not stored.
        if (source == null) {
            throw new NullPointerException("source is null");
        }
    }
}
