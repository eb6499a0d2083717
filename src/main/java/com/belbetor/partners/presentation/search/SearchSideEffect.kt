/*
 * One-shot navigation events that SearchRoute collects from its view model.
 */
package com.belbetor.partners.presentation.search

sealed class SearchSideEffect {

    object PopBackStack : SearchSideEffect()
    data class SearchToOrderManagementScreen(val searchKeyword: String) : SearchSideEffect()
}
