package com.belbetor.partners.presentation.order.management

import com.belbetor.partners.domain.model.order.DeliveryTypeState
import com.belbetor.partners.domain.preference.NetworkPreference

// The order list reads these properties in function form.
internal fun NetworkPreference.getMartId(): Int = martId

internal fun NetworkPreference.isDadaExpress(): Boolean = isDadaExpress

internal fun DeliveryTypeState.getStateName(): String = stateName
