/*
 * Holds the serializable delivery-group response and the extension functions that turn it into
 * domain entities. Conversion runs top-down: the response maps each group, and each group maps its
 * charges, times and additional policy. Field values are passed along unchanged.
 */
package com.belbetor.partners.data.model.mypage

import com.belbetor.partners.domain.model.mypage.DeliveryChargeAdditionalPolicyEntity
import com.belbetor.partners.domain.model.mypage.DeliveryChargeEntity
import com.belbetor.partners.domain.model.mypage.DeliveryGroupEntity
import com.belbetor.partners.domain.model.mypage.DeliveryTimeEntity
import com.belbetor.partners.domain.model.mypage.GetDeliveryGroupEntity
import kotlinx.serialization.Serializable

@Serializable
data class GetDeliveryGroupResponse(
    val deliveryGroups: List<DeliveryGroup>,
    val deliveryNotice: String
)

/**
 * List order is kept, and an empty deliveryGroups list yields an entity with an empty list.
 */
fun GetDeliveryGroupResponse.toGetDeliveryGroupEntity() = GetDeliveryGroupEntity(
    deliveryGroups = deliveryGroups.map { it.toDeliveryGroupEntity() },
    deliveryNotice = deliveryNotice
)

/**
 * The additional policy is converted with a non-null call, so every group must carry one;
 * deliveryAreas is passed through unconverted.
 */
fun DeliveryGroup.toDeliveryGroupEntity() = DeliveryGroupEntity(
    deliveryAreas = deliveryAreas,
    deliveryCharges = deliveryCharges.map { it.toDeliveryChargeEntity() },
    deliveryTimes = deliveryTimes.map { it.toDeliveryTimeEntity() },
    deliveryChargeAdditionalPolicy = deliveryChargeAdditionalPolicy.toDeliveryChargeAdditionalPolicyEntity()
)

fun DeliveryCharge.toDeliveryChargeEntity() = DeliveryChargeEntity(
    deliveryGradient = deliveryGradient,
    deliveryIntercept = deliveryIntercept,
    orderAmountRangeStart = orderAmountRangeStart,
    orderAmountRangeEnd = orderAmountRangeEnd
)

/**
 * Null startTime or endTime values pass straight into the entity.
 */
fun DeliveryTime.toDeliveryTimeEntity() = DeliveryTimeEntity(
    dayOfWeeks = dayOfWeeks,
    humanReadableDayOfWeeks = humanReadableDayOfWeeks,
    startTime = startTime,
    endTime = endTime
)

/**
 * Each of the three fields is copied by name; nothing is computed or checked.
 */
fun DeliveryChargeAdditionalPolicy.toDeliveryChargeAdditionalPolicyEntity() = DeliveryChargeAdditionalPolicyEntity(
    deliveryChargeAdditionalPolicy = deliveryChargeAdditionalPolicy,
    deliveryGradient = deliveryGradient,
    deliveryIntercept = deliveryIntercept
)
