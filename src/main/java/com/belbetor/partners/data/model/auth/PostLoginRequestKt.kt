/*
 * Converts the domain login request into its serializable data model, copying both fields
 * unchanged.
 */
@file:JvmName("PostLoginRequestKt")

package com.belbetor.partners.data.model.auth

import com.belbetor.partners.domain.model.auth.PostLoginRequestEntity

fun PostLoginRequestEntity.toDataModel() = PostLoginRequest(accountId, accountPw)
