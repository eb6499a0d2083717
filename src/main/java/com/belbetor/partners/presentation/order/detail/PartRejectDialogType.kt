/*
 * Distinguishes the two kinds of partial-reject dialog: accept and warning.
 */
package com.belbetor.partners.presentation.order.detail

enum class PartRejectDialogType {
    ACCEPT, WARNING
}
