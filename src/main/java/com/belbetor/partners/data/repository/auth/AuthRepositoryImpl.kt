/*
 * Converts domain auth requests into data-layer models, calls the data source and maps each
 * response back to a domain entity, keeping the result inside Result. A failure from the data
 * source passes through unchanged. mapCatching also turns any exception thrown while unwrapping or
 * converting the response into a failed Result, so the exception never reaches the caller.
 */
package com.belbetor.partners.data.repository.auth

import com.belbetor.partners.data.datasource.auth.AuthDataSource
import com.belbetor.partners.data.model.auth.toDataModel
import com.belbetor.partners.data.model.auth.toEntity
import com.belbetor.partners.domain.model.auth.PatchReissueEntity
import com.belbetor.partners.domain.model.auth.PatchReissueRequestEntity
import com.belbetor.partners.domain.model.auth.PostLoginEntity
import com.belbetor.partners.domain.model.auth.PostLoginRequestEntity
import com.belbetor.partners.domain.repository.auth.AuthRepository

import javax.inject.Inject

class AuthRepositoryImpl @Inject constructor(
    private val authDataSource: AuthDataSource
) : AuthRepository {
    override suspend fun postLogin(postLoginRequestEntity: PostLoginRequestEntity): Result<PostLoginEntity> =
        authDataSource.postLogin(
            postLoginRequestEntity.toDataModel()
        ).mapCatching {
            // Only the response's data field is converted and returned.
            it.data.toEntity()
        }

    override suspend fun patchReissue(patchReissueRequestEntity: PatchReissueRequestEntity): Result<PatchReissueEntity> =
        authDataSource.patchReissue(
            patchReissueRequestEntity.toDataModel()
        ).mapCatching {
            it.data.toEntity()
        }
}
