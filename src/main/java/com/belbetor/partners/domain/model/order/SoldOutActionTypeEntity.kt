/*
 * Pairs an optional enum string with an optional description, both null when omitted.
 */
package com.belbetor.partners.domain.model.order

data class SoldOutActionTypeEntity (
    val enum: String? = null,
    val description: String? = null
)
