package com.belbetor.partners.presentation.order.refund

import com.belbetor.partners.presentation.main.MainActivity
import com.belbetor.partners.util.convertOrderDetailDateTime
import org.junit.Assert.assertThrows
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stub.device.Device
import stub.server.PartnersStubServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // the phone's screen
class RefundTest {
    private val server = PartnersStubServer().apply { start() }

    @After
    fun tearDown() {
        server.shutdown()
        Device.untrapExit()
    }

    /** Logs in as hanbit (mart 101) and goes to the refund screen of [orderId] on the app's NavHost. */
    private fun refundScreenOf(orderId: Int) = Device(server).boot().apply {
        launch()
        type("아이디", "hanbit")
        type("비밀번호", "hanbit1234!")
        tap("로그인")
        repeat(30) { if (activity !is MainActivity) pause(100) }
        navigate("order_refund?orderId=$orderId")
    }

    private fun refund(orderId: Int) = server.store.refundOf(101, orderId, server.baseUrl)

    @Test
    fun refundShowsWhatTheServerHoldsAndApproveMarksItApproved() {
        val device = refundScreenOf(12)
        val texts = device.texts()
        val expected = listOf(convertOrderDetailDateTime(refund(12).createdDate), "총 1개", "국산콩 두부", "2,500원", "두부 포장이 터져서 왔어요")
        assertTrue(texts.toString(), texts.containsAll(expected))
        device.tap("환불완료")
        device.tap("완료하기")
        assertEquals("환불 완료되었습니다.", ShadowToast.getTextOfLatestToast())
        assertEquals("REFUND_END", refund(12).refundState)
    }

    @Test
    fun rejectWithOtherReasonRejectsThatRefundAndReturnsToTheOrderDetail() {
        val device = refundScreenOf(13)
        device.tap("환불거절")
        device.tap("기타 (직접 입력)")
        device.type("#0", "박스가 멀쩡함")
        device.tap("거절하기")
        device.tap("거절하기")
        assertEquals("환불 거절되었습니다.", ShadowToast.getTextOfLatestToast())
        assertEquals("REFUND_REJECT", refund(13).refundState)
        val entry = device.navController().currentBackStackEntry!!
        assertEquals("order_detail?orderId={orderId}" to 13, entry.destination.route to entry.arguments?.getInt("orderId"))
    }

    @Test
    fun photoOpensItsViewerAndBackReturns() {
        val device = refundScreenOf(13)
        device.tap("product image")
        assertTrue(device.texts().toString(), "01 / 03" in device.texts())
        device.back()
        assertTrue("환불 요청 확인" in device.texts())
    }

    @Test
    fun reasonTextOnlyForOtherClearedOnChangeAndHandledRefundShowsTheErrorAndStays() {
        val device = refundScreenOf(14) // refund 603 is already approved
        device.tap("환불거절")
        assertThrows(IllegalStateException::class.java) { device.type("#0", "메모") }
        device.tap("기타 (직접 입력)")
        device.type("#0", "메모")
        device.tap("상품 교환")
        assertFalse("메모" in device.texts())
        device.tap("거절하기")
        device.tap("거절하기")
        assertEquals("네트워크 에러가 발생하였습니다.", ShadowToast.getTextOfLatestToast())
        assertTrue("환불거절 사유 선택" in device.texts())
        device.back()
        device.tap("환불완료")
        device.tap("완료하기")
        assertEquals(listOf("REFUND_END", 2), listOf(refund(14).refundState, ShadowToast.shownToastCount()))
        assertFalse(device.texts().any { it.startsWith("환불을 완료하시겠습니까?") })
    }
}
