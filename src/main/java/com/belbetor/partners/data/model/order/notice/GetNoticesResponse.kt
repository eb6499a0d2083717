/*
 * Serializable wrapper that holds the notice page decoded from the "notices" key.
 */
package com.belbetor.partners.data.model.order.notice

import kotlinx.serialization.Serializable

@Serializable
data class GetNoticesResponse(
    val notices: NoticesResponse
)
