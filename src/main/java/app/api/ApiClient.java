package app.api;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the HealthApi service: Retrofit with OkHttp and Gson, on the base URL of ServerAddress.
 * Callbacks run on the main thread, as Retrofit does on Android. The service is made again when
 * the base URL setting changes. Callers use all four names.
 */
public final class ApiClient {

    private static HealthApi service;

    private static String serviceBaseUrl;

    private ApiClient() {
    }

    public static synchronized HealthApi createService() {
        String baseUrl = ServerAddress.baseUrl();
        if (service == null || !baseUrl.equals(serviceBaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
            Handler mainThread = new Handler(Looper.getMainLooper());
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(mainThread::post)
                    .build()
                    .create(HealthApi.class);
            serviceBaseUrl = baseUrl;
        }
        return service;
    }

    public static HealthApi getService() {
        return createService();
    }

    public static HealthApi getApi() {
        return createService();
    }

    public static HealthApi getApiClient() {
        return createService();
    }
}
