/*
 * Declares the Retrofit endpoints for a mart's order workflow: detail lookup, acceptance, delivery
 * type, delivery start and finish, per-product barcode, full and partial rejection, order listing,
 * state counts, notices and refund decisions. Every path except the two notice endpoints is scoped
 * by a martId segment. Most methods return a Response wrapping BaseResponse, so HTTP errors come
 * back as values the caller must check. A few methods return the bare body instead.
 */
package com.belbetor.partners.data.service.order

import com.belbetor.partners.data.model.base.BaseResponse
import com.belbetor.partners.data.model.order.GetDeliveryTypesResponse
import com.belbetor.partners.data.model.order.GetDetailOrderResponse
import com.belbetor.partners.data.model.order.GetOrdersResponse
import com.belbetor.partners.data.model.order.GetOrdersStateCountResponse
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
import com.belbetor.partners.data.model.order.refund.GetOrderRefundsResponse
import com.belbetor.partners.data.model.order.refund.PostApproveRefundResponse
import com.belbetor.partners.data.model.order.refund.PostRefundRejectRequest
import com.belbetor.partners.domain.model.order.DashBoardOrderState
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface OrderApi {
    // 주문 상세 조회
    @GET("partners/marts/{martId}/orders/{orderId}")
    suspend fun getDetailOrder(
        @Path("martId") martId: Int,
        @Path("orderId") orderId: Int,
    ): Response<BaseResponse<GetDetailOrderResponse>>

    // 주문 접수
    @PATCH("partners/marts/{martId}/orders/accept")
    suspend fun patchAcceptOrder(
        @Path("martId") martId: Int,
        @Body requestBody: PatchAcceptOrderRequest,
    ): Response<BaseResponse<PatchAcceptOrderResponse>>

    /**
     * Sends the same PatchAcceptOrderRequest body and expects the same response type as acceptance
     * and delivery start, so these three calls differ only in path.
     */
    @PATCH("partners/marts/{martId}/orders/deliveries/type")
    suspend fun patchDeliveryType(
        @Path("martId") martId: Int,
        @Body requestBody: PatchAcceptOrderRequest,
    ): Response<BaseResponse<PatchAcceptOrderResponse>>

    // 배송 시작
    @PATCH("partners/marts/{martId}/orders/deliveries/start")
    suspend fun patchStartDelivery(
        @Path("martId") martId: Int,
        @Body requestBody: PatchAcceptOrderRequest,
    ): Response<BaseResponse<PatchAcceptOrderResponse>>

    // 배송 완료
    @PATCH("partners/marts/{martId}/orders/deliveries/finish")
    suspend fun patchFinishDelivery(
        @Path("martId") martId: Int,
        @Body requestBody: PatchDeliveryFinishRequest,
    ): Response<BaseResponse<PatchAcceptOrderResponse>>

    /**
     * Identifies one product line within one order of one mart through three path segments, and
     * sends the new barcode in the PutBarcodeRequest body.
     */
    @PUT("partners/marts/{martId}/orders/{orderId}/order-products/{orderProductId}/barcode")
    suspend fun putBarcode(
        @Path("martId") martId: Int,
        @Path("orderId") orderId: Int,
        @Path("orderProductId") orderProductId: Int,
        @Body requestBody: PutBarcodeRequest
    ): Response<BaseResponse<PutBarcodeResponse>>

    // 전체 주문 거절
    @POST("partners/marts/{martId}/orders/{orderId}/reject")
    suspend fun postRejectOrder(
        @Path("martId") martId: Int,
        @Path("orderId") orderId: Int,
        @Body requestBody: PostOrderRejectRequest,
    ): Response<BaseResponse<PostOrderRejectResponse>>

    // 주문 시 음식 리스트 중 일부 음식 거절
    @POST("partners/marts/{martId}/orders/{orderId}/order-products/reject")
    suspend fun postRejectOrderProduct(
        @Path("martId") martId: Int,
        @Path("orderId") orderId: Int,
        @Body requestBody: PostOrderPartRejectRequest,
    ): Response<BaseResponse<PostOrderPartRejectResponse>>

    /**
     * Shares the path and query set of getOrders but keeps the Response wrapper. stateType and
     * deliveryType have no default, yet they accept null, and Retrofit drops any query whose value
     * is null. For example, martId 3, stateType null, deliveryType 1, page 0 and size 20 request
     * partners/marts/3/orders?deliveryType=1&page=0&size=20.
     */
    @GET("partners/marts/{martId}/orders")
    suspend fun getOrdersAllCount(
        @Path("martId") martId: Int,
        @Query("keywordType") keywordType: String? = null,
        @Query("keyword") keyword: String? = null,
        @Query("startDate") startDate: String? = null,
        @Query("endDate") endDate: String? = null,
        @Query("stateType") stateType: String?,
        @Query("deliveryType") deliveryType: Int?,
        @Query("sort") sort: String? = null,
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): Response<BaseResponse<GetOrdersResponse>>

    /**
     * Returns the decoded body directly, so under Retrofit a non-2xx status is thrown from the
     * suspend call as an HttpException instead of being returned.
     */
    @GET("partners/marts/{martId}/orders")
    suspend fun getOrders(
        @Path("martId") martId: Int,
        @Query("keywordType") keywordType: String? = null,
        @Query("keyword") keyword: String? = null,
        @Query("startDate") startDate: String? = null,
        @Query("endDate") endDate: String? = null,
        @Query("stateType") stateType: String?,
        @Query("deliveryType") deliveryType: Int?,
        @Query("sort") sort: String? = null,
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): BaseResponse<GetOrdersResponse>

    /**
     * Retrofit expands the states array into one repeated states query parameter per element,
     * converting each enum value to a string, and a null array omits the parameter entirely. The
     * body is a list of GetOrdersStateCountResponse rather than a single object.
     */
    @GET("partners/marts/{martId}/orders/states/count")
    suspend fun getOrdersStateCount(
        @Path("martId") martId: Int,
        @Query("startDateTime") startDateTime: String? = null,
        @Query("endDateTime") endDateTime: String? = null,
        @Query("states") states: Array<DashBoardOrderState>?,
    ): Response<BaseResponse<List<GetOrdersStateCountResponse>>>

    // 공지사항
    @GET("partners/to-mart-notices")
    suspend fun getToMartNotices(
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): BaseResponse<GetNoticesResponse>

    /**
     * Uses the same path and paging as getToMartNotices, but the Response wrapper makes an HTTP
     * error a returned value instead of an exception.
     */
    @GET("partners/to-mart-notices")
    suspend fun getToMartNoticesCount(
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): Response<BaseResponse<GetNoticesResponse>>

    @GET("partners/marts/{martId}/orders/{orderId}/refunds")
    suspend fun getOrderRefunds(
        @Path("martId") martId: Int,
        @Path("orderId") orderId: Int,
    ): Response<BaseResponse<GetOrderRefundsResponse>>

    /**
     * Reject and approve address a refund by refundId under the mart path, without the orderId
     * that getOrderRefunds uses. Only rejection sends a body. Their response type is not wrapped
     * in BaseResponse.
     */
    @POST("partners/marts/{martId}/refunds/{refundId}/rejected")
    suspend fun postRejectRefund(
        @Path("martId") martId: Int,
        @Path("refundId") refundId: Int,
        @Body requestBody: PostRefundRejectRequest,
    ): Response<PostApproveRefundResponse>

    @POST("partners/marts/{martId}/refunds/{refundId}/approved")
    suspend fun postApproveRefund(
        @Path("martId") martId: Int,
        @Path("refundId") refundId: Int,
    ): Response<PostApproveRefundResponse>

    // 배달 타입
    @GET("partners/marts/{martId}/delivery-type")
    suspend fun getDeliveryType(@Path("martId") martId: Int): Response<BaseResponse<GetDeliveryTypesResponse>>

    /**
     * Uses the same martId and orderId path as postRejectOrder plus a v2 suffix, with its own
     * request body. It returns the same PostOrderRejectResponse, so response handling can be
     * shared.
     */
    @POST("partners/marts/{martId}/orders/{orderId}/reject/v2")
    suspend fun postRejectOrderV2(
        @Path("martId") martId: Int,
        @Path("orderId") orderId: Int,
        @Body requestBody: PostOrderRejectV2Request,
    ): Response<BaseResponse<PostOrderRejectResponse>>
}
