/*
 * Supplies two app-private SharedPreferences files to Hilt, each created once in the singleton
 * component. Because both have the same type, injection sites must name a qualifier annotation to
 * pick one.
 */
package com.belbetor.partners.util.di

import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object UtilSharedPreferenceModule {
    private const val APP_PREFERENCES_NAME = "PARTNERS"
    private const val DEBUG_APP_PREFERENCES_NAME = "PARTNERS_DEBUG"
    private const val PARTNERS_SEVER_CHANGE_SHARED_PREFERENCE_KEY = "PARTNERS_SEVER_CHANGE_SHARED_PREFERENCE_KEY"

    @Singleton
    @PartnersChangeServerPreference
    @Provides
    fun providePartnersChangeServerPreference(@ApplicationContext context: Context): SharedPreferences {
        // The file name is the constant called a key; renaming it opens a new, empty file and
        // leaves saved values behind.
        return context.getSharedPreferences(PARTNERS_SEVER_CHANGE_SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE)
    }

    @Singleton
    @Provides
    @PartnersPreference
    fun providePartnersPreference(@ApplicationContext context: Context): SharedPreferences {
        return context.getSharedPreferences(
            APP_PREFERENCES_NAME, Context.MODE_PRIVATE
        )
    }
}
