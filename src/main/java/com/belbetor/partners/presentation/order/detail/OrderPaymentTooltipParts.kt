/*
 * The pieces the payment rows call by name: position listeners, click actions and the tooltip's
 * bubble and icon, each made from the class that holds its body.
 */
package com.belbetor.partners.presentation.order.detail

import androidx.compose.foundation.BasicTooltipState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import com.belbetor.partners.domain.model.order.OrderEntity
import kotlinx.coroutines.CoroutineScope

/** Stores the payment title's width in [contentSize]. */
internal fun OrderPaymentPositionListener(density: Density, contentSize: MutableState<Dp>): (LayoutCoordinates) -> Unit =
    MartInfoTitleWidthListener(density, contentSize)::invoke

/** Stores the tooltip bubble's height in [state]. */
internal fun TooltipViewHeightCallback(density: Density, state: MutableState<Dp>): (LayoutCoordinates) -> Unit =
    ToolTipViewHeightListener(density, state)::invoke

/** Stores the tooltip icon's window top, width and height. */
internal fun TooltipIconPositionListener(
    localDensity: Density,
    toolTipIconOffsetYDelegate: MutableState<Dp>,
    martInfoToolTipIconWidthDelegate: MutableState<Dp>,
    martInfoToolTipIconHeightDelegate: MutableState<Dp>,
): (LayoutCoordinates) -> Unit =
    TooltipIconBoundsCallback(localDensity, toolTipIconOffsetYDelegate, martInfoToolTipIconWidthDelegate, martInfoToolTipIconHeightDelegate)

/** The tooltip icon's click: shows the tooltip. */
@OptIn(ExperimentalFoundationApi::class)
internal fun TooltipClick(composableScope: CoroutineScope, tooltipState: BasicTooltipState): () -> Unit =
    TooltipLaunchAction(composableScope, tooltipState)

/** A payment row's click: expands or folds its detail rows. */
internal fun OrderPaymentItemClick(
    onOrderPaymentDetailClicked: (Pair<PaymentInfoType, Boolean>) -> Unit,
    orderTypePaymentInfoType: Pair<PaymentInfoType, Boolean>?,
    isVisible: Boolean,
): () -> Unit = PaymentDetailToggleClick(onOrderPaymentDetailClicked, orderTypePaymentInfoType, isVisible)::invoke

/** A payment title's click: closes the tooltip when it shows, else shows it. */
@OptIn(ExperimentalFoundationApi::class)
internal class OrderPaymentTooltipToggle(
    private val scope: CoroutineScope,
    private val tooltipState: BasicTooltipState,
) : () -> Unit {
    override fun invoke() {
        if (tooltipState.isVisible) DismissTooltipAction(scope, tooltipState)() else ShowTooltipAction(scope, tooltipState)()
    }
}

/**
 * The bubble of a payment row: [offset] is the icon's window top, [tooltipHeight] the bubble's height,
 * [contentSize] the title's width and [iconWidth] the icon's width.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun OrderPaymentTooltip(
    screenDp: Dp,
    scope: CoroutineScope,
    tooltipState: BasicTooltipState,
    offset: MutableState<Dp>,
    tooltipHeight: MutableState<Dp>,
    density: Density,
    contentSize: MutableState<Dp>,
    iconWidth: MutableState<Dp>,
    orderEntity: OrderEntity,
    onOrderPaymentToolTipClicked: (String) -> Unit = {},
) {
    OrderPaymentTooltipBubble(
        screenDp.value, scope, tooltipState, offset, tooltipHeight, density, contentSize, iconWidth, orderEntity,
        onOrderPaymentToolTipClicked,
    )()
}

/** The tooltip icon beside a payment title; it reports its top, width and height. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun OrderPaymentTooltipContent(
    offset: MutableState<Dp>,
    density: Density,
    iconWidth: MutableState<Dp>,
    iconHeight: MutableState<Dp>,
    scope: CoroutineScope,
    tooltipState: BasicTooltipState,
) {
    TooltipIconContent(offset, density, iconWidth, iconHeight, scope, tooltipState)()
}
