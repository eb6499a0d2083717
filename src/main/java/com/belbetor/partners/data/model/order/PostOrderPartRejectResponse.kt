/*
 * Serializable response body that lists the affected order product ids as integers.
 */
package com.belbetor.partners.data.model.order

import kotlinx.serialization.Serializable

@Serializable
data class PostOrderPartRejectResponse(
    val orderProductIds: List<Int>
)
