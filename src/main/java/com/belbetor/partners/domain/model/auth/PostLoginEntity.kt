/*
 * Holds the token, the refresh token and the integer martId as immutable values.
 */
package com.belbetor.partners.domain.model.auth

data class PostLoginEntity(
    val token: String,
    val refreshToken: String,
    val martId: Int
)
