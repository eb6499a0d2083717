/*
 * Each extension wraps its receiver in a new SimpleContext and passes it to one reducer, returning
 * whatever that reducer builds. Reducers such as OnDeliveryFinishClickedLoadingReducer return a
 * copy, so the receiver is left unchanged and callers must keep the result. Callers can therefore
 * write state.showApproveLoading() instead of naming the reducer.
 */
package com.belbetor.partners.presentation.order.detail

import com.belbetor.partners.domain.model.order.GetDetailOrderEntity
import org.orbitmvi.orbit.syntax.simple.SimpleContext

/*
 * The state changes the view model asks of OrderDetailState, each done by its reducer.
 */

internal fun OrderDetailState.showOrderDetailLoading() = GetOrderDetailLoadingReducer(SimpleContext(this))

/**
 * The reducer is first built around the fetched order and then applied to the state.
 */
internal fun OrderDetailState.showOrderDetail(orderDetail: GetDetailOrderEntity) =
    GetOrderDetailSuccessReducer(orderDetail)(SimpleContext(this))

internal fun OrderDetailState.hideOrderDetailLoading() = GetOrderDetailDoneReducer(SimpleContext(this))

internal fun OrderDetailState.dadaDeliveryChangeDone() = OnDadaDeliveryChangeClickedReducer(SimpleContext(this))

/**
 * These two reducers also take the view model, which is passed in before the state is applied.
 */
internal fun OrderDetailState.showDialog(viewModel: OrderDetailViewModel) =
    ShowDialogButtonClickedReducer(viewModel)(SimpleContext(this))

internal fun OrderDetailState.dismissClicked(viewModel: OrderDetailViewModel) =
    DismissClickedReducer(viewModel)(SimpleContext(this))

/**
 * Approve, delivery start and delivery finish each come in threes: show loading, succeeded, hide
 * loading. Barcode adds a failed call.
 */
internal fun OrderDetailState.showApproveLoading() = ApproveClickedLoadingReducer(SimpleContext(this))

internal fun OrderDetailState.approveSucceeded() = ApproveClickedSuccessReducer(SimpleContext(this))

internal fun OrderDetailState.hideApproveLoading() = ApproveClickedDoneReducer(SimpleContext(this))

internal fun OrderDetailState.showDeliveryStartLoading() = DeliveryStartedReducer(SimpleContext(this))

internal fun OrderDetailState.deliveryStartSucceeded() = DeliveryStartSucceededReducer(SimpleContext(this))

internal fun OrderDetailState.hideDeliveryStartLoading() = DeliveryStartClearedReducer(SimpleContext(this))

internal fun OrderDetailState.showDeliveryFinishLoading() = OnDeliveryFinishClickedLoadingReducer(SimpleContext(this))

internal fun OrderDetailState.deliveryFinishSucceeded() = OnDeliveryFinishClickedClearReducer(SimpleContext(this))

internal fun OrderDetailState.hideDeliveryFinishLoading() = OnDeliveryFinishClickedResetReducer(SimpleContext(this))

internal fun OrderDetailState.showPartRejectLoading() = PartRejectAcceptDialogShowReducer(SimpleContext(this))

internal fun OrderDetailState.hidePartRejectLoading() = PartRejectAcceptDialogHideReducer(SimpleContext(this))

internal fun OrderDetailState.showPutBarcodeLoading() = PutBarcodeButtonClickedReducer(SimpleContext(this))

internal fun OrderDetailState.putBarcodeSucceeded() = PutBarcodeButtonClickedTextReducer(SimpleContext(this))

internal fun OrderDetailState.putBarcodeFailed() = PutBarcodeButtonClickedInvalidReducer(SimpleContext(this))

internal fun OrderDetailState.hidePutBarcodeLoading() = PutBarcodeButtonClickedResetReducer(SimpleContext(this))

/**
 * These two call their reducers as extensions on SimpleContext rather than passing the context in,
 * and the result is returned the same way.
 */
internal fun OrderDetailState.showSoldOutLoading() = SimpleContext(this).SoldOutConfirmDialogHiddenReducer()

internal fun OrderDetailState.hideSoldOutLoading() = SimpleContext(this).SoldOutConfirmDialogLoadingFinishedReducer()

internal fun OrderDetailState.dismissOrderSoldOutConfirmDialogState() = DismissOrderSoldOutConfirmDialogReducer(SimpleContext(this))
