package c9;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import p8.e0_2;
import p8.h0_2;

import q6.h_2;
import q6.w_2;

import retrofit2.Converter;
import retrofit2.Retrofit;

/** Converter factory that serializes instances using Gson and deserializes using Gson. */
public final class a_2 extends Converter.Factory {

  /**
   * The same Gson instance backs both request and response conversion, so both directions share
   * its configuration.
   */
  public final h_2 a;

  @Override
  public Converter<?, e0_2> requestBodyConverter(Type type,
                                                 Annotation[] parameterAnnotations,
                                                 Annotation[] methodAnnotations,
                                                 Retrofit retrofit) {
    w_2<?> adapter = a.d(new w6.a_2<>(type));
    return new b_2<>(a, adapter);
  }

  @Override
  public Converter<h0_2, ?> b(Type type,
                              Annotation[] annotations,
                              Retrofit retrofit) {
    w_2<?> adapter = a.d(new w6.a_2<>(type));
    // Each call builds a new adapter and converter; this factory keeps no per-type cache of its
    // own.
    return new q1.a_2(a, adapter);
  }

  public a_2(h_2 gson) {
    this.a = gson;
  }

}
