package com.belbetor.partners.presentation.order.detail

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * A state change of the order detail screen, handed to reduce as it is.
 */
typealias Reducer = (SimpleContext<OrderDetailState>) -> OrderDetailState
