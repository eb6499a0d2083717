/*
 * Wraps a single order id; unlike the neighbouring request types, it holds no list.
 */
package com.belbetor.partners.domain.model.order

data class PostOrderRejectEntity(val orderId: Int)
