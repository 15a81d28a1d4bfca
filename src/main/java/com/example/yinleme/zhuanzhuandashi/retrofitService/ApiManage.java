/*
 * Builds the Retrofit client for ApiService once, with Gson for response bodies and RxJava 2
 * Observables as return types.
 */
package com.example.yinleme.zhuanzhuandashi.retrofitService;

import com.example.yinleme.zhuanzhuandashi.App;
import com.example.yinleme.zhuanzhuandashi.R;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The app server's API, at the address in the setting api_base_url. */
public class ApiManage {
    private static ApiService api;

    /**
     * synchronized makes concurrent first calls build one instance; the base url is read through
     * App.getApp, so this must not run before App.onCreate.
     */
    public static synchronized ApiService getApi() {
        if (api == null) {
            api = new Retrofit.Builder()
                    .baseUrl(App.getApp().getString(R.string.api_base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return api;
    }
}
