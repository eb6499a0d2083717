package com.belbetor.partners.presentation.mypage

/**
 * One titled row of the mart info sections.
 */
data class MartInfo(val title: String, val content: String)
