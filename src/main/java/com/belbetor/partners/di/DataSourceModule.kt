/*
 * Hilt module that maps each of four data source interfaces to its Impl class, so injecting
 * AuthDataSource, OrderDataSource, MyPageDataSource or SearchDataSource yields that
 * implementation. Every binding is @Singleton, giving one shared instance per application
 * component. The Impl classes must themselves be injectable for these bindings to resolve.
 */
package com.belbetor.partners.di

import com.belbetor.partners.data.datasource.auth.AuthDataSource
import com.belbetor.partners.data.datasource.auth.AuthDataSourceImpl
import com.belbetor.partners.data.datasource.mypage.MyPageDataSource
import com.belbetor.partners.data.datasource.mypage.MyPageDataSourceImpl
import com.belbetor.partners.data.datasource.order.OrderDataSource
import com.belbetor.partners.data.datasource.order.OrderDataSourceImpl
import com.belbetor.partners.data.datasource.search.SearchDataSource
import com.belbetor.partners.data.datasource.search.SearchDataSourceImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal abstract class DataSourceModule {

    @Binds
    @Singleton
    abstract fun bindAuthDataSource(
        authDataSourceImpl: AuthDataSourceImpl
    ): AuthDataSource

    @Binds
    @Singleton
    abstract fun bindOrderDataSource(
        orderDataSourceImpl: OrderDataSourceImpl
    ): OrderDataSource

    @Binds
    @Singleton
    abstract fun bindMyPageDataSource(
        myPageDataSourceImpl: MyPageDataSourceImpl
    ): MyPageDataSource

    @Binds
    @Singleton
    abstract fun bindSearchDataSource(
        searchDataSourceImpl: SearchDataSourceImpl
    ): SearchDataSource
}
