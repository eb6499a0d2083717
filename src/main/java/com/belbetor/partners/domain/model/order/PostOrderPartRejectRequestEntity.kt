/*
 * Wraps a list of partial reject request entries into one request value.
 */
package com.belbetor.partners.domain.model.order

data class PostOrderPartRejectRequestEntity(
    val apiOrderPartialRejectRequests: List<ApiOrderPartialRejectRequestEntity>
)
