/*
 * Drives the order-rejection screen with Orbit MVI: each user action either updates an immutable
 * OrderRejectState through reduce or posts a one-off navigation or toast side effect. Picking a
 * reason clears any typed free-text reason, and a dialog flag sits between the first button and
 * the confirmation. Confirming sends the selected reason and text for the order id held in saved
 * state, then clears the loading flag however the call ends.
 */
package com.belbetor.partners.presentation.order.reject

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.belbetor.partners.domain.model.order.PostOrderRejectRequestV2Entity
import com.belbetor.partners.domain.preference.NetworkPreference
import com.belbetor.partners.domain.usecase.order.PostOrderRejectV2UseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.blockingIntent
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import javax.inject.Inject

@HiltViewModel
class OrderRejectViewModel @Inject constructor(
    private val networkPreference: NetworkPreference,
    private val savedStateHandle: SavedStateHandle,
    private val postOrderRejectV2UseCase: PostOrderRejectV2UseCase,
) : ViewModel(),
    ContainerHost<OrderRejectState, OrderRejectSideEffect> {
    override val container: Container<OrderRejectState, OrderRejectSideEffect> =
        container<OrderRejectState, OrderRejectSideEffect>(OrderRejectState())

    fun onBackButtonClicked(): Job = intent {
        postSideEffect(OrderRejectSideEffect.NavigateBack)
    }

    /**
     * Switching reasons resets the free-text field, so text typed under one reason is never sent
     * with another.
     */
    fun onReasonClicked(reason: OrderRejectReason): Job = intent {
        reduce {
            state.copy(
                isSelectedReason = reason,
                rejectEtcReason = ""
            )
        }
    }

    /**
     * blockingIntent applies the reduce before returning, so the text field's state keeps up with
     * each keystroke.
     */
    fun onEtcReasonValueChanged(reason: String) = blockingIntent {
        reduce {
            state.copy(rejectEtcReason = reason)
        }
    }

    fun onCancelButtonClicked(): Job = intent {
        postSideEffect(OrderRejectSideEffect.NavigateBack)
    }

    fun onShowDialogButtonClicked(): Job = intent {
        reduce {
            state.copy(orderRejectDialogState = true)
        }
    }

    fun onDismissDialog(): Job = intent {
        reduce {
            state.copy(orderRejectDialogState = false)
        }
    }

    fun onConfirmButtonClicked(): Job = intent {
        // The dialog closes and loading starts before the request, so the spinner covers the whole
        // call.
        reduce {
            state.copy(
                orderRejectDialogState = false,
                isLoading = true
            )
        }

        // With no reason selected, the type sent is ALL_REJECT_ETC; a missing orderId argument
        // becomes -1.
        postOrderRejectV2UseCase(
            martId = networkPreference.martId,
            orderId = savedStateHandle.get<Int>("orderId") ?: -1,
            requestBody = PostOrderRejectRequestV2Entity(
                orderProductRejectReasonType = state.isSelectedReason?.name ?: "ALL_REJECT_ETC",
                orderProductRejectReasonDesc = state.rejectEtcReason
            )
        ).onSuccess {
            postSideEffect(OrderRejectSideEffect.SuccessOrderReject)
        }.onFailure {
            postSideEffect(OrderRejectSideEffect.ToastNetworkError)
        }

        // Runs after either branch, so loading ends on success and failure alike.
        reduce {
            state.copy(isLoading = false)
        }
    }
}
