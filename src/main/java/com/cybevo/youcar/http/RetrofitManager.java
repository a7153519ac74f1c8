/*
 * Builds one shared Retrofit with Gson conversion and RxJava2 call adapters. Its OkHttpClient uses
 * connect, read and write timeouts of 15, 30 and 60 seconds. An interceptor adds the saved token
 * to each request as it is sent.
 */
package com.cybevo.youcar.http;

import android.text.TextUtils;

import com.cybevo.youcar.MyApplication;
import com.cybevo.youcar.R;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit for Apiservice. The base URL is a setting: the system property
 * "youcar.api.url" when set, else the string resource api_base_url. Every request carries the
 * login token (property "user.token") in the "token" header.
 */
public class RetrofitManager {

    /**
     * Built lazily by getInstance; setting it to null makes the next call rebuild it.
     */
    private static Retrofit instance;
    /**
     * Created only once, so a Retrofit rebuilt after setGetInstance(null) keeps the same client
     * and interceptor.
     */
    private static OkHttpClient client;

    /**
     * synchronized, so concurrent first calls still build a single instance.
     */
    public static synchronized Retrofit getInstance() {
        if (instance == null) {
            instance = new Retrofit.Builder()
                    .baseUrl(baseUrl())
                    .client(client())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return instance;
    }

    //置空后下次 getInstance 重新创建
    public static synchronized void setGetInstance(Retrofit retrofit) {
        instance = retrofit;
    }

    private static String baseUrl() {
        String url = System.getProperty("youcar.api.url");
        if (TextUtils.isEmpty(url)) {
            // This needs MyApplication.onCreate to have run, or getInstance() is null here.
            url = MyApplication.getInstance().getString(R.string.api_base_url);
        }
        // Retrofit requires the base URL to end in "/", so a setting of ".../api" becomes
        // ".../api/".
        return url.endsWith("/") ? url : url + "/";
    }

    private static OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request.Builder builder = chain.request().newBuilder();
                        String token = MyApplication.getInstance().getProperty("user.token");
                        // With no saved token, the request goes out with no token header at all.
                        if (!TextUtils.isEmpty(token)) {
                            builder.header("token", token);
                        }
                        return chain.proceed(builder.build());
                    })
                    .build();
        }
        return client;
    }
}
