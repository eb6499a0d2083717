/*
 * Hilt gets AuthFailureHandler by casting the application context, so the Application class must
 * implement that interface, or the cast throws ClassCastException when the handler is first
 * injected.
 */
package com.belbetor.partners.di

import android.content.Context
import com.belbetor.partners.data.intercepter.AuthFailureHandler
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/**
 * App-wide bindings: the application itself handles a failed token reissue.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    @Provides
    fun provideAuthFailureHandler(@ApplicationContext context: Context): AuthFailureHandler =
        context as AuthFailureHandler
}
