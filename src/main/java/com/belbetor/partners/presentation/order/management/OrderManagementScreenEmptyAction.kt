/*
 * A callback that takes no arguments and does nothing.
 */
package com.belbetor.partners.presentation.order.management

val OrderManagementScreenEmptyAction: () -> Unit = {}
