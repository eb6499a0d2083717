/*
 * Runs the dashboard screen with Orbit MVI. Use-case results are reduced into DashBoardState,
 * while navigation and network-error toasts go out as one-off side effects. On construction it
 * looks up the mart to boot Channel Talk and records in NetworkPreference whether DADA_EXPRESS
 * delivery is offered. initView loads per-state order counts and the dashboard notice summary.
 * Paged notices travel through the separate notices StateFlow instead of the container state.
 * Every request reads the mart id from NetworkPreference at call time.
 */
package com.belbetor.partners.presentation.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.belbetor.partners.domain.model.order.DashBoardOrderState
import com.belbetor.partners.domain.model.order.DeliveryTypeState
import com.belbetor.partners.domain.model.order.notice.NoticeContentEntity
import com.belbetor.partners.domain.preference.NetworkPreference
import com.belbetor.partners.domain.preference.getMartId
import com.belbetor.partners.domain.preference.setDadaExpress
import com.belbetor.partners.domain.usecase.GetDeliveryTypeUseCase
import com.belbetor.partners.domain.usecase.mypage.GetMartInfoUseCase
import com.belbetor.partners.domain.usecase.order.GetOrdersStateCountUseCase
import com.belbetor.partners.domain.usecase.order.notice.GetToMartNoticeCountUseCase
import com.belbetor.partners.domain.usecase.order.notice.GetToMartNoticesUseCase
import com.belbetor.partners.util.channeltalk.ChannelTalkBootManager
import com.belbetor.partners.util.currentDateTimeHourMinute
import com.belbetor.partners.util.getCurrentDateFormatted
import com.belbetor.partners.util.getDaysBeforeDateWithDateTime
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

@HiltViewModel
class DashBoardViewModel @Inject constructor(
  private val getOrdersStateCountUseCase: GetOrdersStateCountUseCase,
  private val getToMartNoticeCountUseCase: GetToMartNoticeCountUseCase,
  private val getToMartNoticesUseCase: GetToMartNoticesUseCase,
  private val getDeliveryTypeUseCase: GetDeliveryTypeUseCase,
  private val getMartInfoUseCase: GetMartInfoUseCase,
  private val networkPreference: NetworkPreference
) : ViewModel(), ContainerHost<DashBoardState, DashBoardSideEffect> {

  /**
   * Every reduce below copies this default state rather than mutating it.
   */
  override val container = container<DashBoardState, DashBoardSideEffect>(DashBoardState())

  /**
   * Starts empty, so collectors see no notices until getToMartNotices emits its first page.
   */
  private val _notices: MutableStateFlow<PagingData<NoticeContentEntity>> =
    MutableStateFlow(value = PagingData.empty())
  val notices: StateFlow<PagingData<NoticeContentEntity>> = _notices.asStateFlow()

  init {
    intent {
      // The mart id is read again inside the callback rather than captured, so both reads rely on
      // the preference not changing in between.
      getMartInfoUseCase.invoke(martId = networkPreference.getMartId()).onSuccess { martInfo ->
        ChannelTalkBootManager.mainScreenChannelTalkBoot(
          martId = networkPreference.getMartId(),
          martName = martInfo.name,
          martPhoneNumber = martInfo.telNumber
        )
      }.onFailure {
        // On failure only a toast is posted, and Channel Talk is not booted for this screen.
        postSideEffect(sideEffect = DashBoardSideEffect.ToastNetworkError)
      }
    }

    intent {
      // Delivery types are matched by enum name string. A failed call is ignored, so the stored
      // flag keeps whatever value it had before.
      getDeliveryTypeUseCase(networkPreference.getMartId()).onSuccess { delivery ->
        if (delivery.deliveryTypes.contains(DeliveryTypeState.DADA_EXPRESS.name)) {
          networkPreference.setDadaExpress(enable = true)
        } else {
          networkPreference.setDadaExpress(enable = false)
        }
      }
    }

  }

  fun initView() {
    // This runs in its own intent, concurrently with the notice count below. initCall stays false
    // here, so the animation angle keeps accumulating.
    getOrdersStateCount()
    intent {
      getToMartNoticeCountUseCase().onSuccess { result ->
        reduce {
          state.copy(noticeForDashBoardState = result.notices)
        }
      }.onFailure {
        postSideEffect(sideEffect = DashBoardSideEffect.ToastNetworkError)
      }
    }
  }

  /**
   * Each success adds 360 to animatedState, for example 0 to 360 to 720, so one full turn plays
   * per refresh. Passing initCall as true resets the angle to 360.
   */
  fun getOrdersStateCount(initCall: Boolean = false) = intent {
    getOrdersStateCountUseCase(
      martId = networkPreference.getMartId(),
      startDateTime = getDaysBeforeDateWithDateTime(daysBefore = APPROVED_MAXIMUM_ORDER_FETCH_DURATION),
      endDateTime = getCurrentDateFormatted(),
      state = DashBoardOrderState.values().filter { it.isVisible }.toTypedArray()
    ).onSuccess { orderStates ->
      reduce {
        state.copy(
          orderStateCount = orderStates.sortedBy { it.state.ordinal },
          animatedState = if (!initCall) {
            state.animatedState + DASH_BOARD_REFRESH_ANIMATION_DEGREE
          } else {
            DASH_BOARD_REFRESH_ANIMATION_DEGREE
          },
          updateTime = currentDateTimeHourMinute()
        )
      }
    }.onFailure {
      postSideEffect(sideEffect = DashBoardSideEffect.ToastNetworkError)
    }
  }

  fun getToMartNotices() = intent {
    reduce {
      state.copy(isLoading = true)
    }
    // collect suspends for the life of the paging flow, so this intent keeps running. isLoading is
    // cleared on every emission, not just the first.
    getToMartNoticesUseCase().cachedIn(viewModelScope).collect {
      reduce {
        state.copy(isLoading = false)
      }
      _notices.emit(value = it)
    }
  }

  /**
   * Unlike initView, a failure here is silently ignored.
   */
  fun getToMartNoticeCount() = intent {
    getToMartNoticeCountUseCase().onSuccess { result ->
      reduce {
        state.copy(noticeForDashBoardState = result.notices)
      }
    }
  }

  fun navigateToOrderManagement() = intent {
    postSideEffect(sideEffect = DashBoardSideEffect.NavigateToOrderManagement)
  }

  fun navigateToMyPage() = intent {
    postSideEffect(sideEffect = DashBoardSideEffect.NavigateToMyPage)
  }

  fun navigateToNoticeDetail(
    noticeContentEntity: NoticeContentEntity,
    isNoticePagingScreen: Boolean = false
  ) = intent {
    // The selection is stored even when no navigation follows, so the detail view reads it from
    // state.
    reduce {
      state.copy(selectedNoticeContentEntity = noticeContentEntity)
    }

    // 공지 페이징 화면에서 호출된 경우엔 상세 페이지 이동을 태우지 않는다.
    if (!isNoticePagingScreen) {
      postSideEffect(sideEffect = DashBoardSideEffect.NavigateToNoticeDetail)
    }
  }

  fun navigateToNoticeScreen() = intent {
    postSideEffect(sideEffect = DashBoardSideEffect.NavigateToNoticeScreen)
  }

  fun onShowChannelTalk() = intent {
    postSideEffect(sideEffect = DashBoardSideEffect.ShowChannelTalk)
  }


  companion object {
    private const val APPROVED_MAXIMUM_ORDER_FETCH_DURATION = 1L
    /**
     * The angle, in degrees, added to animatedState on each refresh.
     */
    private const val DASH_BOARD_REFRESH_ANIMATION_DEGREE = 360f
  }

}
