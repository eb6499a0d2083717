/*
 * Maps the domain reject entity to the serializable request body.
 */
@file:JvmName("PostOrderRejectV2RequestKt")

package com.belbetor.partners.data.model.order

import com.belbetor.partners.domain.model.order.PostOrderRejectRequestV2Entity

/**
 * filterNotNull drops any null IDs, so [3, null, 7] is sent as [3, 7].
 */
fun PostOrderRejectRequestV2Entity.toDataModel() =
    PostOrderRejectV2Request(orderProductRejectReasonType, orderProductRejectReasonDesc, soldOutOrderProductIds.filterNotNull())
