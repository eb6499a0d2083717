// Stand-in for the bundled chat SDK's presenter contract.
package io.channel.plugin.android.base.contract

interface BasePresenterContract {
    fun release()
}
