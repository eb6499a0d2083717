/*
 * Holds the token and refresh token pair as one immutable value.
 */
package com.belbetor.partners.domain.model.auth

data class PatchReissueEntity(
    val token: String,
    val refreshToken: String
)
