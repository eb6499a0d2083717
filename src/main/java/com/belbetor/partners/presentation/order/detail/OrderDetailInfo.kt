package com.belbetor.partners.presentation.order.detail

data class OrderDetailInfo(val title: String, val content: String)
