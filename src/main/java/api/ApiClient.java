/*
 * Builds the Retrofit service lazily, with Gson for JSON bodies and RxJava2 for return types. It
 * rebuilds the service whenever baseUrl differs from the address of the last build, so callers
 * should go through getService each time rather than keep the service.
 */
package api;

import java.util.List;

import io.reactivex.Single;
import model.Wallpaper;
import models.SettingsResponse;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

/**
 * The wallpaper API's Retrofit service.
 */
public class ApiClient {

    /**
     * The API's address: this machine unless the launcher or a test points it elsewhere.
     */
    public static String baseUrl = "http://127.0.0.1:8080/";

    public static ApiService service;
    public static String serviceUrl;

    public static ApiService getService() {
        // For example, after baseUrl is set to a new address, serviceUrl still holds the old one,
        // equals fails, and a fresh service is built for the new address.
        if (service == null || !baseUrl.equals(serviceUrl)) {
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            // This records the address the current service uses, so later calls can detect a
            // change.
            serviceUrl = baseUrl;
        }
        return service;
    }

    /**
     * Each call returns a Single that emits the parsed body once, or an error if the request or
     * parsing fails.
     */
    public interface ApiService {
        @GET("settings")
        Single<SettingsResponse> getSettings();

        @GET("wallpapers")
        Single<List<Wallpaper>> getWallpapers();
    }
}
