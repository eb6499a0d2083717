package com.belbetor.partners.domain.usecase.mypage

import com.belbetor.partners.domain.repository.mypage.MyPageRepository

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Combines the mart info and the mart POS info into one result, loading both at the same time.
 */
class GetMartInfoWithPosInfoUseCase @Inject constructor(
    private val myPageRepository: MyPageRepository,
    private val getMartPoseInfoUseCase: GetMartPoseInfoUseCase
) {
    suspend operator fun invoke(
        martId: Int,
    ): Result<MartInfoWithPoseEntity> = coroutineScope {
        try {
            val martInfoDeferred = async {
                myPageRepository.getMartInfo(martId = martId)
            }
            val martPoseDeferred = async {
                getMartPoseInfoUseCase(martId = martId)
            }

            // Both requests are started before either is awaited, so they run concurrently. If
            // either result is a failure, getOrThrow throws here and the catch turns it into
            // Result.failure.
            val martInfo = martInfoDeferred.await().getOrThrow()
            val martPose = martPoseDeferred.await().getOrThrow()

            Result.success(
                MartInfoWithPoseEntity(
                    martInfo = martInfo,
                    martPoseInfo = martPose
                )
            )
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
