/*
 * Converts search keywords between the Room row and the domain model, carrying only the keyword
 * text.
 */
package com.belbetor.partners.data.model.search

import com.belbetor.partners.domain.model.search.SearchKeywordEntity

// Entity로 변환
fun SearchKeyword.toEntity(): SearchKeywordEntity {
    return SearchKeywordEntity(
        keyword = this.keyword,
    )
}

// Data Model로 변환
fun SearchKeywordEntity.toData(): SearchKeyword {
    // The domain model has no time, so the row is stamped with now.
    return SearchKeyword(
        keyword = this.keyword,
        timestamp = System.currentTimeMillis()
    )
}
