/*
 * Holds a shared order-id constant of -1 used as the default.
 */
package com.belbetor.partners.util.const_

object IntentConst {
    const val DEFAULT_ORDER_ID = -1
}
