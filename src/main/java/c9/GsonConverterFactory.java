/*
 * Builds Retrofit converters for request and response bodies that all share the one Gson instance
 * passed to the constructor. For each Java type Retrofit asks about, both methods fetch Gson's
 * TypeAdapter for that exact type and wrap it, together with the Gson instance, in a converter.
 * The annotations and the Retrofit argument are never read, so every type gets Gson handling.
 */
package c9;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonResponseBodyConverter;

/** Converter factory that serializes instances using Gson and deserializes using Gson. */
public final class GsonConverterFactory extends Converter.Factory {

  public final Gson gson;

  @Override
  public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                 Annotation[] parameterAnnotations,
                                                 Annotation[] methodAnnotations,
                                                 Retrofit retrofit) {
    // The TypeToken is built from the full reflective Type, so a generic type such as a list of
    // some model class gets an adapter for its element type too, not just for the raw List.
    TypeAdapter<?> adapter = gson.getAdapter(new TypeToken<>(type));
    return new GsonRequestBodyConverter<>(gson, adapter);
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                              Annotation[] annotations,
                              Retrofit retrofit) {
    TypeAdapter<?> adapter = gson.getAdapter(new TypeToken<>(type));
    // Uses Retrofit's own response converter class, while requests go through a converter class
    // from this package.
    return new GsonResponseBodyConverter(gson, adapter);
  }

  public GsonConverterFactory(Gson gson) {
    this.gson = gson;
  }

}
