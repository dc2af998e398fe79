package c9;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import p8.c0_2;
import p8.w_2;

import q6.h_2;

import retrofit2.Converter;

import x6.c_2;

import z8.e_2;
import z8.f_2;
import z8.i_2;

public final class b_2<T> implements Converter {

  /**
   * Every request body is labelled as UTF-8 JSON, which matches the charset the writer below
   * encodes with.
   */
  public static final w_2 g
      = w_2.a("application/json; charset=UTF-8");

  public static final Charset h = Charset.forName("UTF-8");

  public final h_2 e;
  public final q6.w_2<T> f;

  public b_2(h_2 gson, q6.w_2<T> adapter) {
    this.e = gson;
    this.f = adapter;
  }

  @Override public Object convert(Object value) throws IOException {
    f_2 buffer = new f_2();
    OutputStreamWriter writer = new OutputStreamWriter(new e_2(buffer), h);
    c_2 jsonWriter = e.f(writer);
    f.b(jsonWriter, (T) value);
    // Closed before the buffer is read, so no written characters are left in the writers.
    jsonWriter.close();
    i_2 content = buffer.Q();
    return new c0_2(g, content);
  }

}
