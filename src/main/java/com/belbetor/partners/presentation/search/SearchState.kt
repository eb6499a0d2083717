/*
 * Immutable state rendered by SearchScreen: the loading flag, the current field text and the
 * recent keyword list.
 */
package com.belbetor.partners.presentation.search

import com.belbetor.partners.domain.model.search.SearchKeywordEntity

data class SearchState(
    val isLoading: Boolean = false,
    val searchKeyword: String = "",
    val recentKeywords: List<SearchKeywordEntity> = emptyList()
)
