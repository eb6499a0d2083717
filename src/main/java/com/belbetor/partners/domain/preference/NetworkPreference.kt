package com.belbetor.partners.domain.preference

/**
 * Holds the session values that network calls read, each one settable in place.
 */
interface NetworkPreference {
    /**
     * Token
     */
    var token: String

    /**
     * Refresh Token
     *
     * - [token] 재발급시 사용됩니다.
     */
    var refreshToken: String

    /**
     * Mart ID
     */
    var martId: Int

    /**
     * 다다익스프레스 여부.
     */
    var isDadaExpress: Boolean

    /**
     * 저장된 값 초기화
     */
    fun clear()
}
