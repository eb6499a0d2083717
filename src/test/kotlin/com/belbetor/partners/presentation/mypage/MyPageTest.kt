/*
 * Robolectric tests of my page. The first two log in through the stub server and open my page from
 * the dashboard's actions icon, then walk its help links, messenger entry and logout dialog. The
 * second also fills the mart info screen from the server, checking its Compose layout, tooltips
 * and scrolled sections. The last test builds MyPageViewModel directly over an in-memory
 * repository and checks how the mart's flags turn into row texts. The session getter only works
 * while MainActivity is current.
 */
package com.belbetor.partners.presentation.mypage

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.belbetor.partners.domain.model.mypage.GetDeliveryGroupEntity
import com.belbetor.partners.domain.model.mypage.GetMartInfoEntity
import com.belbetor.partners.domain.model.mypage.GetMartPosInfoResponseEntity
import com.belbetor.partners.domain.repository.mypage.MyPageRepository
import com.belbetor.partners.domain.usecase.mypage.GetDeliveryGroupsUseCase
import com.belbetor.partners.domain.usecase.mypage.GetMartInfoWithPosInfoUseCase
import com.belbetor.partners.domain.usecase.mypage.GetMartPosInfoUseCase
import com.belbetor.partners.presentation.login.LoginActivity
import com.belbetor.partners.presentation.main.MainActivity
import com.belbetor.partners.presentation.mock.MockNetworkPreference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stub.device.Device
import stub.server.PartnersStubServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MyPageTest {
    private val server = PartnersStubServer().apply { start() }
    private val device = Device(server).boot()
    private val session get() = (device.activity as MainActivity).networkPreference
    /**
     * The long seed address is used both as an expected value and to find its Compose text node.
     */
    private val address = "서울시 가상구 예시로 101, 한빛빌딩 지하 1층 식품관"

    @After
    fun tearDown() {
        server.shutdown()
        Device.untrapExit()
    }

    private fun until(what: String, done: () -> Boolean) {
        // Polls up to 40 times with 100 ms pauses, then fails with the device log.
        repeat(40) { if (done()) return; device.pause(100) }
        throw AssertionError("$what\n${device.log}")
    }

    /**
     * Logs in, waits for the dashboard's notices, then opens my page and waits for the mart name
     * loaded from the server.
     */
    private fun openMyPage() {
        device.launch()
        device.type("아이디", "hanbit")
        device.type("비밀번호", "hanbit1234!")
        device.tap("로그인")
        until("dashboard") { device.activity is MainActivity && "공지사항" in device.texts() }
        device.tap("actions_icon")
        until("my page") { "한빛마트 예시점" in device.texts() }
    }

    @Test
    fun myPageOpensItsPagesAndLogsOutThroughItsDialog() {
        openMyPage()
        device.tap("매뉴얼")
        assertTrue("(web https://help.example/manual)" in device.texts())
        device.back()
        device.tap("자주 묻는 질문")
        assertTrue("(web https://help.example/faq)" in device.texts())
        device.back()
        device.tap("고객센터")
        // The customer-center entry here opens the messenger lounge, not a dial intent.
        until("messenger") { device.activity?.javaClass?.simpleName == "LoungeActivity" }
        device.back()

        device.tap("로그아웃")
        assertTrue("정말 로그아웃 하시겠습니까?" in device.texts())
        // Cancelling closes the dialog and keeps the session token.
        device.tap("취소하기")
        assertFalse("정말 로그아웃 하시겠습니까?" in device.texts())
        assertTrue(session.token.isNotEmpty())
        device.tap("로그아웃")
        // Confirming goes to the login screen with the token cleared.
        device.tap("로그아웃하기")
        assertTrue(device.activity is LoginActivity)
        assertTrue((device.activity as LoginActivity).networkPreference.token.isEmpty())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths
    fun martInfoFillsItsSectionsFromTheServerAndItsTooltipsOpenAndClose() {
        openMyPage()
        device.tap("마트정보")
        // The POS vendor name comes from a second server call, so waiting for it means both info
        // calls have landed.
        until("mart info") { "STUB_POS_A" in device.texts() }
        val texts = device.texts()
        // the long address wraps inside the screen, after the label column
        val root = device.composeRoots(device.activity!!.window.decorView).single()
        // The screen has one Compose root. The address must be exactly one unmerged semantics node
        // whose joined text equals it.
        val line = device.nodes(root.semanticsOwner.unmergedRootSemanticsNode).single { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == address }
        // The node's right edge, x plus width, may not pass the root's width, so the address wraps
        // instead of running off screen.
        assertTrue(line.positionInRoot.x + line.size.width <= root.view.width)
        for ((title, value) in listOf("마트명" to "한빛마트 예시점", "마트 주소" to address, "만나서 결제" to "사용 (지역화폐 미사용)", "재고 연동" to "REALTIME")) {
            // Each label's value is the text right after it, in screen order.
            assertEquals(value, texts[texts.indexOf(title) + 1])
        }

        // Tapping a POS row title opens its tooltip, and back closes only the tooltip, leaving the
        // screen in place.
        device.tap("가격 연동")
        assertTrue("상품 가격을 포스와 연동합니다." in device.texts())
        device.back()
        assertFalse("상품 가격을 포스와 연동합니다." in device.texts())

        // Scrolling to the free-delivery text brings the delivery group row into view with its
        // area, hours, price band and fees.
        device.scrollTo("무료")
        assertTrue(device.texts().containsAll(listOf("예시동, 가상동", "10시 ~ 21시", "0원 ~ 30,000원 미만", "3,000원", "무료")))

        // A long scroll reaches the delivery notes and the company section at the bottom.
        device.scroll(3000f)
        val end = device.texts()
        assertTrue(end.containsAll(listOf("· 3만원 이상 주문 시 무료 배달입니다. 일요일은 배달을 쉽니다.", "대표자명", "김한빛", "000-00-00101")))
        device.back()
        assertTrue("한빛마트 예시점" in device.texts() && "로그아웃" in device.texts())
    }

    /** The mart rows' meet-pay and POS texts follow the mart's flags. */
    @Test
    fun martInfoRowsFollowTheMartsFlags() {
        // Builds a fresh view model per case over an in-memory repository that always succeeds.
        // Only the meet-pay, local-currency and POS-sync values vary.
        fun rows(meetPay: Boolean?, localCurrency: Boolean?, posSync: Boolean): MyPageState {
            val info = GetMartInfoEntity("마트", "주소", "02", "09~18", "없음", "대표", "000", true, true, true, true, null, meetPay, localCurrency)
            val repository = object : MyPageRepository {
                override suspend fun getMartInfo(martId: Int) = Result.success(info)
                // posSync feeds the second field and its negation the third, so the price and
                // store-sale rows always get opposite texts.
                override suspend fun getMartPosInfo(martId: Int) = Result.success(GetMartPosInfoResponseEntity("POS", posSync, !posSync, "NONE"))
                override suspend fun getDeliveryGroups(martId: Int) = Result.success(GetDeliveryGroupEntity(emptyList(), ""))
            }
            val model = MyPageViewModel(MockNetworkPreference(), GetMartInfoWithPosInfoUseCase(repository, GetMartPosInfoUseCase(repository)), GetDeliveryGroupsUseCase(repository))
            // Idles the main looper up to 20 times with 20 ms sleeps and returns the first state
            // that has mart info, failing after that.
            repeat(20) { shadowOf(Looper.getMainLooper()).idle(); if (model.container.stateFlow.value.martInfo != null) return model.container.stateFlow.value; Thread.sleep(20) }
            error("no mart info")
        }
        val meetPay = { s: MyPageState -> s.martInfoList.single { it.title == "만나서 결제" }.content }
        // Worked example: meet-pay true with local currency true gives use with local currency.
        assertEquals("사용 (지역화폐 사용)", meetPay(rows(true, true, true)))
        // A null local-currency flag counts as not used.
        assertEquals("사용 (지역화폐 미사용)", meetPay(rows(true, null, true)))
        // A null meet-pay flag gives the not-used text whatever the local-currency flag is.
        assertEquals("미사용", meetPay(rows(null, true, true)))
        val pos = rows(false, false, false).posInfoList
        // With posSync false, price sync shows not used and store-sale sync shows used. Only the
        // vendor row has no tooltip.
        assertEquals(listOf("포스 업체" to false, "가격 연동" to true, "매장판매 연동" to true, "재고 연동" to true), pos.map { it.title to it.isTooltipNeed })
        assertEquals(listOf("POS", "미사용", "사용", "NONE"), pos.map { it.content })
        // The company section holds two rows, the representative name and the business number,
        // taken from the info entity's sixth and seventh fields.
        assertEquals(listOf("대표자명" to "대표", "사업자 번호" to "000"), rows(false, false, true).martCompanyInfo.map { it.title to it.content })
    }
}
