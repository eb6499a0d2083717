/*
 * Exposes the order, refund, notice, delivery-type and barcode endpoints of OrderApi to the rest
 * of the app, adding no logic of its own around the calls. Most methods run a single OrderApi call
 * inside handleApiResponse, which turns its outcome into a Kotlin Result so callers branch on
 * success or failure. The two list methods instead build a Paging 3 Pager whose factory creates a
 * fresh PagingSource over the same OrderApi. The class keeps no state beyond the injected
 * OrderApi, so its methods can be called in any order.
 */
package com.belbetor.partners.data.datasource.order

import androidx.paging.Pager
import androidx.paging.PagingConfig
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
import com.belbetor.partners.data.service.order.OrderApi
import com.belbetor.partners.data.util.handleApiResponse
import com.belbetor.partners.domain.model.order.DashBoardOrderState

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

/**
 * Built through constructor injection, so the OrderApi instance comes from the dependency graph,
 * and every method here shares it.
 */
class OrderDataSourceImpl @Inject constructor(
    private val orderApi: OrderApi,
) : OrderDataSource {

    override suspend fun getDetailOrder(
        martId: Int,
        orderId: Int
    ): Result<BaseResponse<GetDetailOrderResponse>> =
        handleApiResponse {
            // Both ids are forwarded unchanged, and the response body stays wrapped in
            // BaseResponse inside the Result.
            orderApi.getDetailOrder(martId, orderId)
        }

    override suspend fun getOrdersStateCount(
        martId: Int,
        startDateTime: String?,
        endDateTime: String?,
        state: Array<DashBoardOrderState>?
    ): Result<BaseResponse<List<GetOrdersStateCountResponse>>> =
        handleApiResponse {
            // The date bounds and the state filter pass straight through when null, so any
            // defaulting happens in OrderApi or the server, not here.
            orderApi.getOrdersStateCount(martId, startDateTime, endDateTime, state)
        }

    /**
     * Returns a cold flow, so no request is made until it is collected. Paging calls the factory
     * lambda again after each invalidation, because an invalidated PagingSource cannot be reused.
     * Every new OrdersPagingSource gets the filter values captured in this call. Setting
     * initialLoadSize to PAGING_SIZE overrides Paging's default first load of three pages, and
     * disabling placeholders means the list holds only loaded items.
     */
    override suspend fun getOrders(
        martId: Int,
        keywordType: String?,
        keyword: String?,
        startDate: String?,
        endDate: String?,
        stateType: String?,
        deliveryType: Int?,
        sort: String?,
    ): Flow<PagingData<OrdersContent>> = Pager(
        config = PagingConfig(
            pageSize = PAGING_SIZE,
            enablePlaceholders = false,
            initialLoadSize = PAGING_SIZE,
        ),
        pagingSourceFactory = {
            OrdersPagingSource(
                orderApi,
                martId,
                keywordType,
                keyword,
                startDate,
                endDate,
                stateType,
                deliveryType,
                sort,
            )
        }
    ).flow

    /**
     * Takes the same filter parameters as getOrders, so a count read from this response matches
     * the list that getOrders pages for the same arguments.
     */
    override suspend fun getOrdersAllCount(
        martId: Int,
        keywordType: String?,
        keyword: String?,
        startDate: String?,
        endDate: String?,
        stateType: String?,
        deliveryType: Int?,
        sort: String?,
    ): Result<BaseResponse<GetOrdersResponse>> = handleApiResponse {
        // The trailing STARTING_PAGE_INDEX and 1 are the only arguments not supplied by the
        // caller.
        orderApi.getOrdersAllCount(
            martId,
            keywordType,
            keyword,
            startDate,
            endDate,
            stateType,
            deliveryType,
            sort,
            STARTING_PAGE_INDEX,
            1,
        )
    }

    /**
     * Accepting an order, starting delivery and changing delivery type all send a
     * PatchAcceptOrderRequest and decode the same PatchAcceptOrderResponse, so a change to either
     * model affects all three calls.
     */
    override suspend fun patchAcceptOrder(
        martId: Int,
        request: PatchAcceptOrderRequest,
    ): Result<BaseResponse<PatchAcceptOrderResponse>> =
        handleApiResponse {
            orderApi.patchAcceptOrder(martId, request)
        }

    override suspend fun patchDeliveryStart(
        martId: Int,
        request: PatchAcceptOrderRequest,
    ): Result<BaseResponse<PatchAcceptOrderResponse>> =
        handleApiResponse {
            orderApi.patchStartDelivery(martId, request)
        }

    override suspend fun patchDeliveryFinish(
        martId: Int,
        request: PatchDeliveryFinishRequest,
    ): Result<BaseResponse<PatchAcceptOrderResponse>> =
        handleApiResponse {
            // Finishing a delivery uses its own request model but decodes the same response type
            // as the other delivery-state patches.
            orderApi.patchFinishDelivery(martId, request)
        }

    override suspend fun postOrderReject(
        martId: Int,
        orderId: Int,
        request: PostOrderRejectRequest,
    ): Result<BaseResponse<PostOrderRejectResponse>> =
        handleApiResponse {
            orderApi.postRejectOrder(martId, orderId, request)
        }

    /**
     * Calls a separate reject endpoint with a different request model than postOrderReject, while
     * the response type is shared.
     */
    override suspend fun postOrderRejectV2(
        martId: Int,
        orderId: Int,
        request: PostOrderRejectV2Request
    ): Result<BaseResponse<PostOrderRejectResponse>> = handleApiResponse {
        orderApi.postRejectOrderV2(martId, orderId, request)
    }

    override suspend fun postOrderPartReject(
        martId: Int,
        orderId: Int,
        request: PostOrderPartRejectRequest
    ): Result<BaseResponse<PostOrderPartRejectResponse>> = handleApiResponse {
        // Rejects part of an order rather than the whole order, and has its own request and
        // response models.
        orderApi.postRejectOrderProduct(martId, orderId, request)
    }

    override suspend fun getOrderRefunds(
        martId: Int,
        orderId: Int
    ): Result<BaseResponse<GetOrderRefundsResponse>> = handleApiResponse {
        orderApi.getOrderRefunds(martId, orderId)
    }

    override suspend fun postApproveRefund(
        martId: Int,
        refundId: Int
    ): Result<PostApproveRefundResponse> = handleApiResponse {
        // Unlike most methods here, the Result holds PostApproveRefundResponse directly with no
        // BaseResponse wrapper. postRejectRefund decodes the same type.
        orderApi.postApproveRefund(martId, refundId)
    }

    override suspend fun postRejectRefund(
        martId: Int,
        refundId: Int,
        request: PostRefundRejectRequest
    ): Result<PostApproveRefundResponse> = handleApiResponse {
        orderApi.postRejectRefund(martId, refundId, request)
    }

    /**
     * Paged like getOrders, but NoticesPagingSource takes no filters, so each generation after an
     * invalidation loads the same notice list.
     */
    override suspend fun getToMartNotices(): Flow<PagingData<NoticeContentResponse>> = Pager(
        config = PagingConfig(
            pageSize = PAGING_SIZE,
            enablePlaceholders = false,
            initialLoadSize = PAGING_SIZE,
        ),
        pagingSourceFactory = {
            NoticesPagingSource(orderApi)
        }
    ).flow

    override suspend fun getToMartNoticesCount(): Result<BaseResponse<GetNoticesResponse>> =
        handleApiResponse { orderApi.getToMartNoticesCount(STARTING_PAGE_INDEX, 3) }

    override suspend fun getDeliveryType(martId: Int): Result<BaseResponse<GetDeliveryTypesResponse>> =
        handleApiResponse { orderApi.getDeliveryType(martId) }

    override suspend fun patchOrderDeliveryType(
        martId: Int,
        request: PatchAcceptOrderRequest
    ): Result<BaseResponse<PatchAcceptOrderResponse>> =
        handleApiResponse {
            orderApi.patchDeliveryType(martId, request)
        }

    override suspend fun putBarcode(
        martId: Int,
        orderId: Int,
        orderProductId: Int,
        requestBody: PutBarcodeRequest
    ): Result<BaseResponse<PutBarcodeResponse>> = handleApiResponse {
        // All three ids go into the call along with the body, which sets the barcode on a single
        // product line of an order.
        orderApi.putBarcode(martId, orderId, orderProductId, requestBody)
    }
}
