/*
 * Stands in for NetworkPreference with fixed values: every getter returns a constant, and setters
 * and clear() do nothing.
 */
package com.belbetor.partners.presentation.mock

import com.belbetor.partners.domain.preference.NetworkPreference

class MockNetworkPreference : NetworkPreference {

    /**
     * Writes are discarded, so reading back after assignment still yields the constant.
     */
    override var token: String
        get() = "token"
        set(value) {}

    override var refreshToken: String
        get() = "refreshToken"
        set(value) {}

    override var martId: Int
        get() = 1
        set(value) {}

    override var isDadaExpress: Boolean
        get() = true
        set(value) {}

    override fun clear() {
    }
}
