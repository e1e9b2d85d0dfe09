/*
 * post builds a multipart form from the map and calls onStart on the caller's own thread, not
 * necessarily the main thread. It then sends the request asynchronously through one shared
 * OkHttpClient. OkHttp answers on its own threads, so every outcome goes through deliver, which
 * posts to the main-thread Handler. A JSONException thrown from onSuccess is turned into an
 * onError call.
 */
package com.android.bsch.lhproject.utils.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plain POST of form fields (multipart, like the Retrofit calls) outside Retrofit. The callback
 * runs on the main thread: onStart before sending, then onSuccess with the body of a 2xx answer or
 * onError with a message.
 */
public class HttpUtils {
    /**
     * Shared by every HttpUtils instance; connecting times out after 15 s and reading after 30 s.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public abstract static class HttpCallback {
        public void onStart() {
        }

        public abstract void onSuccess(String content) throws JSONException;

        public void onError(String error) {
            Log.w("HttpUtils", error);
        }
    }

    /**
     * params must not be null. A null value is sent as an empty field, and any other value as its
     * String.valueOf text.
     */
    public void post(String url, Map<String, ?> params, final HttpCallback callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, ?> e : params.entrySet()) {
            body.addFormDataPart(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
        }
        callback.onStart();
        CLIENT.newCall(new Request.Builder().url(url).post(body.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // getMessage can be null. String.valueOf turns it into "null", so deliver still
                // takes the error path.
                deliver(callback, null, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text;
                try {
                    // The body is read here on the OkHttp thread, before close is called.
                    text = response.body() != null ? response.body().string() : "";
                } catch (IOException e) {
                    response.close();
                    deliver(callback, null, String.valueOf(e.getMessage()));
                    return;
                }
                if (response.isSuccessful()) {
                    deliver(callback, text, null);
                } else {
                    // The body of a non-2xx reply is dropped; onError gets only the code, for
                    // example "HTTP 500".
                    deliver(callback, null, "HTTP " + response.code());
                }
                response.close();
            }
        });
    }

    private static void deliver(final HttpCallback callback, final String content, final String error) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                // A non-null error means failure. Content can be "" when a successful reply had no
                // body.
                if (error != null) {
                    callback.onError(error);
                    return;
                }
                try {
                    callback.onSuccess(content);
                } catch (JSONException e) {
                    callback.onError("bad reply: " + e.getMessage());
                }
            }
        });
    }
}
