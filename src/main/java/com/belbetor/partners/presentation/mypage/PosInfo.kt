/*
 * Describes one titled POS entry with an optional tooltip text resource and icon.
 */
package com.belbetor.partners.presentation.mypage

import com.belbetor.partners.string.R

data class PosInfo(
    val title: String,
    val content: String,
    val toolTipContentRes: Int = R.string.error,
    val toolTipIcon: Int? = null,
    var isTooltipNeed: Boolean = false,
)
