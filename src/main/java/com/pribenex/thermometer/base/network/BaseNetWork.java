/*
 * Builds one Retrofit proxy for a single service interface and base URL, and subscribes JSON
 * observables on fixed threads. Each instance creates its own OkHttp client and keeps only the
 * proxy that getApi() returns.
 */
package com.pribenex.thermometer.base.network;

import com.google.gson.JsonObject;
import com.pribenex.thermometer.HttpInterface.DefaultObserver;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit service of type T on one base URL. Calls run on the IO scheduler and deliver their
 * results to the observer on the main thread.
 */
public class BaseNetWork<T> {

    private final T api;

    public BaseNetWork(String baseUrl, Class<T> service) {
        // Connect attempts time out after 15 seconds and reads after 30 seconds.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        // Gson converts the bodies, and the RxJava2 adapter lets service methods return
        // Observable. Retrofit rejects a base URL whose path does not end in a slash.
        api = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }

    public T getApi() {
        return api;
    }

    public void setSubscribe(Observable<JsonObject> observable, DefaultObserver observer) {
        // Subscribing starts the call at once. The observer receives the Disposable through
        // onSubscribe, since subscribe(Observer) returns nothing.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
