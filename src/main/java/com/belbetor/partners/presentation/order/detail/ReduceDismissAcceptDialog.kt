/*
 * Passes the stateless DismissAcceptDialogReducer object to Orbit's reduce, setting
 * partRejectAcceptDialog to false and posting no side effect.
 */
package com.belbetor.partners.presentation.order.detail

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<OrderDetailState, OrderDetailSideEffect>.handleDismissAcceptDialog() =
    reduce(DismissAcceptDialogReducer)
