/*
 * Holds the state of a mart account page and turns user actions into state changes or one-off side
 * effects through an Orbit container. Creating it loads mart and POS info for the mart id in
 * NetworkPreference right away and flattens that info into label/value rows for display. Delivery
 * groups load only when getDeliveryGroups is called. Each public method launches an intent and
 * returns its Job. Navigation, toasts and logout are posted as side effects and never stored,
 * while the dialog and loading flags live in MyPageState.
 */
package com.belbetor.partners.presentation.mypage

import androidx.lifecycle.ViewModel
import com.belbetor.partners.design.R as DesignR
import com.belbetor.partners.domain.preference.NetworkPreference
import com.belbetor.partners.domain.usecase.mypage.GetDeliveryGroupsUseCase
import com.belbetor.partners.domain.usecase.mypage.GetMartInfoWithPosInfoUseCase
import com.belbetor.partners.string.R as StringR
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

@HiltViewModel
class MyPageViewModel @Inject constructor(
    private val networkPreference: NetworkPreference,
    private val getMartInfoUseCase: GetMartInfoWithPosInfoUseCase,
    private val getDeliveryGroupsUseCase: GetDeliveryGroupsUseCase,
) : ViewModel(), ContainerHost<MyPageState, MyPageSideEffect> {

    /**
     * Starts from a default MyPageState. Each reduce replaces the state with a copy, so fields
     * that a copy does not name keep their previous values.
     */
    override val container: Container<MyPageState, MyPageSideEffect> =
        container<MyPageState, MyPageSideEffect>(
            initialState = MyPageState(),
        )

    init {
        // Called from init, so page data starts loading as soon as the ViewModel is created, with
        // no call needed from the screen.
        getMartInfo()
    }

    fun getMartInfo(): Job = intent {
        getMartInfoUseCase(networkPreference.martId)
            .onSuccess {
                reduce {
                    // On success the whole page content is rebuilt from one result: the raw mart
                    // info plus three row lists. The meet-pay row combines two nullable flags. A
                    // null or false useMeetPay gives the unused text whatever useLocalCurrency
                    // holds. A true useMeetPay appends a suffix chosen by whether useLocalCurrency
                    // is exactly true.
                    state.copy(
                        martInfo = it.martInfo,
                        martInfoList = listOf(
                            MartInfo("마트명", it.martInfo.name),
                            MartInfo("마트 주소", it.martInfo.address),
                            MartInfo("마트 영업시간", it.martInfo.operationTime),
                            MartInfo("마트 휴무일", it.martInfo.closed),
                            MartInfo("마트 전화번호", it.martInfo.telNumber),
                            MartInfo(
                                "만나서 결제",
                                if (it.martInfo.useMeetPay == true) "사용" + if (it.martInfo.useLocalCurrency == true) " (지역화폐 사용)" else " (지역화폐 미사용)"  else "미사용"
                            )
                        ),
                        posInfoList = listOf(
                            PosInfo("포스 업체", it.martPosInfo.posType, isTooltipNeed = false),
                            PosInfo(
                                "가격 연동",
                                if (it.martPosInfo.posSyncEnabled) "사용" else "미사용",
                                StringR.string.pos_pay_linked,
                                DesignR.drawable.ic_tooltip,
                                isTooltipNeed = true
                            ),
                            PosInfo(
                                "매장판매 연동",
                                if (it.martPosInfo.orderSyncEnabled) "사용" else "미사용",
                                StringR.string.pos_mart_linked,
                                DesignR.drawable.ic_tooltip,
                                isTooltipNeed = true
                            ),
                            PosInfo(
                                "재고 연동",
                                it.martPosInfo.inventorySyncType,
                                StringR.string.pos_stock_linked,
                                DesignR.drawable.ic_tooltip,
                                isTooltipNeed = true
                            )
                        ),
                        martCompanyInfo = listOf(
                            MartInfo("대표자명", it.martInfo.representative),
                            MartInfo("사업자 번호", it.martInfo.businessRegistrationNumber)
                        )
                    )
                }
            }
            .onFailure {
                // A failed load leaves the current state as it is and only asks the screen for a
                // toast.
                postSideEffect(MyPageSideEffect.ToastNetworkError)
            }
    }

    fun onBackButtonClicked(): Job = intent {
        postSideEffect(MyPageSideEffect.NavigatePopUp)
    }

    fun martInfoButtonClicked(): Job = intent {
        postSideEffect(MyPageSideEffect.NavigateToMartInfo)
    }

    fun getDeliveryGroups(): Job = intent {
        // isLoading is set before the call and cleared only after either branch has run, so the
        // flag also resets on failure. A failed load keeps the previous deliveryGroupList.
        reduce { state.copy(isLoading = true) }
        getDeliveryGroupsUseCase(networkPreference.martId)
            .onSuccess {
                reduce { state.copy(deliveryGroupList = it) }
            }
            .onFailure {
                postSideEffect(MyPageSideEffect.ToastNetworkError)
            }
        reduce { state.copy(isLoading = false) }
    }

    fun logOutDialogClicked(): Job = intent {
        reduce { state.copy(logOutDialog = true) }
    }

    fun onDismissLogOutDialog(): Job = intent {
        reduce { state.copy(logOutDialog = false) }
    }

    fun logOut(): Job = intent {
        // Preferences are cleared before the side effect is posted, so the navigation to login
        // happens only after the clear call has returned.
        networkPreference.clear()
        postSideEffect(MyPageSideEffect.LogoutToLoginActivity)
    }

    fun onChannelTalkShowButtonClicked(): Job = intent {
        postSideEffect(MyPageSideEffect.ChannelTalkOpenClicked)
    }

    fun onManualButtonClicked(): Job = intent {
        // The manual and FAQ buttons share one side effect type and differ only in the address
        // passed to the web view.
        postSideEffect(MyPageSideEffect.MainToWebViewActivity("https://help.example/manual"))
    }

    fun onFAQButtonClicked(): Job = intent {
        postSideEffect(MyPageSideEffect.MainToWebViewActivity("https://help.example/faq"))
    }
}
