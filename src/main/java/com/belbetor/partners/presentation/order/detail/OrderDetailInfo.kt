package com.belbetor.partners.presentation.order.detail

/**
 * One title/content row of the order detail, product, barcode and part-reject lists.
 */
data class OrderDetailInfo(val title: String, val content: String)
