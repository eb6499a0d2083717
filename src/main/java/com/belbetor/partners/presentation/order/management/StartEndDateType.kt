/*
 * Names the two bounds of a date range, which selectDateBottomSheetDialog stores in state.
 */
package com.belbetor.partners.presentation.order.management

enum class StartEndDateType {
    START_DATE,
    END_DATE,
}
