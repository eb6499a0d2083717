/*
 * Serializable request body that carries the refresh token for reissue.
 */
package com.belbetor.partners.data.model.auth

import kotlinx.serialization.Serializable

@Serializable
data class PatchReissueRequest(
    val refreshToken: String
)
