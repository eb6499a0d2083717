package com.belbetor.partners.domain.model.order

// 주문 상세보기 정보 리스트
data class DetailsEntity(
        val type: String? = null,
        val name: String? = null,
        val amount: Int? = null,
        val isPositive: Boolean? = null,
        val order: List<OrderEntity>? = null,
)
