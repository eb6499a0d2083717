/*
 * Serializable pair of token and refreshToken; both fields are required, non-null strings.
 */
package com.belbetor.partners.data.model.auth

import kotlinx.serialization.Serializable

@Serializable
data class PatchReissueResponse(
    val token: String,
    val refreshToken: String
)
