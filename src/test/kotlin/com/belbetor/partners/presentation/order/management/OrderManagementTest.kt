package com.belbetor.partners.presentation.order.management

import java.time.LocalDate
import java.time.LocalDateTime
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
import stub.server.OrderIdsTypeRequest
import stub.server.PartnersStubServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class OrderManagementTest {
    private val server = PartnersStubServer().apply { start() }
    private val device = Device(server).boot()
    private val today = LocalDate.now()
    private fun shown(date: LocalDate) = date.toString().replace("-", ".")

    @After
    fun tearDown() {
        server.shutdown()
        Device.untrapExit()
    }

    private fun openOrders() {
        device.launch()
        device.type("아이디", "hanbit")
        device.type("비밀번호", "hanbit1234!")
        device.tap("로그인")
        device.waitFor("주문관리")
        device.tap("주문관리") // the dashboard opens order management
        device.waitFor("총 ")
    }

    private fun serverCount(from: LocalDate, to: LocalDate, state: String? = null) =
        server.store.orders(101, null, null, from.atStartOfDay(), to.atTime(23, 59, 59), state, 0, 1).orders.totalElements

    private fun pickDate(shownNow: String, date: LocalDate?) {
        device.tap(shownNow)
        date?.let { device.date(it.toString()) }
        device.tap("확인")
        device.tap("Close sheet")
    }

    @Test
    fun listsPagesFiltersClearsAndRefreshesTheMartsOrders() {
        openOrders()
        device.waitFor("총 ${serverCount(today.minusDays(14), today)}건")
        device.scroll()
        device.scroll()
        assertTrue(device.texts().any { it.endsWith("-0018") }) // the 22nd order, from the second page

        device.tap("전체")
        device.pick("배달대기")
        device.tap("적용")
        device.waitFor("총 ${serverCount(today.minusDays(14), today, "DELIVERY_WAIT")}건")

        val (start, end) = today.minusDays(8) to today.minusDays(2)
        device.tap("지난 14일")
        device.tap("직접 설정")
        pickDate(shown(today.minusDays(14)), start)
        pickDate(shown(today), end)
        device.tap("적용")
        assertTrue("${shown(start)} - ${shown(end)}" in device.texts())
        device.waitFor("총 ${serverCount(start, end, "DELIVERY_WAIT")}건")

        device.tap("초기화")
        device.waitFor("총 ${serverCount(today.minusDays(14), today)}건")

        server.store.accept(101, OrderIdsTypeRequest(listOf(1), "MART_DELIVERY"))
        device.pull()
        assertFalse(device.spinning())
        device.waitFor("주문대기 3")
    }

    @Test
    fun aStartDateAfterTheEndDateIsRefused() {
        openOrders()
        device.tap("지난 14일")
        device.tap("직접 설정")
        pickDate(shown(today.minusDays(14)), null) // confirmed untouched: the same day comes back
        assertTrue(shown(today.minusDays(14)) in device.texts())
        pickDate(shown(today.minusDays(14)), today.minusDays(1))
        pickDate(shown(today), today.minusDays(5))
        device.tap("적용")

        device.waitFor("총 0건")
        assertEquals("시작 날짜를 끝 날짜보다 이전으로 선택해 주세요.", ShadowToast.getTextOfLatestToast())
        assertTrue("검색 결과가 없습니다." in device.texts())
        assertFalse(device.texts().any { it.startsWith("ORD-") })
    }
}
