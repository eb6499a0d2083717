/*
 * Copies a domain entity's fields into the serializable request.
 */
@file:JvmName("PostRefundRejectRequestKt")

package com.belbetor.partners.data.model.order.refund

import com.belbetor.partners.domain.model.order.refund.PostRefundRejectRequestEntity

fun PostRefundRejectRequestEntity.toDataModel(): PostRefundRejectRequest {
    // Arguments are positional, so reason must stay before description.
    return PostRefundRejectRequest(
        reason, description
    )
}
