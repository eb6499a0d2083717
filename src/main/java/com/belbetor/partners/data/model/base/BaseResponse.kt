/*
 * Generic serializable wrapper that carries a status code, a message and a payload of type T.
 */
package com.belbetor.partners.data.model.base

import kotlinx.serialization.Serializable

@Serializable
data class BaseResponse<T>(
    val code : String,
    val message: String,
    val data : T
)
