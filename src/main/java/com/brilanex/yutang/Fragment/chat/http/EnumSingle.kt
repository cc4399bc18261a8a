/*
 * Builds Retrofit instances that use a Gson converter over a plain OkHttp client. Each getRetrofit
 * call creates a new client and Retrofit, so nothing is shared between calls.
 */
package com.brilanex.yutang.Fragment.chat.http

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit2单例对象，随时静态调用。
 *
 */
enum class EnumSingle {
    INSTANCE;

    fun getRetrofit(baseurl: String): Retrofit {
        // OkhttpClient
        val client = OkHttpClient()
        // Retrofit2对象
        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(baseurl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
        return retrofit
    }
}
