/*
 * A no-op lambda of type () -> Unit that can stand in wherever a click handler is required.
 */
package com.belbetor.partners.presentation.order.detail

val OrderDetailItemInfoOnClick = {}
