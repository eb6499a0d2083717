/*
 * Serializable login result holding both tokens and an integer martId, all required.
 */
package com.belbetor.partners.data.model.auth

import kotlinx.serialization.Serializable

@Serializable
data class PostLoginResponse(
    val token: String,
    val refreshToken: String,
    val martId: Int
)
