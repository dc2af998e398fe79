/*
 * The interceptor calls writeRequestHeaders first, then flushRequest and createRequestBody when a
 * body is sent, then finishRequest and readResponseHeaders, and last reportedContentLength and
 * openResponseBodySource.
 */
package t8;

import java.net.ProtocolException;

import javax.annotation.Nullable;

import okhttp3.Request;
import okhttp3.Response;

import okio.Sink;
import okio.Source;

/**
 * Stream contract for writing requests and reading responses. Only writeRequestHeaders and readResponseHeaders declare checked
 * exceptions.
 */
public interface ExchangeCodec {
    Sink createRequestBody(Request request, long contentLength);

    Source openResponseBodySource(Response response);

    void finishRequest();

    void cancel();

    void flushRequest();

    long reportedContentLength(Response response);

    void writeRequestHeaders(Request request) throws v8.a_2;

    /**
     * A null return after expectContinue true is taken by the interceptor as the signal to send
     * the body.
     */
    @Nullable
    Response.Builder readResponseHeaders(boolean expectContinue) throws ProtocolException;

    okhttp3.internal.connection.RealConnection connection();
}
