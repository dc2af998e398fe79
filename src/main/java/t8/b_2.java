package t8;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.logging.Logger;

import p8.b0_2;
import p8.f0_2;
import p8.v_2;

import z8.p_2;
import z8.t_2;
import z8.u_2;
import z8.y_2;
import z8.z_2;

/**
 * Produces the response itself from the exchange instead of passing the chain on.
 */
public final class b_2 implements v_2 {
    public final boolean forWebSocket;

    public b_2(boolean forWebSocket) {
        this.forWebSocket = forWebSocket;
    }

    @Override
    public f0_2 a(v_2.a_2 chain) {
        try {
            f_2 realChain = (f_2) chain;
            s8.c_2 exchange = realChain.c;
            // An exchange is required; a chain without one fails with IllegalStateException.
            if (exchange == null) throw new IllegalStateException();
            b0_2 request = realChain.e;

            // Taken before the headers are written, and stored as the sent time on every response
            // built below.
            long sentRequestMillis = System.currentTimeMillis();
            try {
                exchange.b_4.getClass();
                exchange.d.f(request);
                exchange.b_4.getClass();
            } catch (IOException e) {
                exchange.b_4.getClass();
                exchange.e(e);
                throw e;
            }

            f0_2.a_2 responseBuilder = null;
            boolean invokeStartEvent = true;
            // A body is written only when c1.b_2.a accepts request.b_4 and the request has a body.
            if (c1.b_2.a(request.b_4) && request.d != null) {
                // With Expect: 100-continue, a response is read before the body. A non-null
                // builder from that read means the body is never sent.
                if ("100-continue".equalsIgnoreCase(request.c.c("Expect"))) {
                    try {
                        // keeps the IOException catch below valid
                        if (false) {
                            throw (IOException) null;
                        }
                        exchange.d.d();
                    } catch (IOException e) {
                        exchange.b_4.getClass();
                        exchange.e(e);
                        throw e;
                    }
                    exchange.b_4.getClass();
                    responseBuilder = exchange.d(true);
                    // The start event was already covered by the early read, so it is not raised
                    // again below.
                    invokeStartEvent = false;
                }
                if (responseBuilder == null) {
                    request.d.getClass();
                    y_2 requestBodyOut = exchange.c(request, false);
                    Logger okioLogger = p_2.a;
                    t_2 bufferedRequestBody = new t_2(requestBodyOut);
                    request.d.c(bufferedRequestBody);
                    bufferedRequestBody.close();
                } else {
                    exchange.a.d(exchange, true, false, null);
                    if (!exchange.b().g()) {
                        exchange.d.h().i();
                    }
                }
            } else {
                exchange.a.d(exchange, true, false, null);
            }

            try {
                if (false) {
                    throw (IOException) null;
                }
                exchange.d.c();
            } catch (IOException e) {
                exchange.b_4.getClass();
                exchange.e(e);
                throw e;
            }

            if (invokeStartEvent) exchange.b_4.getClass();

            if (responseBuilder == null) {
                responseBuilder = exchange.d(false);
            }

            responseBuilder.a = request;
            responseBuilder.e = exchange.b().f;
            responseBuilder.k = sentRequestMillis;
            responseBuilder.l = System.currentTimeMillis();
            f0_2 modifiedResponse = responseBuilder.a();
            int modifiedResponseCode = modifiedResponse.g;
            // An interim 100 is dropped once and the next response read replaces it, with the same
            // fields stamped again.
            if (modifiedResponseCode == 100) {
                responseBuilder = exchange.d(false);
                responseBuilder.a = request;
                responseBuilder.e = exchange.b().f;
                responseBuilder.k = sentRequestMillis;
                responseBuilder.l = System.currentTimeMillis();
                modifiedResponse = responseBuilder.a();
                modifiedResponseCode = modifiedResponse.g;
            }

            exchange.b_4.getClass();
            // A 101 upgrade on a WebSocket call gets the fixed body q8.e_2.d_4 instead of a
            // stream.
            if (forWebSocket && modifiedResponseCode == 101) {
                responseBuilder = new f0_2.a_2(modifiedResponse);
                responseBuilder.g = q8.e_2.d_4;
            } else {
                responseBuilder = new f0_2.a_2(modifiedResponse);
                g_2 responseBody;
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    exchange.b_4.getClass();
                    String contentType = modifiedResponse.j.c("Content-Type");
                    long contentLength = exchange.d.e(modifiedResponse);
                    z_2 source = exchange.d.b(modifiedResponse);
                    s8.c_2.b_2 responseSource = exchange.new b_2(source, contentLength);
                    Logger okioLogger = p_2.a;
                    u_2 bufferedSource = new u_2(responseSource);
                    responseBody = new g_2(contentType, contentLength, bufferedSource);
                } catch (IOException e) {
                    exchange.b_4.getClass();
                    exchange.e(e);
                    throw e;
                }
                responseBuilder.g = responseBody;
            }

            f0_2 modifiedResponse1 = responseBuilder.a();
            // Connection: close on either the request or the response leads to h().i().
            if (!"close".equalsIgnoreCase(modifiedResponse1.e.c.c("Connection"))) {
                String connectionHeader = modifiedResponse1.j.c("Connection");
                if ("close".equalsIgnoreCase(connectionHeader)) {
                    exchange.d.h().i();
                }
            } else {
                exchange.d.h().i();
            }

            // 204 and 205 must carry no body. A positive length throws ProtocolException; zero or
            // negative passes.
            if ((modifiedResponseCode == 204 || modifiedResponseCode == 205) && modifiedResponse1.k.a() > 0L) {
                StringBuilder sb = new StringBuilder();
                sb.append("HTTP ");
                sb.append(modifiedResponseCode);
                sb.append(" had non-zero Content-Length: ");
                sb.append(modifiedResponse1.k.a());
                throw new ProtocolException(sb.toString());
            }
            return modifiedResponse1;
        } catch (Throwable thrown) {
            // Every throwable, checked IOExceptions included, leaves unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
