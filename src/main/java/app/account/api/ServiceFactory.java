/*
 * Builds Retrofit service proxies, each backed by a newly built OkHttpClient. Every client gets
 * RetryInterceptor. When AppHelper is initialized, clients also get body-level HTTP logging and a
 * Stetho network interceptor. Loading the class initializes Stetho in that same case. Responses go
 * through ResponseConverterFactory, and calls are adapted to RxJava3 types.
 */
package app.account.api;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.facebook.stetho.Stetho;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.lanrorex.bubble.R;

import java.util.concurrent.TimeUnit;

import app.core.AppHelper;
import app.biz.lib.api.converter.ResponseConverterFactory;
import app.http.interceptor.RetryInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

public class ServiceFactory {

    static {
        if (AppHelper.isInitialized()) {
            Stetho.initializeWithDefaults(Utils.getApp());
            new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
        }
    }

    /**
     * Base URL from the user domain setting, with a 15 s connect and read timeout.
     */
    public static <S> S create2(final Class<S> service) {
        // The trailing "/" is added because Retrofit requires a base URL that ends in a slash.
        return createService(service, StringUtils.getString(R.string.user_domain) + "/", 15000L);
    }

    /**
     * Base URL from the im domain setting, with a 15 s connect and read timeout.
     */
    public static <S> S create(final Class<S> service) {
        return createService(service, StringUtils.getString(R.string.im) + "/", 15000L);
    }

    /**
     * Each call builds its own OkHttpClient, so services made here share no connection pool. The
     * timeout is in milliseconds and applies to connect and read only; the write timeout stays at
     * OkHttp's default.
     */
    public static <S> S createService(Class<S> service, String baseUrl, long timeout) {
        OkHttpClient client;
        if (AppHelper.isInitialized()) {
            // OkHttp 日志拦截器
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            // RetryInterceptor is added before logging, so every retry attempt passes through the
            // logger. Stetho is a network interceptor and sees the traffic as sent on the wire.
            client = new OkHttpClient.Builder()
                    .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                    // 设置拦截器
                    .addInterceptor(new RetryInterceptor())
                    .addInterceptor(logging)
                    .addNetworkInterceptor(new StethoInterceptor())
                    .readTimeout(timeout, TimeUnit.MILLISECONDS)
                    .build();
        } else {
            client = new OkHttpClient.Builder()
                    .addInterceptor(new RetryInterceptor())
                    .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                    .readTimeout(timeout, TimeUnit.MILLISECONDS)
                    .build();
        }
        // Created with a new Retrofit instance each time.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(new ResponseConverterFactory())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create());
        return builder.build().create(service);
    }

}
