package t8;

import java.net.ProtocolException;

import javax.annotation.Nullable;

import p8.b0_2;
import p8.f0_2;

import z8.y_2;
import z8.z_2;

/**
 * Stream contract for writing requests and reading responses. Only f and g declare checked
 * exceptions.
 */
public interface c_2 {
    y_2 a(b0_2 request, long contentLength);

    z_2 b(f0_2 response);

    void c();

    void cancel();

    void d();

    long e(f0_2 response);

    void f(b0_2 request) throws v8.a_2;

    /**
     * Callers must handle a null result.
     */
    @Nullable
    f0_2.a_2 g(boolean expectContinue) throws ProtocolException;

    s8.e_2 h();
}
