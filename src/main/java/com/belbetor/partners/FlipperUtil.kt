/*
 * Provides network-debugging hooks that currently do nothing: the interceptor forwards each
 * request unchanged, and the builder and init calls have no effect.
 */
package com.belbetor.partners

import android.app.Application
import okhttp3.Interceptor
import okhttp3.OkHttpClient

object FlipperUtil {

    val flipperInterceptor: Interceptor
        get() = Interceptor { chain -> chain.proceed(chain.request()) }

    fun addFlipperNetworkPlugin(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        return builder
    }

    fun init(app: Application) {
    }
}
