/*
 * Maps the domain reject-request entity to the serializable data model by copying both fields;
 * JvmName sets the Java-visible class name to PostOrderRejectRequestKt.
 */
@file:JvmName("PostOrderRejectRequestKt")

package com.belbetor.partners.data.model.order

import com.belbetor.partners.domain.model.order.PostOrderRejectRequestEntity

fun PostOrderRejectRequestEntity.toDataModel(): PostOrderRejectRequest {
    // A field added to the entity is not carried over unless it is also copied here.
    return PostOrderRejectRequest(
        orderProductRejectReasonType = orderProductRejectReasonType,
        orderProductRejectReasonDesc = orderProductRejectReasonDesc
    )
}
