/*
 * Holds an error as a code, a message and nullable data, serializable with kotlinx.serialization.
 */
package com.belbetor.partners.data.util

import kotlinx.serialization.Serializable

@Serializable
data class ErrorResponse(
    val code: String,
    val message: String,
    val data: String?,
)
