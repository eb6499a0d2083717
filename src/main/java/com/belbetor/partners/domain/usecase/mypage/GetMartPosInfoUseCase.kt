/*
 * Fetches one mart's POS info by handing its id to the repository and returning that Result
 * unchanged.
 */
package com.belbetor.partners.domain.usecase.mypage

import com.belbetor.partners.domain.model.mypage.GetMartPosInfoResponseEntity
import com.belbetor.partners.domain.repository.mypage.MyPageRepository

import javax.inject.Inject

class GetMartPosInfoUseCase @Inject constructor(
    private val myPageRepository: MyPageRepository,
){
    /**
     * Also run by GetMartInfoWithPosInfoUseCase alongside the mart info request.
     */
    suspend operator fun invoke(
        martId: Int,
    ): Result<GetMartPosInfoResponseEntity> {
        return myPageRepository.getMartPosInfo(
            martId = martId,
        )
    }
}
