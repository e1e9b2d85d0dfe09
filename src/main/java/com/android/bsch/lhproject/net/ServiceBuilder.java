/*
 * Holds one Retrofit per base URL and hands out interface proxies for it. newInstance creates the
 * app-server instance lazily under a lock, and the forum and wallet subclasses reuse the same
 * constructor with their own base URL and their own static instance.
 */
package com.android.bsch.lhproject.net;

import android.util.Log;

import com.android.bsch.lhproject.ui.Constants;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit for the app's server (Constants.SERVER_URL); ApiService builds its interface here.
 */
public class ServiceBuilder {

    /**
     * Only the base class's instance; each subclass keeps a separate static field, so the
     * singletons never share a Retrofit.
     */
    private static ServiceBuilder builder;
    private final Retrofit retrofit;

    /**
     * Package-private so the subclasses in this package can pass their own base URL; Retrofit
     * rejects a base URL whose path does not end in "/".
     */
    ServiceBuilder(String baseUrl) {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String s) {
                Log.d("OkHttp", s);
            }
        });
        // Only request lines: the bodies carry passwords and tokens.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // Only the connect timeout is set; read and write keep OkHttp's defaults.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .connectTimeout(30, TimeUnit.SECONDS)
                .build();
        // Scalars first, so String @Part values go out as plain text, not JSON-quoted.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
    }

    /**
     * synchronized so two threads calling at once cannot each build a Retrofit.
     */
    public static synchronized ServiceBuilder newInstance() {
        if (builder == null) {
            builder = new ServiceBuilder(Constants.SERVER_URL);
        }
        return builder;
    }

    /**
     * Each call makes a new proxy over the same Retrofit, client and converters.
     */
    public <T> T build(Class<T> service) {
        return retrofit.create(service);
    }
}
