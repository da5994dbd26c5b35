/*
 * Builds a Retrofit implementation of any API interface, reading the base address from resources,
 * converting JSON with Gson and returning RxJava 2 types; each call makes a new Retrofit.
 */
package com.mivitra.taxidriver.library.network;

import android.content.Context;

import com.remnet.driver.R;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * REST client of the app's server, whose address is the server_url setting.
 */
public class QUpRestAdapter {

    public static <T> T createApi(Context context, Class<T> api) {
        // Retrofit rejects a base address whose path does not end in a slash, so server_url must
        // keep one.
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.server_url))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(api);
    }
}
