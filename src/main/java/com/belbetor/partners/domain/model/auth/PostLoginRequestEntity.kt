/*
 * Pairs the accountId and accountPw strings into one immutable value object.
 */
package com.belbetor.partners.domain.model.auth

data class PostLoginRequestEntity(
    val accountId: String,
    val accountPw: String
)
