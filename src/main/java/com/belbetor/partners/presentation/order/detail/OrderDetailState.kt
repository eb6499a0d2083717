/*
 * Holds the order detail screen's state in one immutable value: a loading flag, the fetched order,
 * rows of order info, and Boolean flags for its dialogs and the part-reject bottom sheet. It also
 * holds the part-reject reason, the selected products, and the barcode text and error.
 */
package com.belbetor.partners.presentation.order.detail

import com.belbetor.partners.domain.model.order.DeliveryTypeState
import com.belbetor.partners.domain.model.order.GetDetailOrderEntity
import com.belbetor.partners.domain.model.order.OrderProductEntity
import com.belbetor.partners.domain.model.order.PartRejectReason

/**
 * Every property has a default, so OrderDetailState() is a usable initial state with all flags
 * false, lists and strings empty, selections null, MART_DELIVERY and ACCEPT. The product lists are
 * lists of row groups, and orderPaymentTypeDetailVisible pairs each PaymentInfoType with a
 * visibility Boolean in a List, so duplicate types are not prevented.
 */
data class OrderDetailState(
    val isLoading: Boolean = false,
    val getDetailOrderEntity: GetDetailOrderEntity = GetDetailOrderEntity(),
    val orderDetailInfoList: List<OrderDetailInfo> = listOf(),
    val orderDetailProductList: List<List<OrderDetailInfo>> = listOf(),
    val orderDetailDialogState: Boolean = false,

    val orderPaymentInfoDialog: Boolean = false,
    val orderPaymentContent: String = "",
    val orderPaymentTypeDetailVisible: List<Pair<PaymentInfoType, Boolean>> = listOf(),

    val orderSoldOutDialogState: Boolean = false,
    val orderSoldOutConfirmDialogState: Boolean = false,

    val dadaOrderDetailDialogState: Boolean = false,
    val dadaSelectedDeliveryState: DeliveryTypeState = DeliveryTypeState.MART_DELIVERY,
    val dadaDeliveryChangeDialogState: Boolean = false,

    val partRejectBottomSheetState: Boolean = false,
    val orderPartRejectProductList: List<List<OrderDetailInfo>> = listOf(),
    val currentPartReject: PartRejectReason? = null,
    val selectedProduct: OrderProductEntity? = null,
    val partRejectAcceptDialog: Boolean = false,
    val partRejectDialogType: PartRejectDialogType = PartRejectDialogType.ACCEPT,

    val selectedBarcodeProduct: OrderProductEntity? = null,
    val barcodeEditText: String = "",
    val putBarcodeErrorMessage: String = "",
    val selectedBarcodeProductInfo: List<OrderDetailInfo> = listOf()
)
