/*
 * Loads a mart's info and its POS info at the same time and joins them into one
 * MartInfoWithPosEntity, or returns a single failure.
 */
package com.belbetor.partners.domain.usecase.mypage

import com.belbetor.partners.domain.repository.mypage.MyPageRepository

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class GetMartInfoWithPosInfoUseCase @Inject constructor(
    private val myPageRepository: MyPageRepository,
    private val getMartPosInfoUseCase: GetMartPosInfoUseCase
) {
    suspend operator fun invoke(
        martId: Int,
    ): Result<MartInfoWithPosEntity> = coroutineScope {
        try {
            // Both requests are launched before either is awaited, so they run concurrently.
            val martInfoDeferred = async {
                myPageRepository.getMartInfo(martId = martId)
            }
            val martPosDeferred = async {
                getMartPosInfoUseCase(martId = martId)
            }

            // getOrThrow turns a failed Result into an exception; info is checked first, so its
            // error is the one returned when both fail.
            val martInfo = martInfoDeferred.await().getOrThrow()
            val martPosInfo = martPosDeferred.await().getOrThrow()

            Result.success(
                MartInfoWithPosEntity(
                    martInfo = martInfo,
                    martPosInfo = martPosInfo
                )
            )
        } catch (e: Exception) {
            // The scope still waits for the unfinished request before this failure returns.
            Result.failure(e)
        }
    }
}
