package com.belbetor.partners.presentation.main

/**
 * Back action of the refund photo viewer: pops one entry, back to the refund screen.
 */
typealias OrderRefundPhotoDetailPopBack = PopBackStackAction
