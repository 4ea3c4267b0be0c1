package com.vellaza.baselib;

import android.content.Context;

import com.vellaza.baselib.utils.AppUtils;
import com.vellaza.baselib.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client used for all backend calls. Every call creates a new OkHttp client;
 * all of them share one cache instance over the cache directory.
 */
public class ApiFactory {

    private static final String logTag = LogUtils.makeLogTag(ApiFactory.class);

    // OkHttp allows only one cache instance at a time over a directory.
    private static Cache cache;

    public static synchronized ApiService createApiService() {

        // The date pattern has no zone, so timestamps are parsed in the device zone.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                .create();

        Context context = AppUtils.getContext();

        // 200 MB response cache
        if (cache == null || !cache.directory().equals(context.getCacheDir())) {
            cache = new Cache(context.getCacheDir(), 209715200);
        }
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cache(cache)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request originalRequest = chain.request();
                        Request.Builder builder = originalRequest.newBuilder();
                        // Serve cached responses for up to a week when offline
                        if (AppUtils.isNetworkAvailable()) {
                            builder.header("Cache-Control", "public, max-age=5");
                        } else {
                            builder.header("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 60 * 24 * 7);
                        }
                        return chain.proceed(builder.build());
                    }
                })
                .build();

        // Define the base url; the system property backend.url points it at another server
        String baseURL = System.getProperty("backend.url", "https://backend.example");

        Retrofit retro = new Retrofit.Builder()
                .baseUrl(baseURL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        return retro.create(ApiService.class);
    }
}
