/*
 * Describes a mart's POS type and its POS, order and inventory sync settings.
 */
package com.belbetor.partners.domain.model.mypage

data class GetMartPosInfoResponseEntity(
    val posType: String,
    val posSyncEnabled: Boolean,
    val orderSyncEnabled: Boolean,
    val inventorySyncType: String
)
