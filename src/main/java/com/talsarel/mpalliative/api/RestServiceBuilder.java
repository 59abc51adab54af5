package com.talsarel.mpalliative.api;

import android.os.Handler;
import android.os.Looper;

import com.talsarel.mpalliative.helper.ApplicationConstants;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit services on the server's base URL. The system property "mpalliative.api.url"
 * names another server than ApplicationConstants.Server.API_BASE_URL.
 */
public class RestServiceBuilder {

    public static <S> S createService(Class<S> serviceClass) {
        return builder(new OkHttpClient()).create(serviceClass);
    }

    /**
     * Every request of the service carries the given Authorization header.
     */
    public static <S> S createAuthenticatedService(final String authorization, Class<S> serviceClass) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("Authorization", authorization).build()))
                .build();
        return builder(client).create(serviceClass);
    }

    /**
     * Callbacks are delivered on the main thread, since the callers touch views and dialogs.
     */
    private static Retrofit builder(OkHttpClient client) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("mpalliative.api.url", ApplicationConstants.Server.API_BASE_URL))
                .client(client)
                .callbackExecutor(mainThread::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
