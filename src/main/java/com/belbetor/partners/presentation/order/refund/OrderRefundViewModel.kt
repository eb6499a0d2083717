/*
 * Drives a refund review screen with Orbit MVI, where every public method runs as an intent that
 * reduces state or posts side effects. initViewModel loads the order's refunds using the mart id
 * from NetworkPreference, then stores the entity and a display table built from it. The dialog
 * handlers only flip orderRefundDialogState. Confirm and reject both read refundId from
 * state.getOrderRefundsEntity, so they depend on a successful earlier load; otherwise they see
 * whatever the initial OrderRefundState holds.
 */
package com.belbetor.partners.presentation.order.refund

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.belbetor.partners.domain.preference.NetworkPreference
import com.belbetor.partners.domain.usecase.order.refund.GetOrderRefundsUseCase
import com.belbetor.partners.domain.usecase.order.refund.PostApproveRefundUseCase
import com.belbetor.partners.presentation.order.detail.OrderDetailInfo
import com.belbetor.partners.util.formatCurrency
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

@HiltViewModel
class OrderRefundViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val networkPreference: NetworkPreference,
    private val getOrderRefundsUseCase: GetOrderRefundsUseCase,
    private val postApproveRefundUseCase: PostApproveRefundUseCase,
) : ViewModel(), ContainerHost<OrderRefundState, OrderRefundSideEffect> {
    /**
     * Starts from the default OrderRefundState with no startup load, so nothing is fetched until
     * the screen calls initViewModel with an order id.
     */
    override val container: Container<OrderRefundState, OrderRefundSideEffect> =
        container<OrderRefundState, OrderRefundSideEffect>(OrderRefundState())

    fun initViewModel(orderId: Int) = intent {
        getOrderRefundsUseCase.invoke(networkPreference.martId, orderId).apply {
            onSuccess {
                reduce {
                    state.copy(
                        getOrderRefundsEntity = it,
                        orderRefundProductList = it.orderRefunds.map { order ->
                            listOf(
                                OrderDetailInfo("바코드", order.barcode),
                                OrderDetailInfo("상품명", order.name),
                                OrderDetailInfo("규격", order.standard),
                                OrderDetailInfo("수량", order.quantity.toString()),
                                OrderDetailInfo("단가", order.price.formatCurrency()),
                                OrderDetailInfo("금액", (order.price * order.quantity).formatCurrency()),
                            )
                        }
                    )
                }
            }
            // A failed load leaves state untouched and only emits a toast side effect, so the
            // product list stays as it was.
            onFailure {
                postSideEffect(OrderRefundSideEffect.ToastNetworkError)
            }
        }
    }

    fun onRefundButtonClicked() = intent {
        reduce {
            state.copy(
                orderRefundDialogState = true
            )
        }
    }

    fun onDismissRefundDialog() = intent {
        reduce {
            state.copy(
                orderRefundDialogState = false
            )
        }
    }

    /**
     * Sets the loading flag and closes the dialog before the request, so no second confirm can be
     * sent while approval is in flight; the flag is cleared after.
     */
    fun onRefundConfirmClicked() = intent {
        reduce {
            state.copy(isLoading = true, orderRefundDialogState = false)
        }

        // Uses the refundId saved by initViewModel, not one passed in by the caller.
        postApproveRefundUseCase.invoke(
            networkPreference.martId, state.getOrderRefundsEntity.refundId
        ).apply {
            onSuccess {
                postSideEffect(OrderRefundSideEffect.SuccessApproveRefund)
            }
            onFailure {
                postSideEffect(OrderRefundSideEffect.ToastNetworkError)
            }
        }

        // Runs after either the success or the failure branch, so the loading flag is cleared
        // whatever the approval outcome.
        reduce {
            state.copy(isLoading = false, orderRefundDialogState = false)
        }
    }

    fun onRefundRejectButtonClicked() = intent {
        // Hands the stored refundId to the reject screen so it acts on the same refund.
        postSideEffect(OrderRefundSideEffect.NavigateRefundReject(state.getOrderRefundsEntity.refundId))
    }

    fun onRefundPhotoDetailClicked() = intent {
        postSideEffect(OrderRefundSideEffect.NavigateRefundPhotoDetail)
    }

    fun onBackButtonClicked() = intent {
        postSideEffect(OrderRefundSideEffect.NavigatePopUp)
    }
}
