/*
 * Plain JVM tests of the order detail's reducers and state functions, with no device or server. A
 * fixed three-product order feeds showOrderDetail, and each reducer runs on an Orbit SimpleContext
 * wrapping a state. The OrderDetailState it returns is then inspected. The tests cover the
 * formatted rows and the part-reject filter, the dialog and barcode flags, and selections that
 * touch only the product they name.
 */
package com.belbetor.partners.presentation.order

import com.belbetor.partners.domain.model.order.GetDetailOrderEntity
import com.belbetor.partners.domain.model.order.OrderProductEntity
import com.belbetor.partners.presentation.order.detail.OrderDetailState
import com.belbetor.partners.presentation.order.detail.OrderPartRejectUpdateReducer
import com.belbetor.partners.presentation.order.detail.PlusButtonClickedReducer
import com.belbetor.partners.presentation.order.detail.SoldOutProductReducer
import com.belbetor.partners.presentation.order.detail.approveSucceeded
import com.belbetor.partners.presentation.order.detail.deliveryFinishSucceeded
import com.belbetor.partners.presentation.order.detail.paymentToolTipReducer
import com.belbetor.partners.presentation.order.detail.putBarcodeFailed
import com.belbetor.partners.presentation.order.detail.putBarcodeSucceeded
import com.belbetor.partners.presentation.order.detail.showOrderDetail
import com.belbetor.partners.presentation.order.detail.showOrderDetailLoading
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.orbitmvi.orbit.syntax.simple.SimpleContext

class OrderDetailRulesTest {
    /**
     * Egg: 2 at 8,900 is 17,800; one unit is already rejected after one part reject, so one unit
     * is left.
     */
    private val egg = OrderProductEntity(orderProductId = 1, name = "특란", price = 8900, quantity = 2, rejectQuantity = 1, partialRejectCount = 1)
    /**
     * Milk: 2 at 2,980 is 5,960; both units are already rejected, so nothing is left to
     * part-reject.
     */
    private val milk = OrderProductEntity(orderProductId = 2, name = "우유", price = 2980, quantity = 2, rejectQuantity = 2, partialRejectCount = 1)
    /**
     * Tofu: 3 at 2,500 is 7,500; nothing is rejected, but it already has two part rejects, one
     * over the limit.
     */
    private val tofu = OrderProductEntity(orderProductId = 3, name = "두부", price = 2500, quantity = 3, rejectQuantity = 0, partialRejectCount = 2)
    private val order = GetDetailOrderEntity(orderId = 8, receiverPhoneNumber = "01012345678", orderProducts = listOf(egg, milk, tofu))

    @Test
    fun theDetailRowsAndThePartRejectListFollowTheOrder() {
        val state = OrderDetailState().showOrderDetail(order)
        // 01012345678 is shown split 3-4-4 as 010-1234-5678 in the 주문자 연락처 row.
        assertEquals("010-1234-5678", state.orderDetailInfoList.first { it.title == "주문자 연락처" }.content)
        // Each product's last row holds quantity times price with thousands separators and 원, kept
        // in the order's product order.
        assertEquals(listOf("17,800원", "5,960원", "7,500원"), state.orderDetailProductList.map { it.last().content })
        // This order is built with only an id, a phone number and products, and four of its
        // payment-type entries carry false as their second value.
        assertEquals(4, state.orderPaymentTypeDetailVisible.count { !it.second })

        // Only products with something left and at most one part reject so far can be part-rejected.
        val partReject = SimpleContext(state).OrderPartRejectUpdateReducer().orderPartRejectProductList
        assertEquals(listOf("특란"), partReject.map { rows -> rows.first { it.title == "상품명" }.content })
    }

    @Test
    fun answersCloseTheirDialogsAndBarcodeErrorsShowUntilASuccess() {
        // Both dialog flags start open, so each success can be seen closing them.
        val open = OrderDetailState(orderDetailDialogState = true, dadaOrderDetailDialogState = true)
        // approveSucceeded closes both dialogs; for deliveryFinishSucceeded only
        // orderDetailDialogState is checked.
        with(open.approveSucceeded()) { assertFalse(orderDetailDialogState || dadaOrderDetailDialogState) }
        assertFalse(open.deliveryFinishSucceeded().orderDetailDialogState)

        // A failure sets the invalid-barcode message. A later success clears it to an empty
        // string, and the loading step also empties the typed barcode.
        val failed = OrderDetailState(barcodeEditText = "1".repeat(18)).putBarcodeFailed()
        assertEquals("*유효하지 않은 바코드입니다.", failed.putBarcodeErrorMessage)
        assertEquals("", failed.putBarcodeSucceeded().putBarcodeErrorMessage)
        assertEquals("", failed.showOrderDetailLoading().barcodeEditText)

        // paymentToolTipReducer takes the tooltip text and returns a reducer; applied to a
        // context, that reducer opens the payment info dialog with the text.
        with(paymentToolTipReducer("안내")(SimpleContext(OrderDetailState()))) {
            assertEquals(true to "안내", orderPaymentInfoDialog to orderPaymentContent)
        }
    }

    @Test
    fun selectionsChangeOnlyTheProductTheyName() {
        // The raw order goes straight into getDetailOrderEntity, without showOrderDetail, because
        // these reducers read and rewrite that entity.
        val state = OrderDetailState(getDetailOrderEntity = order)
        // A plus on milk raises only milk's currentPartRejectCount from 0 to 1, and the other two
        // products stay at 0.
        val plus = PlusButtonClickedReducer(milk)(SimpleContext(state))
        assertEquals(listOf(0, 1, 0), plus.getDetailOrderEntity.orderProducts!!.map { it.currentPartRejectCount })
        // Marking tofu sold out sets isSoldOutSelected only on the third product.
        val soldOut = SoldOutProductReducer(tofu)(SimpleContext(state))
        assertEquals(listOf(false, false, true), soldOut.getDetailOrderEntity.orderProducts!!.map { it.isSoldOutSelected })
    }
}
