package com.belbetor.partners.data.model.search

/**
 * The timestamp defaults to the creation time in epoch milliseconds when none is given.
 */
data class SearchKeyword(
    val keyword: String,
    val timestamp: Long = System.currentTimeMillis()
)
