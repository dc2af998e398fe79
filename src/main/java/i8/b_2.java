package i8;

import y7.e_2;
import y7.g_2;

public final class b_2<T> extends e_2<T> {
    public b_2(g_2<T> source) {}
}
