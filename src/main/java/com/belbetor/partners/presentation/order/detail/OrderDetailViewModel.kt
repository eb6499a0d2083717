/*
 * Drives an order detail screen through an Orbit MVI container that holds a single
 * OrderDetailState and emits OrderDetailSideEffect values for one-off UI events such as toasts.
 * Each public method starts an intent and returns its Job. Simple UI events go straight to a
 * handle-prefixed helper. Network actions read the mart id from networkPreference and call a use
 * case. Most network actions switch a loading flag on, call the use case, reduce on success or
 * post ToastNetworkError on failure, and then switch the flag off in either case. Part rejection,
 * sold-out rejection and barcode updates build their requests from data that earlier intents put
 * into the state, so the selection and edit intents must run before the submit intents.
 */
package com.belbetor.partners.presentation.order.detail

import androidx.lifecycle.ViewModel
import com.belbetor.partners.domain.model.order.ApiOrderPartialRejectRequestEntity
import com.belbetor.partners.domain.model.order.DeliveryTypeState
import com.belbetor.partners.domain.model.order.OrderProductEntity
import com.belbetor.partners.domain.model.order.PartRejectReason
import com.belbetor.partners.domain.model.order.PatchAcceptOrderRequestEntity
import com.belbetor.partners.domain.model.order.PatchDeliveryFinishRequestEntity
import com.belbetor.partners.domain.model.order.PostOrderPartRejectRequestEntity
import com.belbetor.partners.domain.model.order.PostOrderRejectRequestV2Entity
import com.belbetor.partners.domain.model.order.barcode.PutBarcodeRequestEntity
import com.belbetor.partners.domain.preference.NetworkPreference
import com.belbetor.partners.domain.usecase.order.GetDetailOrderUseCase
import com.belbetor.partners.domain.usecase.order.PatchAcceptOrderUseCase
import com.belbetor.partners.domain.usecase.order.PatchDeliveryFinishUseCase
import com.belbetor.partners.domain.usecase.order.PatchDeliveryStartUseCase
import com.belbetor.partners.domain.usecase.order.PatchDeliveryTypeUseCase
import com.belbetor.partners.domain.usecase.order.PostOrderPartRejectUseCase
import com.belbetor.partners.domain.usecase.order.PostOrderRejectV2UseCase
import com.belbetor.partners.domain.usecase.order.barcode.PutBarcodeUseCase
import com.belbetor.partners.util.const_.IntentConst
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

/**
 * networkPreference is internal rather than private, unlike the use cases. Every network action
 * reads martId from it, and approval also reads isDadaExpress.
 */
@HiltViewModel
class OrderDetailViewModel @Inject constructor(
    internal val networkPreference: NetworkPreference,
    private val getDetailOrderUseCase: GetDetailOrderUseCase,
    private val patchAcceptOrderUseCase: PatchAcceptOrderUseCase,
    private val patchDeliveryStartUseCase: PatchDeliveryStartUseCase,
    private val patchDeliveryFinishUseCase: PatchDeliveryFinishUseCase,
    private val postOrderPartRejectUseCase: PostOrderPartRejectUseCase,
    private val patchDeliveryTypeUseCase: PatchDeliveryTypeUseCase,
    private val putBarcodeUseCase: PutBarcodeUseCase,
    private val postOrderRejectV2UseCase: PostOrderRejectV2UseCase
) : ViewModel(), ContainerHost<OrderDetailState, OrderDetailSideEffect> {
    /**
     * The container starts from a default OrderDetailState, and every reduce in this class
     * replaces that one shared state.
     */
    override val container: Container<OrderDetailState, OrderDetailSideEffect> =
        container<OrderDetailState, OrderDetailSideEffect>(OrderDetailState())

    /**
     * The final hideOrderDetailLoading reduce sits after the onSuccess/onFailure chain, so the
     * spinner clears on both outcomes. Other intents call this method after a successful write.
     * Each such call launches a separate intent, so the refresh runs alongside the caller's
     * remaining reduces.
     */
    fun getOrderDetail(orderId: Int): Job {
        return intent {
            reduce {
                state.showOrderDetailLoading()
            }
            getDetailOrderUseCase(
                networkPreference.martId,
                orderId
            ).onSuccess { it ->
                reduce {
                    state.showOrderDetail(it)
                }
            }.onFailure {
                postSideEffect(OrderDetailSideEffect.ToastNetworkError)
            }
            reduce {
                state.hideOrderDetailLoading()
            }
        }
    }

    /**
     * This wrapper and the similar ones below only move a handle call into its own intent, so it
     * runs in the container's scope and the caller gets a Job.
     */
    fun onBackButtonClicked(): Job {
        return intent {
            handleBackButtonClicked()
        }
    }

    fun onOrderRejectButtonClicked(): Job {
        return intent {
            handleOrderRejectButtonClicked()
        }
    }

    fun onOrderRejectNavigated(): Job {
        return intent {
            handleOrderRejectNavigated()
        }
    }

    fun onOrderPartRejectButtonClicked(): Job {
        return intent {
            handleOrderPartRejectButtonClicked()
        }
    }

    fun onOrderRefundButtonClicked(): Job {
        return intent {
            handleOrderRefundButtonClicked()
        }
    }

    fun onDadaDeliveryChangeDialogClicked(): Job {
        return intent {
            handleDadaDeliveryChangeDialogClicked()
        }
    }

    fun onDismissDadaDeliveryChangeDialog(): Job {
        return intent {
            handleDismissDadaDeliveryChangeDialog()
        }
    }

    /**
     * No loading flag is shown for this call. On failure only the toast is posted, and the state
     * is left unchanged.
     */
    fun onDadaDeliveryChangeClicked(orderId: Int): Job {
        return intent {
            val martId = networkPreference.martId

            patchDeliveryTypeUseCase(
                martId,
                PatchAcceptOrderRequestEntity(
                    listOf(orderId),
                    // Toggles to Dada express only from mart delivery; everything else falls back to mart delivery
                    deliveryType =
                    when(state.getDetailOrderEntity.deliveryType) {
                        // An order with no delivery type yet is set to mart delivery, not toggled
                        // to Dada. For example, null goes to MART_DELIVERY, MART_DELIVERY goes to
                        // DADA_EXPRESS, and DADA_EXPRESS goes to MART_DELIVERY.
                        null -> DeliveryTypeState.MART_DELIVERY
                        DeliveryTypeState.MART_DELIVERY -> DeliveryTypeState.DADA_EXPRESS
                        else -> DeliveryTypeState.MART_DELIVERY
                    }
                )
            ).onSuccess {
                // The refresh uses the order id held in state, not the parameter, and falls back
                // to IntentConst.DEFAULT_ORDER_ID when the state has none.
                getOrderDetail(state.getDetailOrderEntity.orderId ?: IntentConst.DEFAULT_ORDER_ID)
                reduce {
                    state.dadaDeliveryChangeDone()
                }
                postSideEffect(OrderDetailSideEffect.SuccessDadaDeliveryChange)

            }.onFailure {
                postSideEffect(OrderDetailSideEffect.ToastNetworkError)
            }
        }
    }

    /**
     * The view model itself is passed into the state function, so that function can reach this
     * instance while building the new state.
     */
    fun onShowDialogButtonClicked(): Job {
        return intent {
            reduce {
                state.showDialog(this@OrderDetailViewModel)
            }
        }
    }

    fun onDismissClicked(): Job {
        return intent {
            reduce {
                state.dismissClicked(this@OrderDetailViewModel)
            }
        }
    }

    fun onDeliveryTypeSelected(deliveryType: DeliveryTypeState): Job {
        return intent {
            handleDeliveryTypeSelected(deliveryType)
        }
    }

    /**
     * Unlike getOrderDetail, this flow keeps its own approve loading flag and always clears it at
     * the end.
     */
    fun onApproveClicked(orderId: Int): Job {
        return intent {
            reduce { state.showApproveLoading() }
            val martId = networkPreference.martId

            patchAcceptOrderUseCase(
                martId,
                PatchAcceptOrderRequestEntity(
                    listOf(orderId),
                    deliveryType = if (networkPreference.isDadaExpress) {
                        // When the mart uses Dada express, the delivery type comes from
                        // state.dadaSelectedDeliveryState, so that value must be set before
                        // approval. Otherwise approval always sends MART_DELIVERY.
                        state.dadaSelectedDeliveryState
                    } else {
                        DeliveryTypeState.MART_DELIVERY
                    }

                )
            ).onSuccess {
                // This reloads the detail for the same id that was approved.
                getOrderDetail(orderId)
                reduce {
                    state.approveSucceeded()
                }

                postSideEffect(OrderDetailSideEffect.SuccessAcceptOrder)

            }.onFailure {
                postSideEffect(OrderDetailSideEffect.ToastNetworkError)
            }
            reduce {
                state.hideApproveLoading()
            }
        }
    }

    /**
     * Delivery start always sends MART_DELIVERY, whatever delivery type the state holds.
     */
    fun onDeliveryStartClicked(orderId: Int): Job {
        return intent {
            reduce {
                state.showDeliveryStartLoading()
            }
            val martId = networkPreference.martId

            patchDeliveryStartUseCase(
                martId,
                PatchAcceptOrderRequestEntity(
                    listOf(orderId),
                    deliveryType = DeliveryTypeState.MART_DELIVERY
                )
            ).onSuccess {
                getOrderDetail(orderId)
                reduce {
                    state.deliveryStartSucceeded()
                }
                postSideEffect(OrderDetailSideEffect.SuccessDeliveryStart)
            }.onFailure {
                postSideEffect(OrderDetailSideEffect.ToastNetworkError)
            }
            reduce {
                state.hideDeliveryStartLoading()
            }
        }
    }

    fun onDeliveryFinishClicked(orderId: Int): Job {
        return intent {
            reduce {
                state.showDeliveryFinishLoading()
            }
            val martId = networkPreference.martId

            // Finishing a delivery sends only the order id list, with no delivery type.
            patchDeliveryFinishUseCase(
                martId,
                PatchDeliveryFinishRequestEntity(listOf(orderId))
            ).onSuccess {
                getOrderDetail(orderId)
                reduce {
                    state.deliveryFinishSucceeded()
                }
                postSideEffect(OrderDetailSideEffect.SuccessDeliveryFinish)
            }.onFailure {
                postSideEffect(OrderDetailSideEffect.ToastNetworkError)
            }

            reduce {
                state.hideDeliveryFinishLoading()
            }
        }
    }

    fun onOrderPaymentToolTipClicked(content: String): Job {
        return intent {
            handleOrderPaymentToolTipClicked(content)
        }
    }

    fun onDismissPaymentContentDialog(): Job {
        return intent {
            handleDismissPaymentContentDialog()
        }
    }

    /**
     * The pair is passed to the handler as-is. The Boolean travels alongside the payment info
     * type.
     */
    fun onOrderPaymentDetailClicked(paymentInfoType: Pair<PaymentInfoType, Boolean>): Job {
        return intent {
            handleOrderPaymentDetailClicked(paymentInfoType)
        }
    }

    fun onBarCodeEditClicked(orderProduct: OrderProductEntity): Job {
        return intent {
            handleBarCodeEditClicked(orderProduct)
        }
    }

    /**
     * The product may be null here and in onPlusButtonClicked. Any null check belongs to the
     * handlers.
     */
    fun onMinusButtonClicked(orderProduct: OrderProductEntity?): Job {
        return intent {
            handleMinusButtonClicked(orderProduct)
        }
    }

    fun onPlusButtonClicked(orderProduct: OrderProductEntity?): Job {
        return intent {
            handlePlusButtonClicked(orderProduct)
        }
    }

    fun onDismissBottomSheet(): Job {
        return intent {
            handleDismissBottomSheet()
        }
    }

    fun onPartRejectBottomSheetClicked(
        partRejectReason: PartRejectReason?,
        orderProduct: OrderProductEntity?
    ): Job {
        return intent {
            handlePartRejectBottomSheetClicked(partRejectReason, orderProduct)
        }
    }

    fun onCurrentPartRejectChange(partRejectReason: PartRejectReason?): Job {
        return intent {
            handleCurrentPartRejectChange(partRejectReason)
        }
    }

    /**
     * The handler takes its arguments in the reverse order: the product first, then the text.
     */
    fun onCurrentPartRejectDisChanged(dis: String, orderProduct: OrderProductEntity?): Job {
        return intent {
            handleCurrentPartRejectDisChanged(orderProduct, dis)
        }
    }

    fun onPartRejectAcceptDialogClicked(dialogType: PartRejectDialogType): Job {
        return intent {
            handlePartRejectAcceptDialogClicked(dialogType)
        }
    }

    fun onDismissAcceptDialog(): Job {
        return intent {
            handleDismissAcceptDialog()
        }
    }

    /**
     * This no-argument overload submits the part rejection, while the overload above only forwards
     * a dialog type. Unlike approve and delivery actions, success does not refetch the order
     * detail.
     */
    fun onPartRejectAcceptDialogClicked(): Job {
        return intent {
            reduce { state.showPartRejectLoading() }
            val martId = networkPreference.martId
            postOrderPartRejectUseCase(
                martId,
                state.getDetailOrderEntity.orderId ?: IntentConst.DEFAULT_ORDER_ID,
                PostOrderPartRejectRequestEntity(
                    state.getDetailOrderEntity.orderProducts?.filter { it.currentPartRejectCount > 0 && it.currentPartRejectReason != null }
                        ?.map {
                            // A missing orderProductId is sent as 0. The empty-string fallback for
                            // the reason never applies, because the filter above already drops
                            // null reasons.
                            ApiOrderPartialRejectRequestEntity(
                                orderProductId = it.orderProductId ?: 0,
                                quantity = it.currentPartRejectCount,
                                orderProductRejectReasonType = it.currentPartRejectReason?.name ?: "",
                                orderProductRejectReasonDesc = it.currentPartRejectDisc
                            )
                        } ?: emptyList()
                )
            ).onSuccess {
                postSideEffect(OrderDetailSideEffect.SuccessOrderPartReject)
            }.onFailure {
                postSideEffect(OrderDetailSideEffect.ToastNetworkError)
            }
            reduce {
                state.hidePartRejectLoading()
            }

        }
    }

    /**
     * This uses blockingIntent instead of intent and returns nothing. It is meant for
     * per-keystroke text updates, where the state should follow the field immediately.
     */
    fun onBarcodeTextChanged(barcode: String) {
        blockingIntent {
            handleBarcodeTextChanged(barcode)
        }
    }


    /**
     * The target product comes from state.selectedBarcodeProduct and falls back to 0 when none is
     * selected. The barcode text comes from state.barcodeEditText, which onBarcodeTextChanged
     * fills.
     */
    fun onPutBarcodeButtonClicked(): Job {
        return intent {
            reduce { state.showPutBarcodeLoading() }
            val martId = networkPreference.martId
            putBarcodeUseCase(
                martId,
                state.getDetailOrderEntity.orderId ?: IntentConst.DEFAULT_ORDER_ID,
                state.selectedBarcodeProduct?.orderProductId ?: 0,
                PutBarcodeRequestEntity(
                    barcode = state.barcodeEditText
                )
            ).onSuccess {
                // The success side effect is posted before putBarcodeSucceeded is reduced.
                postSideEffect(OrderDetailSideEffect.SuccessPutBarcode)
                reduce { state.putBarcodeSucceeded() }
            }.onFailure {
                // A failed barcode update changes the state through putBarcodeFailed rather than
                // posting the network toast.
                reduce { state.putBarcodeFailed() }
            }
            reduce { state.hidePutBarcodeLoading() }
        }
    }

    fun orderPartRejectUpdate(): Job {
        return intent {
            handleOrderPartRejectUpdate()
        }
    }

    fun onSoldOutProductClicked(orderProduct: OrderProductEntity): Job {
        return intent {
            handleSoldOutProductClicked(orderProduct)
        }
    }

    fun onOrderSoldOutButtonClicked(): Job {
        return intent {
            handleOrderSoldOutButtonClicked()
        }
    }

    fun onShowOrderSoldOutConfirmDialog(): Job {
        return intent {
            handleShowOrderSoldOutConfirmDialog()
        }
    }

    fun onDismissOrderSoldOutConfirmDialog(): Job {
        return intent {
            handleDismissOrderSoldOutConfirmDialog()
        }
    }

    /**
     * The order id comes from the parameter rather than from state, and success does not refetch
     * the detail.
     */
    fun onSoldOutConfirmDialogButtonClicked(orderId: Int): Job {
        return intent {
            reduce { state.showSoldOutLoading() }
            val martId = networkPreference.martId

            // The request always uses the CANCEL_ALL_IF_SOLD_OUT reason type with an empty
            // description. It lists the ids of products marked isSoldOutSelected, and products
            // with a null id are dropped, unlike part rejection, which sends 0.
            val postRequestV2Entity = PostOrderRejectRequestV2Entity(
                orderProductRejectReasonType = "CANCEL_ALL_IF_SOLD_OUT",
                orderProductRejectReasonDesc = "",
                soldOutOrderProductIds = state.getDetailOrderEntity.orderProducts
                    ?.filter { it.isSoldOutSelected }
                    ?.mapNotNull { it.orderProductId } ?: emptyList()
            )
            postOrderRejectV2UseCase(
                martId,
                orderId,
                postRequestV2Entity
            ).onSuccess {
                postSideEffect(OrderDetailSideEffect.SuccessOrderSoldOutReject)
            }.onFailure {
                postSideEffect(OrderDetailSideEffect.ToastNetworkError)
            }
            // The sold-out loading flag clears after either outcome.
            reduce { state.hideSoldOutLoading() }

        }
    }

}
