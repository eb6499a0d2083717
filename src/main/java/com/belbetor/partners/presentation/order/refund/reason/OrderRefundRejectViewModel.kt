/*
 * Drives the screen for rejecting a refund. The user picks a reason, may type free text, and
 * confirms in a dialog. Each public method runs as an Orbit intent that changes the state or posts
 * a one-off side effect. On confirm, the mart id from network preferences and the refund id from
 * saved state go to the reject use case. The outcome comes back as a success or fail side effect.
 */
package com.belbetor.partners.presentation.order.refund.reason

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.belbetor.partners.domain.model.order.refund.PostRefundRejectRequestEntity
import com.belbetor.partners.domain.preference.NetworkPreference
import com.belbetor.partners.domain.usecase.order.refund.PostRejectRefundUseCase
import com.belbetor.partners.util.log.QLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.blockingIntent
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

@HiltViewModel
class OrderRefundRejectViewModel @Inject constructor(
    private val networkPreference: NetworkPreference,
    private val savedStateHandle: SavedStateHandle,
    private val postRejectRefundUseCase: PostRejectRefundUseCase
) : ViewModel(), ContainerHost<OrderRefundRejectState, OrderRefundRejectSideEffect> {
    /**
     * The state starts from its defaults, with no reason selected and the dialog hidden.
     */
    override val container: Container<OrderRefundRejectState, OrderRefundRejectSideEffect> =
        container(OrderRefundRejectState())
    init {
        QLogger.v("OrderRefundRejectViewModel ${savedStateHandle.get<Int>("refundId")}")
    }
    fun navigatePopUp(): Job = intent { postSideEffect(OrderRefundRejectSideEffect.NavigatePopUp) }

    fun showDialog(): Job = intent { reduce { state.copy(isDialogVisible = true) } }

    /**
     * Choosing a reason clears any free text typed earlier, so stale text is not sent with the new
     * reason.
     */
    fun selectReason(reason: OrderRefundRejectReason): Job = intent { reduce { state.copy(isSelectedReason = reason, rejectEtcReason = "") } }

    /**
     * A blocking intent applies each keystroke before returning, so the text field does not lag
     * behind typed input.
     */
    fun changeEtcReason(reason: String) = blockingIntent { reduce { state.copy(rejectEtcReason = reason) } }

    fun onDismissDialog(): Job = intent { reduce { state.copy(isDialogVisible = false) } }

    fun onConfirmButtonClicked(): Job = intent {
        // Loading is set before the network call and cleared at the end.
        reduce { state.copy(isLoading = true) }
        val martId = networkPreference.martId
        // A missing refund id falls back to 0.
        val refundId = savedStateHandle.get<Int>("refundId") ?: 0
        // The reason is sent by its enum name, or as an empty string when none is selected.
        val result = postRejectRefundUseCase(
            martId, refundId, PostRefundRejectRequestEntity(
                state.isSelectedReason?.name ?: "", state.rejectEtcReason
            )
        )

        // Success and an exception are mutually exclusive on a Result, so only one of these two
        // side effects is posted.
        if (result.isSuccess) postSideEffect(OrderRefundRejectSideEffect.OnRefundRejectSuccess)
        if (result.exceptionOrNull() != null) postSideEffect(OrderRefundRejectSideEffect.OnRefundRejectFail)

        // Both outcomes end with loading off and the dialog closed.
        reduce { state.copy(isLoading = false, isDialogVisible = false) }
    }
}
