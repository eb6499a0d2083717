/*
 * Declares the suspending login and token reissue calls, each handing its response entity back
 * inside a Kotlin Result for the caller to unwrap.
 */
package com.belbetor.partners.domain.repository.auth

import com.belbetor.partners.domain.model.auth.PatchReissueEntity
import com.belbetor.partners.domain.model.auth.PatchReissueRequestEntity
import com.belbetor.partners.domain.model.auth.PostLoginEntity
import com.belbetor.partners.domain.model.auth.PostLoginRequestEntity

interface AuthRepository {
    suspend fun postLogin(
        postLoginRequestEntity: PostLoginRequestEntity
    ): Result<PostLoginEntity>

    suspend fun patchReissue(patchReissueRequestEntity: PatchReissueRequestEntity): Result<PatchReissueEntity>
}
