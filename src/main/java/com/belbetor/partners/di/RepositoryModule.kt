/*
 * Hilt module that binds the four domain repository interfaces to their data-layer Impl classes,
 * one app-wide instance each. Code that injects AuthRepository, OrderRepository, MyPageRepository
 * or SearchRepository depends only on the interface, and this module alone decides which class
 * serves it.
 */
package com.belbetor.partners.di

import com.belbetor.partners.data.repository.auth.AuthRepositoryImpl
import com.belbetor.partners.data.repository.mypage.MyPageRepositoryImpl
import com.belbetor.partners.data.repository.order.OrderRepositoryImpl
import com.belbetor.partners.data.repository.search.SearchRepositoryImpl
import com.belbetor.partners.domain.repository.auth.AuthRepository
import com.belbetor.partners.domain.repository.mypage.MyPageRepository
import com.belbetor.partners.domain.repository.order.OrderRepository
import com.belbetor.partners.domain.repository.search.SearchRepository

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal abstract class RepositoryModule {

    @Binds
    @Singleton
    abstract fun bindAuthRepository(authRepositoryImpl: AuthRepositoryImpl): AuthRepository

    @Binds
    @Singleton
    abstract fun bindOrderRepository(orderRepositoryImpl: OrderRepositoryImpl): OrderRepository

    @Binds
    @Singleton
    abstract fun bindMyPageRepository(myPageRepositoryImpl: MyPageRepositoryImpl): MyPageRepository

    @Binds
    @Singleton
    abstract fun bindSearchRepository(searchRepositoryImpl: SearchRepositoryImpl): SearchRepository
}
