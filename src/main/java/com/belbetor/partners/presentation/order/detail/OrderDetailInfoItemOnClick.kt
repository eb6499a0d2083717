/*
 * A no-op lambda of type () -> Unit, usable as an empty click handler.
 */
package com.belbetor.partners.presentation.order.detail

val OrderDetailInfoItemOnClick = {}
