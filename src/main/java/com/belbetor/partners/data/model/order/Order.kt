/*
 * Serializable order record whose fields all default to null, so decoding accepts input where any
 * of them is absent.
 */
package com.belbetor.partners.data.model.order

import kotlinx.serialization.Serializable

@Serializable
data class Order (
    val type: String? = null,
    val name: String? = null,
    val amount: Int? = null,
    val isPositive: Boolean? = null,
    val details: Details? = null
)
