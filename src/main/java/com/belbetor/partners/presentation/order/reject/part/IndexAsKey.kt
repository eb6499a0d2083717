/*
 * Returns each given index unchanged as Any, so index 3 yields key 3.
 */
package com.belbetor.partners.presentation.order.reject.part

internal object IndexAsKey : (Int) -> Any {
    override fun invoke(it: Int): Any = it
}
