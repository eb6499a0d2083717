/*
 * A callback that accepts an Int and does nothing.
 */
package com.belbetor.partners.presentation.order.management

val OrderManagementRouteIntCallback: (Int) -> Unit = {}
