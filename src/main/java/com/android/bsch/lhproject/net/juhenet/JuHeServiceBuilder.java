/*
 * Builds one shared Retrofit instance for Constants.JUHE_URL on top of a logging OkHttp client,
 * and creates service proxies from it on request.
 */
package com.android.bsch.lhproject.net.juhenet;

import android.util.Log;

import com.android.bsch.lhproject.ui.Constants;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Rxjava及Retrofit2
 */
public class JuHeServiceBuilder {

	private static final String LOG_TAG = JuHeServiceBuilder.class.getName();
	private Retrofit retrofit;
	private static JuHeServiceBuilder builder;

	private JuHeServiceBuilder(){
		//自定义log拦截器
		HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
			@Override
			public void log(String s) {
				if (null != s){
					Log.e(LOG_TAG, "OkHttp: "+s);
				}
			}
		});
		// 请求体含签名及银行卡、证件信息，不记录到日志
		interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

		//自定义client
		OkHttpClient client = new OkHttpClient.Builder()
				.addInterceptor(interceptor)
				.retryOnConnectionFailure(true)
				.connectTimeout(30, TimeUnit.SECONDS)
				.build();
		
		// Retrofit tries converters in order: scalars handles String bodies and parts first, and
		// Gson handles model types such as JuHeResultModel; the RxJava adapter lets interface
		// methods return Observables as well as Calls.
		retrofit = new Retrofit.Builder()
				.baseUrl(Constants.JUHE_URL)
				.addConverterFactory(ScalarsConverterFactory.create())
				.addConverterFactory(GsonConverterFactory.create())
				.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
				.client(client)
				.build();
	}

	/**
	 * Synchronized, so concurrent first calls still construct only one client and one Retrofit
	 * instance.
	 */
	public static synchronized JuHeServiceBuilder newInstance(){
		if (null == builder){
			builder = new JuHeServiceBuilder();
		}
		return builder;
	}
	
	/**
	 * Each call makes a new proxy, but all proxies share the one client and its 30-second connect
	 * timeout.
	 */
	public <T> T build(Class<T> service) {
		return retrofit.create(service);
	}
}
