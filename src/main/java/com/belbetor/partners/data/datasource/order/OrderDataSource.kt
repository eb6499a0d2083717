/*
 * Declares the data layer's order, refund, delivery, barcode and notice operations. One-shot calls
 * return Result, so callers receive failures as values instead of catching them. The two listing
 * calls return Flow<PagingData> for paged lists like those OrdersPagingSource and
 * NoticesPagingSource produce. Every call except the two notice calls is scoped by martId.
 */
package com.belbetor.partners.data.datasource.order

import androidx.paging.PagingData

import com.belbetor.partners.data.model.base.BaseResponse
import com.belbetor.partners.data.model.order.GetDeliveryTypesResponse
import com.belbetor.partners.data.model.order.GetDetailOrderResponse
import com.belbetor.partners.data.model.order.GetOrdersResponse
import com.belbetor.partners.data.model.order.GetOrdersStateCountResponse
import com.belbetor.partners.data.model.order.OrdersContent
import com.belbetor.partners.data.model.order.PatchAcceptOrderRequest
import com.belbetor.partners.data.model.order.PatchAcceptOrderResponse
import com.belbetor.partners.data.model.order.PatchDeliveryFinishRequest
import com.belbetor.partners.data.model.order.PostOrderPartRejectRequest
import com.belbetor.partners.data.model.order.PostOrderPartRejectResponse
import com.belbetor.partners.data.model.order.PostOrderRejectRequest
import com.belbetor.partners.data.model.order.PostOrderRejectResponse
import com.belbetor.partners.data.model.order.PostOrderRejectV2Request
import com.belbetor.partners.data.model.order.barcode.PutBarcodeRequest
import com.belbetor.partners.data.model.order.barcode.PutBarcodeResponse
import com.belbetor.partners.data.model.order.notice.GetNoticesResponse
import com.belbetor.partners.data.model.order.notice.NoticeContentResponse
import com.belbetor.partners.data.model.order.refund.GetOrderRefundsResponse
import com.belbetor.partners.data.model.order.refund.PostApproveRefundResponse
import com.belbetor.partners.data.model.order.refund.PostRefundRejectRequest
import com.belbetor.partners.domain.model.order.DashBoardOrderState

import kotlinx.coroutines.flow.Flow

interface OrderDataSource {

    /**
     * Takes the same filters as getOrders but no page arguments, and returns a single
     * GetOrdersResponse instead of a paged stream.
     */
    suspend fun getOrdersAllCount(
        martId: Int,
        keywordType: String?,
        keyword: String?,
        startDate: String?,
        endDate: String?,
        stateType: String?,
        deliveryType: Int?,
        sort: String?
    ): Result<BaseResponse<GetOrdersResponse>>

    /**
     * Filters here may be null, as in OrdersPagingSource. A null deliveryType is passed through
     * unchanged.
     */
    suspend fun getOrders(
        martId: Int,
        keywordType: String?,
        keyword: String?,
        startDate: String?,
        endDate: String?,
        stateType: String?,
        deliveryType: Int?,
        sort: String?
    ): Flow<PagingData<OrdersContent>>

    /**
     * The state filter is an optional array of DashBoardOrderState, and the result is a list with
     * one GetOrdersStateCountResponse per entry returned.
     */
    suspend fun getOrdersStateCount(
        martId: Int,
        startDateTime: String?,
        endDateTime: String?,
        state: Array<DashBoardOrderState>?
    ): Result<BaseResponse<List<GetOrdersStateCountResponse>>>

    suspend fun getDetailOrder(
        martId: Int,
        orderId: Int,
    ): Result<BaseResponse<GetDetailOrderResponse>>

    /**
     * Refund approval and rejection are keyed by refundId rather than orderId. They return
     * PostApproveRefundResponse without the BaseResponse wrapper that most other calls use.
     */
    suspend fun postApproveRefund(
        martId: Int,
        refundId: Int,
    ): Result<PostApproveRefundResponse>

    suspend fun getOrderRefunds(
        martId: Int,
        orderId: Int,
    ): Result<BaseResponse<GetOrderRefundsResponse>>

    /**
     * Shares postApproveRefund's response type; the rejection details go in the request body.
     */
    suspend fun postRejectRefund(
        martId: Int,
        refundId: Int,
        request: PostRefundRejectRequest,
    ): Result<PostApproveRefundResponse>

    /**
     * Takes no orderId parameter, unlike postOrderReject. patchOrderDeliveryType and
     * patchDeliveryStart take the same PatchAcceptOrderRequest, and patchDeliveryFinish also
     * returns PatchAcceptOrderResponse.
     */
    suspend fun patchAcceptOrder(
        martId: Int,
        request: PatchAcceptOrderRequest,
    ): Result<BaseResponse<PatchAcceptOrderResponse>>

    suspend fun postOrderReject(
        martId: Int,
        orderId: Int,
        request: PostOrderRejectRequest
    ): Result<BaseResponse<PostOrderRejectResponse>>

    /**
     * Same path parameters and response type as postOrderReject, but with a
     * PostOrderRejectV2Request body.
     */
    suspend fun postOrderRejectV2(
        martId: Int,
        orderId: Int,
        request: PostOrderRejectV2Request
    ): Result<BaseResponse<PostOrderRejectResponse>>

    /**
     * Partial rejection has its own request and response types.
     */
    suspend fun postOrderPartReject(
        martId: Int,
        orderId: Int,
        request: PostOrderPartRejectRequest
    ): Result<BaseResponse<PostOrderPartRejectResponse>>

    suspend fun getDeliveryType(
        martId: Int
    ): Result<BaseResponse<GetDeliveryTypesResponse>>

    suspend fun patchOrderDeliveryType(
        martId: Int,
        request: PatchAcceptOrderRequest,
    ): Result<BaseResponse<PatchAcceptOrderResponse>>

    suspend fun patchDeliveryStart(
        martId: Int,
        request: PatchAcceptOrderRequest,
    ): Result<BaseResponse<PatchAcceptOrderResponse>>

    suspend fun patchDeliveryFinish(
        martId: Int,
        request: PatchDeliveryFinishRequest,
    ): Result<BaseResponse<PatchAcceptOrderResponse>>

    /**
     * Addressed by orderProductId as well as orderId, with the new values in requestBody.
     */
    suspend fun putBarcode(
        martId: Int,
        orderId: Int,
        orderProductId: Int,
        requestBody: PutBarcodeRequest
    ): Result<BaseResponse<PutBarcodeResponse>>

    /**
     * Unlike getOrders, takes no mart or filter arguments, matching NoticesPagingSource, whose
     * requests carry only page number and size.
     */
    suspend fun getToMartNotices(): Flow<PagingData<NoticeContentResponse>>

    /**
     * Returns GetNoticesResponse from one call instead of a paged stream.
     */
    suspend fun getToMartNoticesCount() : Result<BaseResponse<GetNoticesResponse>>
}
