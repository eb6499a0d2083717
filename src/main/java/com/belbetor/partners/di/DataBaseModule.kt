/*
 * Hilt module that provides one app-wide Room PartnersDatabase, stored in a database file named
 * search_keyword.
 */
package com.belbetor.partners.di

import android.content.Context

import androidx.room.Room

import com.belbetor.partners.data.local.PartnersDatabase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DataBaseModule {

    @Provides
    @Singleton
    // 데이터베이스 제공하기 위한 메소드
    fun providePartnersDatabase(@ApplicationContext context: Context): PartnersDatabase {
        // The application context is used so the singleton database never holds a shorter-lived
        // context such as an Activity.
        return Room.databaseBuilder(
            context.applicationContext,
            PartnersDatabase::class.java,
            "search_keyword"
        ).build()
    }
}
