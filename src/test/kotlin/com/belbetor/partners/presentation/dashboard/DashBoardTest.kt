/*
 * Robolectric tests on a fixed 360x640 dp screen against a stub server seeded with the default
 * seed plus 25 extra notices. Each test logs in as the seed account and polls the device with
 * until. The dashboard's state counts and newest notices are compared with what server.store
 * computes for mart 101. The tests then reload after an order changes state, move to other
 * screens, and page through the whole notice list into one notice's body.
 */
package com.belbetor.partners.presentation.dashboard

import com.belbetor.partners.domain.model.order.DashBoardOrderState
import com.belbetor.partners.presentation.main.MainActivity
import java.time.LocalDate
import java.time.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stub.device.Device
import stub.server.OrderIdsTypeRequest
import stub.server.PartnersStubServer
import stub.server.Seed
import stub.server.SeedNotice

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DashBoardTest {
    /**
     * The seed copies the default one and adds notices numbered 101 to 125 with titles 지난 공지 1 to
     * 25, so the list needs more than one page.
     */
    private val seed = PartnersStubServer.loadSeed(PartnersStubServer.DEFAULT_SEED).let {
        Seed(it.accounts, it.marts, it.products, it.customers, it.notices + (1..25).map { n -> SeedNotice(100 + n, "지난 공지 $n", "<p>본문 $n</p>", 60 + n) }, it.orders)
    }
    private val server = PartnersStubServer(seed).apply { start() }
    private val device = Device(server).boot()

    @After
    fun tearDown() {
        server.shutdown()
        Device.untrapExit()
    }

    /**
     * Polls up to 40 times with 100 ms pauses, about four seconds of device time, and fails with
     * the device log attached.
     */
    private fun until(what: String, done: () -> Boolean) {
        repeat(40) { if (done()) return; device.pause(100) }
        throw AssertionError("$what\n${device.log}")
    }

    private fun logIn() {
        device.launch()
        device.type("아이디", "hanbit")
        device.type("비밀번호", "hanbit1234!")
        device.tap("로그인")
        until("dashboard") { device.activity is MainActivity && "공지사항" in device.texts() }
    }

    /** The counts as the server computes them for the last day, in the order the dashboard shows them. */
    private fun serverCounts(): List<Pair<String, String>> {
        val visible = DashBoardOrderState.values().filter { it.isVisible }
        // The window runs from a day ago to the end of today, and only visible states are counted.
        return server.store.stateCounts(101, LocalDateTime.now().minusDays(1), LocalDate.now().atTime(23, 59, 59), visible.map { it.name })
            .map { DashBoardOrderState.valueOf(it.state).stateName to it.count.toString() }
    }

    /**
     * Each count is the text right after its state label. A missing label gives index -1, which
     * reads the first text instead.
     */
    private fun shownCounts(): List<Pair<String, String>> = device.texts().let { t ->
        DashBoardOrderState.values().filter { it.isVisible }.map { it.stateName to t[t.indexOf(it.stateName) + 1] }
    }

    @Test
    fun dashboardShowsTheServersCountsReloadsAndLeadsOn() {
        logIn()
        assertEquals(serverCounts(), shownCounts())
        assertTrue(device.texts().any { Regex("최근 \\d\\d:\\d\\d").matches(it) })
        assertTrue((device.activity as MainActivity).networkPreference.isDadaExpress) // mart 101 offers DADA_EXPRESS
        // Takes the three newest notices, page 0 of size 3. They must appear in the same order,
        // and the new-image marker must sit once, just before the newest title.
        val newest = server.store.notices(0, 3).notices.content.map { it.title }
        val texts = device.texts()
        assertEquals(newest, texts.filter { it in newest })
        assertEquals(texts.indexOf(newest[0]) - 1, texts.indexOf("noti_new_image"))
        assertEquals(1, texts.count { it == "noti_new_image" })

        // One waiting order from the last day is accepted directly in the server store, so only
        // the reload can bring the changed counts to the screen.
        val waiting = server.store.orders(101, null, null, LocalDateTime.now().minusDays(1), null, "ORDER_WAIT", 0, 1).orders.content.first()
        server.store.accept(101, OrderIdsTypeRequest(listOf(waiting.id), "MART_DELIVERY"))
        device.tap("reload")
        // The counts are polled until they match, since the reload completes asynchronously.
        until("counts reloaded") { shownCounts() == serverCounts() }

        device.tap("channel_talk")
        until("messenger") { device.activity?.javaClass?.simpleName == "LoungeActivity" }
        device.back()
        device.tap("actions_icon")
        assertTrue("마이페이지" in device.texts())
        device.back()
        device.tap("주문대기")
        // Tapping the waiting-orders count leads to order management, recognised by its 14-day
        // filter text.
        until("order management") { "지난 14일" in device.texts() }
    }

    @Test
    fun noticesPageThroughAllAndOpenTheirBody() {
        logIn()
        device.tap("공지사항")
        val all = seed.notices.size
        // The header must state the full count, the default notices plus 25.
        until("notices") { "총 ${all}건의 공지사항이 있습니다." in device.texts() }
        val seen = LinkedHashSet<String>()
        // Fourteen scrolls of 800 px gather every text shown into an ordered set, so all rows must
        // pass the screen within that distance.
        repeat(14) { seen += device.texts(); device.scroll(800f) }
        // The server's first two pages of 20 hold at most 40 titles, and the next assertion needs
        // them to cover every notice.
        val titles = (0..1).flatMap { server.store.notices(it, 20).notices.content.map { n -> n.title } }
        assertEquals(all, titles.size)
        assertTrue(titles.filter { it !in seen }.toString(), seen.containsAll(titles))

        device.tap("지난 공지 25")
        assertTrue("(web html <p>본문 25</p>)" in device.texts())
        device.back()
        // After going back, the test waits until the web body is gone and the list shows more than
        // one extra notice.
        until("back on the list") { device.texts().let { t -> t.none { it.startsWith("(web") } && t.count { it.startsWith("지난 공지") } > 1 } }
    }
}
