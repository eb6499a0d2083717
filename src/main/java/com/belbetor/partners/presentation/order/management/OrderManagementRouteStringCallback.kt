/*
 * A callback that accepts a String and does nothing.
 */
package com.belbetor.partners.presentation.order.management

val OrderManagementRouteStringCallback: (String) -> Unit = {}
