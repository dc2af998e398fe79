/*
 * Performs the last step of a call on the chain's exchange. It writes the request headers, writes
 * the body when the method permits one and the body is non-null, finishes the request, and reads
 * the response headers. It then wraps the response body as a stream backed by the connection. Each
 * IOException from a codec step is first recorded with exchange.trackFailure and then rethrown. On
 * Connection: close it stops new exchanges on the connection, and it rejects 204 and 205 responses
 * that report a positive Content-Length.
 */
package t8;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.logging.Logger;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import okio.Okio;
import okio.RealBufferedSink;
import okio.RealBufferedSource;
import okio.Sink;
import okio.Source;

public final class CallServerInterceptor implements Interceptor {
    public final boolean forWebSocket;

    public CallServerInterceptor(boolean forWebSocket) {
        this.forWebSocket = forWebSocket;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) {
        try {
            okhttp3.internal.http.RealInterceptorChain realChain = (okhttp3.internal.http.RealInterceptorChain) chain;
            okhttp3.internal.connection.Exchange exchange = realChain.exchange;
            // The chain must already carry an exchange; without one there is no codec to write
            // through, so the call stops with IllegalStateException.
            if (exchange == null) throw new IllegalStateException();
            Request request = realChain.request;

            // Taken before the headers are written; it becomes sentRequestAtMillis on the response
            // builder, and again on the rebuilt builder after a 100 response.
            long sentRequestMillis = System.currentTimeMillis();
            try {
                // These eventListener.getClass() calls only dereference the listener, so a null
                // listener fails with NullPointerException; no listener method is invoked.
                exchange.eventListener.getClass();
                exchange.codec.writeRequestHeaders(request);
                exchange.eventListener.getClass();
            } catch (IOException e) {
                exchange.eventListener.getClass();
                // The failure is recorded on the exchange before it is rethrown; the codec steps
                // below follow the same pattern.
                exchange.trackFailure(e);
                throw e;
            }

            Response.Builder responseBuilder = null;
            // Cleared only when the 100-continue path has already read response headers; it gates
            // the listener access just before the final header read.
            boolean invokeStartEvent = true;
            // A body is written only when okhttp3.internal.http.HttpMethod.permitsRequestBody accepts request.method and the request has a body.
            if (okhttp3.internal.http.HttpMethod.permitsRequestBody(request.method) && request.body != null) {
                // With Expect: 100-continue the headers are flushed and the server's answer is
                // read before any body is sent. A null builder lets the body be written below; a
                // non-null builder means the server answered early, and the body is skipped.
                if ("100-continue".equalsIgnoreCase(request.headers.get("Expect"))) {
                    try {
                        // keeps the IOException catch below valid
                        if (false) {
                            throw (IOException) null;
                        }
                        exchange.codec.flushRequest();
                    } catch (IOException e) {
                        exchange.eventListener.getClass();
                        exchange.trackFailure(e);
                        throw e;
                    }
                    exchange.eventListener.getClass();
                    responseBuilder = exchange.readResponseHeaders(true);
                    invokeStartEvent = false;
                }
                if (responseBuilder == null) {
                    request.body.getClass();
                    // The body is written through a buffered sink and closed, so all its bytes
                    // reach the codec before finishRequest.
                    Sink requestBodyOut = exchange.createRequestBody(request, false);
                    Logger okioLogger = Okio.logger;
                    RealBufferedSink bufferedRequestBody = new RealBufferedSink(requestBodyOut);
                    request.body.writeTo(bufferedRequestBody);
                    bufferedRequestBody.close();
                } else {
                    // The request side is marked done without a body; on a connection that is not
                    // multiplexed, noNewExchanges keeps later calls off it.
                    exchange.transmitter.exchangeMessageDone(exchange, true, false, null);
                    if (!exchange.connection().isMultiplexed()) {
                        exchange.codec.connection().noNewExchanges();
                    }
                }
            } else {
                // A request with no body to send marks its request side done at once.
                exchange.transmitter.exchangeMessageDone(exchange, true, false, null);
            }

            try {
                if (false) {
                    throw (IOException) null;
                }
                exchange.codec.finishRequest();
            } catch (IOException e) {
                exchange.eventListener.getClass();
                exchange.trackFailure(e);
                throw e;
            }

            if (invokeStartEvent) exchange.eventListener.getClass();

            if (responseBuilder == null) {
                // Runs whenever headers were not already read on the 100-continue path;
                // expectContinue is false here.
                responseBuilder = exchange.readResponseHeaders(false);
            }

            responseBuilder.request = request;
            responseBuilder.handshake = exchange.connection().handshake;
            responseBuilder.sentRequestAtMillis = sentRequestMillis;
            responseBuilder.receivedResponseAtMillis = System.currentTimeMillis();
            Response modifiedResponse = responseBuilder.build();
            int modifiedResponseCode = modifiedResponse.code;
            // An interim 100 is dropped and the next header block is read, with timestamps set
            // again; for example, 100 then 200 yields the 200 response.
            if (modifiedResponseCode == 100) {
                responseBuilder = exchange.readResponseHeaders(false);
                responseBuilder.request = request;
                responseBuilder.handshake = exchange.connection().handshake;
                responseBuilder.sentRequestAtMillis = sentRequestMillis;
                responseBuilder.receivedResponseAtMillis = System.currentTimeMillis();
                modifiedResponse = responseBuilder.build();
                modifiedResponseCode = modifiedResponse.code;
            }

            exchange.eventListener.getClass();
            // A 101 upgrade on a WebSocket call gets the fixed body okhttp3.internal.Util.EMPTY_RESPONSE instead of a
            // stream.
            if (forWebSocket && modifiedResponseCode == 101) {
                responseBuilder = new Response.Builder(modifiedResponse);
                responseBuilder.body = okhttp3.internal.Util.EMPTY_RESPONSE;
            } else {
                responseBuilder = new Response.Builder(modifiedResponse);
                okhttp3.internal.http.RealResponseBody responseBody;
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    exchange.eventListener.getClass();
                    String contentType = modifiedResponse.headers.get("Content-Type");
                    // The length reported by the codec bounds the ResponseBodySource, which is
                    // buffered, so the body is streamed from the connection later rather than read
                    // here.
                    long contentLength = exchange.codec.reportedContentLength(modifiedResponse);
                    Source source = exchange.codec.openResponseBodySource(modifiedResponse);
                    okhttp3.internal.connection.Exchange.ResponseBodySource responseSource = exchange.new ResponseBodySource(source, contentLength);
                    Logger okioLogger = Okio.logger;
                    RealBufferedSource bufferedSource = new RealBufferedSource(responseSource);
                    responseBody = new okhttp3.internal.http.RealResponseBody(contentType, contentLength, bufferedSource);
                } catch (IOException e) {
                    exchange.eventListener.getClass();
                    exchange.trackFailure(e);
                    throw e;
                }
                responseBuilder.body = responseBody;
            }

            Response modifiedResponse1 = responseBuilder.build();
            // Connection: close on either the request or the response leads to connection().noNewExchanges().
            if (!"close".equalsIgnoreCase(modifiedResponse1.request.headers.get("Connection"))) {
                String connectionHeader = modifiedResponse1.headers.get("Connection");
                if ("close".equalsIgnoreCase(connectionHeader)) {
                    exchange.codec.connection().noNewExchanges();
                }
            } else {
                exchange.codec.connection().noNewExchanges();
            }

            // A 204 or 205 response must carry no body; for example, a 204 reporting 12 bytes
            // throws "HTTP 204 had non-zero Content-Length: 12", while a length of zero or below
            // passes.
            if ((modifiedResponseCode == 204 || modifiedResponseCode == 205) && modifiedResponse1.body.contentLength() > 0L) {
                StringBuilder sb = new StringBuilder();
                sb.append("HTTP ");
                sb.append(modifiedResponseCode);
                sb.append(" had non-zero Content-Length: ");
                sb.append(modifiedResponse1.body.contentLength());
                throw new ProtocolException(sb.toString());
            }
            return modifiedResponse1;
        } catch (Throwable thrown) {
            // Every throwable, including a checked IOException or ProtocolException, leaves
            // intercept unchanged; sneakyThrow never returns, so the throw keyword only satisfies
            // the language's flow rules.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the cast is unchecked and the
        // original throwable is thrown as it is.
        throw (T) thrown;
    }
}
