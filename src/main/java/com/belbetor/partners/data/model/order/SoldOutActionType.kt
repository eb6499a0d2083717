/*
 * Serializable pair of optional strings that both default to null, so a payload missing either key
 * still decodes.
 */
package com.belbetor.partners.data.model.order

import kotlinx.serialization.Serializable

@Serializable
data class SoldOutActionType(val enum: String? = null, val description: String? = null)
