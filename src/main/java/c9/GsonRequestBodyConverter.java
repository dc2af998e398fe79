/*
 * Serialises a value to JSON with the given Gson and TypeAdapter for an outgoing request body.
 * convert writes the value as UTF-8 into an in-memory okio Buffer, drains the bytes, and returns
 * them paired with the JSON media type in a c0_2.
 */
package c9;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import p8.c0_2;
import okhttp3.MediaType;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import retrofit2.Converter;

import com.google.gson.stream.JsonWriter;

import z8.e_2;
import okio.Buffer;
import okio.ByteString;

public final class GsonRequestBodyConverter<T> implements Converter {

  public static final MediaType MEDIA_TYPE
      = MediaType.get("application/json; charset=UTF-8");

  public static final Charset UTF_8 = Charset.forName("UTF-8");

  public final Gson gson;
  public final TypeAdapter<T> adapter;

  public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override public Object convert(Object value) throws IOException {
    Buffer buffer = new Buffer();
    OutputStreamWriter writer = new OutputStreamWriter(new e_2(buffer), UTF_8);
    JsonWriter jsonWriter = gson.newJsonWriter(writer);
    adapter.write(jsonWriter, (T) value);
    // Closing the JsonWriter also closes the OutputStreamWriter beneath it, which flushes its
    // pending characters, so the Buffer holds the whole JSON before readByteString drains it.
    jsonWriter.close();
    ByteString content = buffer.readByteString();
    return new c0_2(MEDIA_TYPE, content);
  }

}
