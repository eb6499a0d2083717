/*
 * Robolectric UI tests that drive the partner app through a Device against one PartnersStubServer,
 * which the companion object starts before the class and shuts down after it. Before every test
 * the server's store is reset. Each test then uses open to log in and reach an order's detail,
 * plays taps on that screen, and reads the order back from the store with order(). It checks the
 * stored state against the visible texts or the latest toast. The tests rely on seeded orders 1,
 * 2, 3, 5 and 8 of mart 101.
 */
package com.belbetor.partners.presentation.order

import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stub.device.Device
import stub.server.OrderIdsTypeRequest
import stub.server.PartnersStubServer

/** J10–J14 through the app: hanbit (mart 101) opens an order's detail and acts on it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class OrderDetailJobsTest {
    /**
     * JUnit 4 builds a new instance for every test, so each test gets a fresh Device around the
     * single class-wide server.
     */
    private val device = Device(server)

    @Before
    fun freshOrders() = server.store.reset()

    @After
    fun tearDown() = Device.untrapExit()

    // One server for the class; each test starts from the seed again.
    companion object {
        private val server = PartnersStubServer()

        // JUnit 4 needs class-level hooks to be static, hence @JvmStatic on the companion's
        // functions.
        @JvmStatic @BeforeClass
        fun startServer() { server.start() }

        @JvmStatic @AfterClass
        fun stopServer() = server.shutdown()
    }

    /** From the start: log in, open the order list from the dashboard and the order from the list. */
    private fun open(orderId: Int) {
        // The order is found by its dash and four zero-padded digits: order 8 gives "-0008", the
        // text the script scrolls to and taps.
        val number = "-%04d".format(orderId)
        device.boot().play("launch;type 아이디=hanbit;type 비밀번호=hanbit1234!;tap 로그인;tap 주문관리;scrollto $number;tap $number")
    }

    /**
     * Reads the order as the store now holds it for mart 101, so assertions check what the app
     * sent rather than what the screen shows.
     */
    private fun order(id: Int) = server.store.orderDetail(101, id, "")

    @Test
    fun acceptWithTheDeliveryTypeChoiceMovesTheOrder() {
        open(1)
        // Choosing 햇배달 before 승인하기 makes the accept carry that delivery type, stored as
        // DADA_EXPRESS; the wait 500 step lets the request land before the store is read.
        device.play("tap 주문승인;tap 햇배달;tap 승인하기;wait 500")

        // After the accept the order is DELIVERY_WAIT, and the detail offers 배달시작 and no longer
        // shows 승인하기.
        assertEquals("DELIVERY_WAIT", order(1).orderState)
        assertEquals("DADA_EXPRESS", order(1).deliveryType)
        assertTrue(device.texts().containsAll(listOf("배달시작", "햇배달")))
        assertFalse("승인하기" in device.texts())
    }

    @Test
    fun aMoveTheServerRefusesShowsTheNetworkToast() {
        open(1)
        // Accepting order 1 on the server behind the open detail leaves the screen stale, so the
        // app's own accept is refused and shows the generic network error toast.
        server.store.accept(101, OrderIdsTypeRequest(listOf(1), "MART_DELIVERY"))
        device.play("tap 주문승인;tap 승인하기")

        assertEquals("네트워크 에러가 발생하였습니다.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aScaleBarcodeIsRefusedThenSaved() {
        open(5)
        // An 18-letter string is refused with the invalid-barcode text, and the dialog stays open
        // so the field can be typed again.
        device.play("scrollto barcode_icon;tap barcode_icon;type #0=abcdefghijklmnopqr;tap 등록하기")
        assertTrue("*유효하지 않은 바코드입니다." in device.texts())

        // The 18-digit scale barcode is accepted and saved as fixedBarcode on exactly one product
        // of order 5, and the screen returns to 주문상세.
        device.play("type #0=210000100123456789;tap 등록하기;wait 500")
        assertEquals(listOf("210000100123456789"), order(5).orderProducts.mapNotNull { it.fixedBarcode })
        assertTrue("주문상세" in device.texts())
    }

    @Test
    fun soldOutProductsRejectTheWholeOrder() {
        open(2)
        // After 예 the sold-out choice is made. The whole order becomes ORDER_REJECT, and its two
        // products end as REJECTED and SOLD_OUT in that order.
        device.play("tap 주문거절;tap 예;tap 품절 여부;tap 선택완료;tap 거절하기;wait 500")

        assertEquals("ORDER_REJECT", order(2).orderState)
        assertEquals(listOf("REJECTED", "SOLD_OUT"), order(2).orderProducts.map { it.state })
    }

    @Test
    fun rejectNeedsAReasonAndSendsIt() {
        open(3)
        // Pressing 거절하기 with no reason picked sends nothing, so the stored order stays ORDER_WAIT.
        device.play("tap 주문거절;tap 거절하기")
        assertEquals("ORDER_WAIT", order(3).orderState)

        // Once 주문량 폭주 is picked, the reject goes through after two taps of 거절하기, and the app stays
        // on 주문상세.
        device.play("tap 주문량 폭주;tap 거절하기;tap 거절하기;wait 500")
        assertEquals("ORDER_REJECT", order(3).orderState)
        assertTrue("주문상세" in device.texts())
    }

    @Test
    fun partRejectStaysWithinTheQuantityAndChangesTheOrder() {
        open(8)
        // Three plus taps end as a stored reject quantity of 2 on the last product of order 8,
        // showing that the count is capped.
        device.play("scrollto 결제 정보;tap 부분거절;tap plus_button;tap plus_button;tap plus_button")
        device.play("tap 선택해 주세요.;tap 상품 품절;tap 거절하기;tap 거절하기;wait 500;scrollto 대파")
        assertEquals(2, order(8).orderProducts.last().rejectQuantity)
        // The message argument prints every rendered text if the row 0 (부분거절 2) is missing.
        assertTrue(device.texts().toString(), "0 (부분거절 2)" in device.texts())
    }
}
