/*
 * Fetches a mart's info, POS info and delivery groups by mart id and converts each response's data
 * field into a domain entity. Each method keeps the data source's Result: failures pass through as
 * they are. Through mapCatching, an exception thrown during conversion becomes a failed Result
 * instead of escaping.
 */
package com.belbetor.partners.data.repository.mypage

import com.belbetor.partners.data.datasource.mypage.MyPageDataSource
import com.belbetor.partners.data.model.mypage.toEntity
import com.belbetor.partners.data.model.mypage.toGetDeliveryGroupEntity
import com.belbetor.partners.domain.model.mypage.GetDeliveryGroupEntity
import com.belbetor.partners.domain.model.mypage.GetMartInfoEntity
import com.belbetor.partners.domain.model.mypage.GetMartPosInfoResponseEntity
import com.belbetor.partners.domain.repository.mypage.MyPageRepository

import javax.inject.Inject

class MyPageRepositoryImpl @Inject constructor(
    private val myPageDataSource: MyPageDataSource
) : MyPageRepository {

    override suspend fun getMartInfo(martId: Int): Result<GetMartInfoEntity> =
        myPageDataSource.getMartInfo(martId).mapCatching {
            it.data.toEntity()
        }

    override suspend fun getMartPosInfo(martId: Int): Result<GetMartPosInfoResponseEntity> =
        myPageDataSource.getMartPosInfo(martId).mapCatching {
            it.data.toEntity()
        }

    override suspend fun getDeliveryGroups(martId: Int): Result<GetDeliveryGroupEntity> =
        myPageDataSource.getDeliveryGroups(martId).mapCatching {
            // Delivery groups use their own converter, not the toEntity the other two calls share.
            it.data.toGetDeliveryGroupEntity()
        }
}
