// Stand-in for Stetho's OkHttp interceptor (com.facebook.stetho.okhttp3), not served by the
// registry. With no DevTools bridge there is nothing to report to, so requests pass straight on.
package com.facebook.stetho.okhttp3;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class StethoInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
