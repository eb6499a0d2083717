/*
 * Maps a fetched order entity onto the detail screen state. invoke stores the entity and builds
 * three derived views from it: a fixed-order list of label/value rows for the order header, one
 * row list per ordered product via toProductInfoList, and the payment-section flags via
 * toPaymentInfoList. Nullable entity fields are turned into display strings here, so every row
 * value handed to the state is a non-null String.
 */
package com.belbetor.partners.presentation.order.detail

import com.belbetor.partners.domain.model.order.GetDetailOrderEntity
import com.belbetor.partners.domain.model.order.OrderProductEntity
import com.belbetor.partners.presentation.enums.OrderDetailInfoTitleType
import com.belbetor.partners.util.convertOrderDetailDateTime
import com.belbetor.partners.util.formatCurrency
import com.belbetor.partners.util.formatPhoneNumber
import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Holds the order entity from one successful fetch; invoke can be applied to any current state and
 * replaces only the order-derived fields.
 */
internal class GetOrderDetailSuccessReducer(private val orderDetail: GetDetailOrderEntity) :
    (SimpleContext<OrderDetailState>) -> OrderDetailState {

    /**
     * Header rows keep a fixed order, ten in all; most null text fields become an empty string,
     * and a null createdDate reaches convertOrderDetailDateTime as an empty string, while a null
     * or empty frontDoorPassword shows as a dash. The phone row takes its label from
     * OrderDetailInfoTitleType instead of a literal, and the address row joins address and
     * detailAddress with one space.
     */
    override fun invoke(context: SimpleContext<OrderDetailState>): OrderDetailState =
        context.state.copy(
            getDetailOrderEntity = orderDetail,
            orderDetailInfoList = listOf(
                OrderDetailInfo(
                    "\uc8fc\ubb38 \ubc88\ud638",
                    orderDetail.communicationId ?: "",
                ),
                OrderDetailInfo(
                    "\uc8fc\ubb38 \uc2dc\uac04",
                    convertOrderDetailDateTime(orderDetail.createdDate ?: ""),
                ),
                OrderDetailInfo(
                    "\uc8fc\ubb38\uc790",
                    orderDetail.receiver ?: "",
                ),
                OrderDetailInfo(
                    "\ubc30\ub2ec\uc9c0",
                    "${orderDetail.address} ${orderDetail.detailAddress}",
                ),
                OrderDetailInfo(
                    "\uacf5\ub3d9\ud604\uad00\n\ucd9c\uc785 \uc815\ubcf4",
                    orderDetail.frontDoorPassword.takeIf { f -> !f.isNullOrEmpty() }
                        ?: "-",
                ),
                OrderDetailInfo(
                    "\ubc30\ub2ec \uc694\uccad\uc0ac\ud56d",
                    orderDetail.memo ?: "",
                ),
                OrderDetailInfo(
                    OrderDetailInfoTitleType.ORDERER_PHONE_NUMBER.title,
                    formatPhoneNumber(orderDetail.receiverPhoneNumber ?: ""),
                ),
                OrderDetailInfo(
                    "\ubc30\ub2ec \ubc29\uc2dd",
                    orderDetail.deliveryType?.stateName ?: "",
                ),
                OrderDetailInfo(
                    "\uc0c1\ud488 \ud488\uc808 \uc2dc\n\ucc98\ub9ac \ubc29\ubc95",
                    orderDetail.soldOutActionType?.description ?: "",
                ),
                OrderDetailInfo(
                    "\uacb0\uc81c \uc218\ub2e8",
                    orderDetail.paymentType?.paymentName ?: "",
                ),
            ),
            orderDetailProductList = orderDetail.orderProducts.toProductInfoList(),
            orderPaymentTypeDetailVisible = orderDetail.toPaymentInfoList(),
        )

    /**
     * Builds six rows per product, in the order barcode, name, standard, quantity, unit price,
     * amount; a null product list yields an empty list, not null, and a null or empty standard
     * shows as a dash. The amount row assumes price and quantity are set, since the !! operators
     * throw otherwise.
     */
    private fun List<OrderProductEntity>?.toProductInfoList(): List<List<OrderDetailInfo>> =
        this?.map { product ->
            listOf(
                OrderDetailInfo(
                    "\ubc14\ucf54\ub4dc",
                    product.barcode ?: "",
                ),
                OrderDetailInfo(
                    "\uc0c1\ud488\uba85",
                    product.name ?: "",
                ),
                OrderDetailInfo(
                    "\uaddc\uaca9",
                    product.standard.takeIf { s -> !s.isNullOrEmpty() }
                        ?: "-",
                ),
                OrderDetailInfo(
                    "\uc218\ub7c9",
                    product.quantity.toString(),
                ),
                OrderDetailInfo(
                    "\ub2e8\uac00",
                    if ((product.supportFund ?: 0) > 0) {
                        "${formatCurrency(product.price)} (\uc9c0\uc6d0\uae08 ${formatCurrency(product.supportFund)})"
                    } else {
                        // The unit price carries the support fund in parentheses only when the
                        // fund is above zero, a null fund counting as zero; for example fund 500
                        // adds the fund suffix, while fund 0 or null falls through to this plain
                        // formatted price.
                        formatCurrency(product.price)
                    },
                ),
                OrderDetailInfo(
                    "\uae08\uc561",
                    formatCurrency(product.price!!.times(product.quantity!!)),
                ),
            )
        } ?: emptyList()

    /**
     * Returns the four payment info types A to D in that order, each paired with false; invoke
     * stores the list as orderPaymentTypeDetailVisible.
     */
    private fun GetDetailOrderEntity.toPaymentInfoList(): List<Pair<PaymentInfoType, Boolean>> =
        listOf(
            Pair(PaymentInfoType.A_PRODUCT_PRICE, false),
            Pair(PaymentInfoType.B_DELIVERY_PRICE, false),
            Pair(PaymentInfoType.C_DISCOUNT_PRICE, false),
            Pair(PaymentInfoType.D_REJECT_REFUND_PRICE, false),
        )
}
