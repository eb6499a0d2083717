/*
 * Robolectric tests of the refund request screen, each on its own stub server started with the
 * test instance. refundScreenOf boots a device, logs in, waits for the main activity, and walks
 * through the refund-waiting list and an order's detail to its refund request. refund reads that
 * order's refund from the store, so the tests can compare the screen and the stored refundState
 * after approving or rejecting. The last test covers a refund already handled on the server, and
 * the rule that the reason text field exists only for the 기타 choice.
 */
package com.belbetor.partners.presentation.order.refund

import com.belbetor.partners.presentation.main.MainActivity
import com.belbetor.partners.util.convertOrderDetailDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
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

    /** Logs in as hanbit (mart 101), lists the refund-waiting orders and opens [orderId]'s refund request from its detail. */
    private fun refundScreenOf(orderId: Int) = Device(server).boot().apply {
        launch()
        type("아이디", "hanbit")
        type("비밀번호", "hanbit1234!")
        tap("로그인")
        // Tries up to 30 times, pausing 100 between tries, until MainActivity is showing, so 주문관리
        // is not tapped while the login screen is still up.
        repeat(30) { if (activity !is MainActivity) pause(100) }
        tap("주문관리")
        // The tab is matched together with its count, so this fails unless two orders are waiting
        // for a refund.
        tap("환불대기 2")
        tap("-%04d".format(orderId))
        tap("환불 요청 확인하기")
    }

    private fun refund(orderId: Int) = server.store.refundOf(101, orderId, server.baseUrl)

    @Test
    fun refundShowsWhatTheServerHoldsAndApproveMarksItApproved() {
        val device = refundScreenOf(12)
        val texts = device.texts()
        // The created date goes through the app's own convertOrderDetailDateTime, so the check
        // follows the stored timestamp rather than a fixed string.
        val expected = listOf(convertOrderDetailDateTime(refund(12).createdDate), "총 1개", "국산콩 두부", "2,500원", "두부 포장이 터져서 왔어요")
        assertTrue(texts.toString(), texts.containsAll(expected))
        // Approving asks for confirmation with 완료하기. Afterwards the stored refundState is
        // REFUND_END and the screen shows the completed notice.
        device.tap("환불완료")
        device.tap("완료하기")
        assertEquals("환불 완료되었습니다.", ShadowToast.getTextOfLatestToast())
        assertEquals("REFUND_END", refund(12).refundState)
        assertTrue(device.texts().toString(), "환불완료 상태인 주문 건입니다." in device.texts())
    }

    @Test
    fun rejectWithOtherReasonRejectsThatRefundAndReturnsToTheOrderDetail() {
        val device = refundScreenOf(13)
        device.tap("환불거절")
        device.tap("기타 (직접 입력)")
        // The reason field only appears after 기타 (직접 입력) is chosen.
        device.type("#0", "박스가 멀쩡함")
        // Two taps of 거절하기 are needed before the refund is rejected.
        device.tap("거절하기")
        device.tap("거절하기")
        assertEquals("환불 거절되었습니다.", ShadowToast.getTextOfLatestToast())
        assertEquals("REFUND_REJECT", refund(13).refundState)
        val texts = device.texts()
        // After the rejection the app is back on order 13's detail, which shows the rejected
        // notice.
        assertTrue(texts.toString(), "환불거절 상태인 주문 건입니다." in texts && texts.any { it.endsWith("-0013") })
    }

    @Test
    fun photoOpensItsViewerAndBackReturns() {
        val device = refundScreenOf(13)
        device.tap("product image")
        // The viewer shows its position as 01 / 03, so refund 13 carries three photos.
        assertTrue(device.texts().toString(), "01 / 03" in device.texts())
        device.back()
        assertTrue("환불 요청 확인" in device.texts())
    }

    @Test
    fun handledRefundShowsTheErrorAndStaysAndReasonTextIsOnlyForOtherAndClearedOnChange() {
        val device = refundScreenOf(12)
        // Because the refund is approved on the server first, the screen's approve is refused. The
        // network toast shows and the confirmation closes, while the refund screen stays.
        server.store.approveRefund(101, 601) // handled elsewhere meanwhile
        device.tap("환불완료")
        device.tap("완료하기")
        assertEquals("네트워크 에러가 발생하였습니다.", ShadowToast.getTextOfLatestToast())
        assertTrue("환불 요청 확인" in device.texts() && device.texts().none { it.startsWith("환불을 완료하시겠습니까?") })
        device.tap("환불거절")
        // Before 기타 is chosen there is no text field, so typing into #0 throws.
        assertThrows(IllegalStateException::class.java) { device.type("#0", "메모") }
        device.tap("기타 (직접 입력)")
        device.type("#0", "메모")
        // Switching to another reason clears the typed memo.
        device.tap("상품 교환")
        assertFalse("메모" in device.texts())
        device.tap("거절하기")
        device.tap("거절하기")
        // The reject adds a second toast and leaves the reason sheet open, since the refund was
        // already approved on the server.
        assertEquals(2, ShadowToast.shownToastCount())
        assertTrue("환불거절 사유 선택" in device.texts())
    }
}
