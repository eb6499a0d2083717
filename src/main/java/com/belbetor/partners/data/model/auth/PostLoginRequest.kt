/*
 * Serializable login credentials; with no renaming, the property names serve as the serialized
 * keys.
 */
package com.belbetor.partners.data.model.auth

import kotlinx.serialization.Serializable

@Serializable
data class PostLoginRequest(
    val accountId: String,
    val accountPw: String,
)
