/*
 * Wraps a list of order product ids as one value.
 */
package com.belbetor.partners.domain.model.order

data class PostOrderPartRejectEntity(val orderProductIds: List<Int>)
