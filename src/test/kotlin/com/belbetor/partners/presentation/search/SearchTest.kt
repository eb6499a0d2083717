/*
 * A Robolectric test of the order list's search and its recent keywords, run on a stub server
 * started with the test instance. search types a keyword into the search bar and submits it. count
 * asks the store for mart 101's orders of the last 14 days matching that keyword, so each 총 N건
 * matches what the app should list. recent reads the recent keyword rows from the screen.
 */
package com.belbetor.partners.presentation.search

import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stub.device.Device
import stub.server.PartnersStubServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SearchTest {
    private val server = PartnersStubServer().apply { start() }
    private val device = Device(server).boot()

    @After
    fun tearDown() {
        server.shutdown()
        Device.untrapExit()
    }

    private fun search(keyword: String) {
        device.tap("search") // the order list's search bar
        device.type("#0", keyword)
        device.enter("")
    }

    private fun count(keyword: String?) = server.store.orders(
        101, "ALL", keyword, LocalDate.now().minusDays(14).atStartOfDay(), null, null, 0, 1,
    ).orders.totalElements

    /**
     * Each keyword row is its text followed by a delete button. Pairing every text with the next
     * one and keeping those followed by delete yields the keywords from top to bottom.
     */
    private fun recent() = device.texts().zipWithNext().filter { it.second == "delete" }.map { it.first } // rows: keyword, ✕

    @Test
    fun searchesAreKeptNewestFirstSearchedAgainAndDeleted() {
        device.launch()
        device.type("아이디", "hanbit")
        device.type("비밀번호", "hanbit1234!")
        device.tap("로그인")
        device.waitFor("주문관리")
        device.tap("주문관리") // the dashboard opens order management
        device.waitFor("총 ")

        search("김예시")
        device.waitFor("총 ${count("김예시")}건")
        search("홍길동")
        device.waitFor("총 ${count("홍길동")}건")

        device.tap("search")
        // The newest search comes first, so 홍길동 is listed before 김예시.
        assertEquals(listOf("홍길동", "김예시"), recent())
        device.type("#0", "  ")
        device.enter("") // a blank keyword searches nothing: the screen stays
        assertEquals(listOf("홍길동", "김예시"), recent())

        device.tap("김예시") // a recent keyword searches again and moves to the top
        device.waitFor("총 ${count("김예시")}건")
        device.tap("close") // the keyword chip's ✕ shows every order again
        device.waitFor("총 ${count(null)}건")
        search("김예시")
        device.waitFor("총 ${count("김예시")}건")

        device.tap("search")
        // Searching 김예시 again has moved it back to the top.
        assertEquals(listOf("김예시", "홍길동"), recent())
        device.tap("delete") // the last row's ✕
        assertEquals(listOf("김예시"), recent())
    }
}
