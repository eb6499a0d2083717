/*
 * Carries a mart's POS and sync settings as serializable data.
 */
package com.belbetor.partners.data.model.mypage

import kotlinx.serialization.Serializable

/**
 * No property has a default, so each one must be present when decoding.
 */
@Serializable
data class GetMartPosInfoResponseDataModel(
    val posType: String,
    val posSyncEnabled: Boolean,
    val orderSyncEnabled: Boolean,
    val inventorySyncType: String,
)
