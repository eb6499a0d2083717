/*
 * Serializable request body that wraps a list of partial-reject entries for order products.
 */
package com.belbetor.partners.data.model.order

import kotlinx.serialization.Serializable

@Serializable
data class PostOrderPartRejectRequest(
    val apiOrderPartialRejectRequests: List<ApiOrderPartialRejectRequest>
)
