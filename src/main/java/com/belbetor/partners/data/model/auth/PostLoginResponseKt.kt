/*
 * Maps the login response to PostLoginEntity, passing token, refreshToken and martId by position.
 */
@file:JvmName("PostLoginResponseKt")

package com.belbetor.partners.data.model.auth

import com.belbetor.partners.domain.model.auth.PostLoginEntity

fun PostLoginResponse.toEntity() = PostLoginEntity(token, refreshToken, martId)
