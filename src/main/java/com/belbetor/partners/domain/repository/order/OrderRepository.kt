/*
 * Declares the suspending order operations a mart works through: paged order and notice listings,
 * counts, accepting orders and changing delivery state, full or partial rejection, barcode
 * updates, delivery types and refunds. Every call except the two notice calls takes the mart ID
 * first. Paged listings come back as a Flow of PagingData to collect, while the other calls return
 * a single Result.
 */
package com.belbetor.partners.domain.repository.order

import androidx.paging.PagingData
import com.belbetor.partners.domain.model.order.DashBoardOrderState
import com.belbetor.partners.domain.model.order.DeliveryTypeEntity
import com.belbetor.partners.domain.model.order.GetDetailOrderEntity
import com.belbetor.partners.domain.model.order.GetOrdersStateCountEntity
import com.belbetor.partners.domain.model.order.OrdersAllCountEntity
import com.belbetor.partners.domain.model.order.OrdersContentEntity
import com.belbetor.partners.domain.model.order.PatchAcceptOrderEntity
import com.belbetor.partners.domain.model.order.PatchAcceptOrderRequestEntity
import com.belbetor.partners.domain.model.order.PatchDeliveryFinishRequestEntity
import com.belbetor.partners.domain.model.order.PostOrderPartRejectEntity
import com.belbetor.partners.domain.model.order.PostOrderPartRejectRequestEntity
import com.belbetor.partners.domain.model.order.PostOrderRejectEntity
import com.belbetor.partners.domain.model.order.PostOrderRejectRequestEntity
import com.belbetor.partners.domain.model.order.PostOrderRejectRequestV2Entity
import com.belbetor.partners.domain.model.order.barcode.PutBarcodeEntity
import com.belbetor.partners.domain.model.order.barcode.PutBarcodeRequestEntity
import com.belbetor.partners.domain.model.order.notice.NoticeContentEntity
import com.belbetor.partners.domain.model.order.notice.NoticeCountEntity
import com.belbetor.partners.domain.model.order.refund.GetOrderRefundsEntity
import com.belbetor.partners.domain.model.order.refund.PostRefundRejectRequestEntity
import kotlinx.coroutines.flow.Flow

interface OrderRepository {
    /**
     * Every filter except martId is nullable and may be left null. The result is a paged Flow
     * rather than a Result, so its pages arrive by collecting it.
     */
    suspend fun getOrders(
        martId: Int,
        keywordType: String?,
        keyword: String?,
        startDate: String?,
        endDate: String?,
        stateType: String?,
        deliveryType: Int?,
        sort: String?,
    ): Flow<PagingData<OrdersContentEntity>>

    /**
     * Takes exactly the same filter parameters as getOrders, so passing identical values gives a
     * total that matches the paged listing.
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
    ): Result<OrdersAllCountEntity>

    /**
     * patchAcceptOrder, patchDeliveryStart and patchDeliveryType share one request type and one
     * result type. Only patchDeliveryFinish below takes its own request type, yet it returns the
     * same result type.
     */
    suspend fun patchAcceptOrder(
        martId: Int,
        request: PatchAcceptOrderRequestEntity
    ): Result<PatchAcceptOrderEntity>

    suspend fun patchDeliveryStart(
        martId: Int,
        request: PatchAcceptOrderRequestEntity
    ): Result<PatchAcceptOrderEntity>

    suspend fun patchDeliveryFinish(
        martId: Int,
        request: PatchDeliveryFinishRequestEntity
    ): Result<PatchAcceptOrderEntity>

    suspend fun patchDeliveryType(
        martId: Int,
        request: PatchAcceptOrderRequestEntity
    ): Result<PatchAcceptOrderEntity>

    /**
     * Partial rejection, full rejection and its V2 variant all target one order by orderId within
     * the mart. The two full-reject calls take different request types but return the same
     * PostOrderRejectEntity.
     */
    suspend fun postOrderPartReject(
        martId: Int,
        orderId: Int,
        request: PostOrderPartRejectRequestEntity
    ): Result<PostOrderPartRejectEntity>

    suspend fun postOrderReject(
        martId: Int,
        orderId: Int,
        request: PostOrderRejectRequestEntity
    ): Result<PostOrderRejectEntity>

    suspend fun postOrderRejectV2(
        martId: Int,
        orderId: Int,
        request: PostOrderRejectRequestV2Entity
    ): Result<PostOrderRejectEntity>

    suspend fun getDetailOrder(martId: Int, orderId: Int): Result<GetDetailOrderEntity>

    /**
     * Addresses a single product line by orderProductId inside the given order.
     */
    suspend fun putBarcode(
        martId: Int,
        orderId: Int,
        orderProductId: Int,
        request: PutBarcodeRequestEntity
    ): Result<PutBarcodeEntity>

    suspend fun getDeliveryType(
        martId: Int
    ): Result<DeliveryTypeEntity>

    /**
     * Unlike the order calls, both notice calls take no mart ID or any other parameter.
     */
    suspend fun getToMartNotices(): Flow<PagingData<NoticeContentEntity>>

    suspend fun getToMartNoticesCount(): Result<NoticeCountEntity>

    /**
     * Both date-times and the state array are nullable, and the result is a List of count entities
     * rather than a single one.
     */
    suspend fun getOrdersStateCount(
        martId: Int,
        startDateTime: String?,
        endDateTime: String?,
        state: Array<DashBoardOrderState>?
    ): Result<List<GetOrdersStateCountEntity>>

    suspend fun getOrderRefunds(
        martId: Int,
        orderId: Int,
    ): Result<GetOrderRefundsEntity>

    /**
     * Approval and rejection address the refund by refundId rather than orderId and yield Unit, so
     * the Result carries only success or failure.
     */
    suspend fun postApproveRefund(
        martId: Int,
        refundId: Int,
    ): Result<Unit>

    suspend fun postRejectRefund(
        martId: Int,
        refundId: Int,
        request: PostRefundRejectRequestEntity,
    ): Result<Unit>
}
