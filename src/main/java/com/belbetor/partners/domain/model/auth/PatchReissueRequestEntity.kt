/*
 * Carries only the refresh token string as one immutable value.
 */
package com.belbetor.partners.domain.model.auth

data class PatchReissueRequestEntity(
    val refreshToken: String
)
