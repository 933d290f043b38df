/*
 * STAND-IN for com.chuckerteam.chucker.api.ChuckerInterceptor (Chucker, an HTTP inspector, is not
 * published on Maven Central). It keeps the constructor the SDK calls and passes every request
 * through unchanged; nothing is inspected or shown.
 */
package com.chuckerteam.chucker.api;

import android.content.Context;
import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Response;

public class ChuckerInterceptor implements Interceptor {
    public ChuckerInterceptor(Context context) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
