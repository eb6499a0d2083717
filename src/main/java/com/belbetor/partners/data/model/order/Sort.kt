/*
 * Serializable sort flags, each left null when the payload omits it.
 */
package com.belbetor.partners.data.model.order

import kotlinx.serialization.Serializable

@Serializable
data class Sort(
    val empty: Boolean? = null,
    val unsorted: Boolean? = null,
    val sorted: Boolean? = null,
)
