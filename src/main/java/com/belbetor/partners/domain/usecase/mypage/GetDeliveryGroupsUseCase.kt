/*
 * Fetches the delivery groups of one mart by passing its id straight to the repository and
 * returning that Result unchanged.
 */
package com.belbetor.partners.domain.usecase.mypage

import com.belbetor.partners.domain.model.mypage.GetDeliveryGroupEntity
import com.belbetor.partners.domain.repository.mypage.MyPageRepository

import javax.inject.Inject

class GetDeliveryGroupsUseCase @Inject constructor(
    private val myPageRepository: MyPageRepository,
) {
    /**
     * Suspends until the repository call ends; failures arrive inside the Result, not as thrown
     * exceptions.
     */
    suspend operator fun invoke(
        martId: Int,
    ): Result<GetDeliveryGroupEntity> {
        return myPageRepository.getDeliveryGroups(
            martId = martId,
        )
    }
}
