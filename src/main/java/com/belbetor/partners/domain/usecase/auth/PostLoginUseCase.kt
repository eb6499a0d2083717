/*
 * Called like a function, it passes the login request to AuthRepository.postLogin and returns that
 * Result unchanged, adding no logic of its own.
 */
package com.belbetor.partners.domain.usecase.auth

import com.belbetor.partners.domain.model.auth.PostLoginRequestEntity
import com.belbetor.partners.domain.repository.auth.AuthRepository
import javax.inject.Inject

class PostLoginUseCase @Inject constructor(
    private val authRepository: AuthRepository
) {
    suspend operator fun invoke(
        postLoginRequestEntity: PostLoginRequestEntity
    ) = authRepository.postLogin(postLoginRequestEntity)
}
