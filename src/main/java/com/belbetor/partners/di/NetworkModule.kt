/*
 * Builds one plain OkHttp client with the Flipper network plugin and derives a second client from
 * it that adds AuthInterceptor. Each client backs its own Retrofit, told apart by the @Auth,
 * @Unsecured and @Secured qualifiers. AuthApi is created from the plain Retrofit, while OrderApi
 * and MyPageApi come from the secured one. Every provider is a singleton sharing one Json, so each
 * object is built once per app process.
 */
package com.belbetor.partners.di

import com.belbetor.partners.FlipperUtil
import com.belbetor.partners.data.intercepter.AuthInterceptor
import com.belbetor.partners.data.service.auth.AuthApi
import com.belbetor.partners.data.service.mypage.MyPageApi
import com.belbetor.partners.data.service.order.OrderApi
import com.belbetor.partners.util.network.PartnersServerChangeManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import javax.inject.Singleton

/**
 * Retrofit on the server chosen by PartnersServerChangeManager: auth calls go without a token,
 * the others through AuthInterceptor.
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Provides
    @Singleton
    fun provideJson(): Json = Json {
        // Fields that the server sends but the models lack are skipped instead of failing the
        // decode.
        ignoreUnknownKeys = true
        // A null or unknown enum value for a non-null property that has a default decodes to that
        // default.
        coerceInputValues = true
    }

    @Provides
    @Singleton
    @Unsecured
    fun provideUnsecuredOkHttpClient(): OkHttpClient =
        FlipperUtil.addFlipperNetworkPlugin(OkHttpClient.Builder()).build()

    /**
     * newBuilder keeps the plain client's interceptors and shares its connection pool, so this
     * client adds only the token interceptor on top.
     */
    @Provides
    @Singleton
    @Secured
    fun provideSecuredOkHttpClient(
        @Unsecured client: OkHttpClient,
        authInterceptor: AuthInterceptor
    ): OkHttpClient = client.newBuilder().addInterceptor(authInterceptor).build()

    @Provides
    @Singleton
    @Auth
    fun provideAuthRetrofit(@Unsecured client: OkHttpClient, json: Json): Retrofit = retrofit(client, json)

    @Provides
    @Singleton
    @Secured
    fun provideSecuredRetrofit(@Secured client: OkHttpClient, json: Json): Retrofit = retrofit(client, json)

    @Provides
    @Singleton
    fun provideAuthApi(@Auth retrofit: Retrofit): AuthApi = retrofit.create(AuthApi::class.java)

    @Provides
    @Singleton
    fun provideOrderApi(@Secured retrofit: Retrofit): OrderApi = retrofit.create(OrderApi::class.java)

    @Provides
    @Singleton
    fun provideMyPageApi(@Secured retrofit: Retrofit): MyPageApi = retrofit.create(MyPageApi::class.java)

    /**
     * The base URL is read once, when each Retrofit singleton is built, and Retrofit throws if it
     * does not end in a slash.
     */
    private fun retrofit(client: OkHttpClient, json: Json): Retrofit = Retrofit.Builder()
        .baseUrl(PartnersServerChangeManager.returnBaseServerUrl())
        .client(client)
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        .build()
}
