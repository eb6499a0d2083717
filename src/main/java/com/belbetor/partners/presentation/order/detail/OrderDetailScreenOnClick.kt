/*
 * A no-op lambda of type () -> Unit, usable as a placeholder click handler.
 */
package com.belbetor.partners.presentation.order.detail

val OrderDetailScreenOnClick = {}
