/*
 * Domain value that carries one search keyword as plain text.
 */
package com.belbetor.partners.domain.model.search

data class SearchKeywordEntity(
    val keyword: String
)
