/*
 * Wraps a list of order ids as one value.
 */
package com.belbetor.partners.domain.model.order

data class PatchAcceptOrderEntity(
    val orderIds: List<Int>
)
