/*
 * Turns order, refund, notice, delivery and barcode calls on OrderDataSource into domain entities
 * for the OrderRepository contract. Requests flow one way: a domain request entity is converted
 * with toDataModel, passed to the data source, and the response's data is mapped back with
 * toEntity or a similar converter. Single responses come back as Result and are transformed with
 * mapCatching, so a converter that throws yields a failed Result instead of an exception. Paged
 * lists come back as Flow of PagingData, with items mapped as each page arrives. The only state is
 * the injected data source, so the methods need no call order.
 */
package com.belbetor.partners.data.repository.order

import androidx.paging.PagingData
import androidx.paging.map
import com.belbetor.partners.data.datasource.order.OrderDataSource
import com.belbetor.partners.data.model.order.toDataModel
import com.belbetor.partners.data.model.order.toEntity
import com.belbetor.partners.data.model.order.toOrdersCountEntity
import com.belbetor.partners.data.model.order.barcode.toDataModel
import com.belbetor.partners.data.model.order.barcode.toEntity
import com.belbetor.partners.data.model.order.notice.toEntity
import com.belbetor.partners.data.model.order.notice.toNoticeCountEntity
import com.belbetor.partners.data.model.order.refund.toDataModel
import com.belbetor.partners.data.model.order.refund.toEntity
import com.belbetor.partners.domain.model.order.DashBoardOrderState
import com.belbetor.partners.domain.model.order.DeliveryTypeEntity
import com.belbetor.partners.domain.model.order.GetDetailOrderEntity
import com.belbetor.partners.domain.model.order.GetOrdersStateCountEntity
import com.belbetor.partners.domain.model.order.OrdersAllCountEntity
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
import com.belbetor.partners.domain.repository.order.OrderRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The class keeps no cache or other fields beyond the data source, so every call reaches
 * orderDataSource anew.
 */
class OrderRepositoryImpl @Inject constructor(
    private val orderDataSource: OrderDataSource,
) : OrderRepository {
    /**
     * A failed Result from the data source passes through mapCatching untouched; on success only
     * the data field is converted, and an exception thrown inside toEntity becomes the failure.
     */
    override suspend fun getDetailOrder(
        martId: Int,
        orderId: Int,
    ): Result<GetDetailOrderEntity> {
        return orderDataSource.getDetailOrder(
            martId = martId,
            orderId = orderId
        ).mapCatching { responseDto ->
            responseDto.data.toEntity()
        }
    }

    /**
     * The date bounds and state array are forwarded as given, null included, with no defaults
     * filled here. The response list is mapped element by element, so an empty list stays empty
     * and one bad element fails the whole Result.
     */
    override suspend fun getOrdersStateCount(
        martId: Int,
        startDateTime: String?,
        endDateTime: String?,
        state: Array<DashBoardOrderState>?
    ): Result<List<GetOrdersStateCountEntity>> {
        return orderDataSource.getOrdersStateCount(
            martId,
            startDateTime =  startDateTime,
            endDateTime = endDateTime,
            state = state
        ).mapCatching { responseDto ->
            responseDto.data.map { it.toEntity() }
        }
    }

    /**
     * The return type is inferred from the expression, a Flow of PagingData. The outer map is
     * Flow.map and runs once per emitted PagingData; the inner map is the paging transform and
     * converts each item as pages load. There is no Result wrapping, so this method converts no
     * failures.
     */
    override suspend fun getOrders(
        martId: Int,
        keywordType: String?,
        keyword: String?,
        startDate: String?,
        endDate: String?,
        stateType: String?,
        deliveryType: Int?,
        sort: String?
    ) = orderDataSource.getOrders(
        martId = martId,
        keywordType = keywordType,
        keyword = keyword,
        startDate = startDate,
        endDate = endDate,
        stateType = stateType,
        deliveryType = deliveryType,
        sort = sort
    ).map { pagingData ->
        pagingData.map { it.toEntity() }
    }

    /**
     * Takes the same eight filters as getOrders, sort included, so a total can be asked for with
     * the exact arguments of a list query. data.run { toOrdersCountEntity() } is the same as
     * calling the converter on data directly.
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
    ): Result<OrdersAllCountEntity> {
        return orderDataSource.getOrdersAllCount(
            martId = martId,
            keywordType = keywordType,
            keyword = keyword,
            startDate = startDate,
            endDate = endDate,
            stateType = stateType,
            deliveryType = deliveryType,
            sort = sort
        ).mapCatching { responseDto ->
            responseDto.data.run { toOrdersCountEntity() }
        }
    }

    /**
     * request.toDataModel() runs before the call and outside mapCatching. If it throws, the
     * exception leaves this method directly instead of becoming a failed Result, and the same
     * holds for every method here that converts a request.
     */
    override suspend fun patchAcceptOrder(martId: Int, request: PatchAcceptOrderRequestEntity): Result<PatchAcceptOrderEntity> {
        return orderDataSource.patchAcceptOrder(
            martId = martId,
            request = request.toDataModel()
        ).mapCatching { responseDto ->
            responseDto.data.run { toEntity() }
        }
    }

    /**
     * Reuses the accept request and result types; only the data source call differs from
     * patchAcceptOrder.
     */
    override suspend fun patchDeliveryStart(
        martId: Int,
        request: PatchAcceptOrderRequestEntity
    ): Result<PatchAcceptOrderEntity> {
        return orderDataSource.patchDeliveryStart(
            martId = martId,
            request = request.toDataModel()
        ).mapCatching { responseDto ->
            responseDto.data.run { toEntity() }
        }
    }

    /**
     * Has its own request type but returns the same PatchAcceptOrderEntity as accept and delivery
     * start.
     */
    override suspend fun patchDeliveryFinish(
        martId: Int,
        request: PatchDeliveryFinishRequestEntity
    ): Result<PatchAcceptOrderEntity> {
        return orderDataSource.patchDeliveryFinish(
            martId = martId,
            request = request.toDataModel()
        ).mapCatching { responseDto ->
            responseDto.data.run { toEntity() }
        }
    }

    /**
     * Rejects a whole order named by orderId; the data source call is separate from the V2 variant
     * below.
     */
    override suspend fun postOrderReject(
        martId: Int,
        orderId: Int,
        request: PostOrderRejectRequestEntity,
    ): Result<PostOrderRejectEntity> {
        return orderDataSource.postOrderReject(
            martId = martId,
            orderId = orderId,
            request = request.toDataModel()
        ).mapCatching { responseDto ->
            responseDto.data.run { toEntity() }
        }
    }

    /**
     * Takes a different request shape than postOrderReject but maps to the same
     * PostOrderRejectEntity, so callers can handle either path alike.
     */
    override suspend fun postOrderRejectV2(martId: Int, orderId: Int, request: PostOrderRejectRequestV2Entity): Result<PostOrderRejectEntity> {
        return orderDataSource.postOrderRejectV2(
            martId = martId,
            orderId = orderId,
            request = request.toDataModel()
        ).mapCatching { responseDto ->
            responseDto.data.run { toEntity() }
        }
    }

    /**
     * Same flow as the full reject, with its own request and result types.
     */
    override suspend fun postOrderPartReject(
        martId: Int,
        orderId: Int,
        request: PostOrderPartRejectRequestEntity
    ): Result<PostOrderPartRejectEntity> {
        return orderDataSource.postOrderPartReject(
            martId = martId,
            orderId = orderId,
            request = request.toDataModel()
        ).mapCatching { responseDto ->
            responseDto.data.run {  toEntity() }
        }
    }

    /**
     * Read-only lookup keyed by martId and orderId; conversion follows the same mapCatching
     * pattern.
     */
    override suspend fun getOrderRefunds(
        martId: Int,
        orderId: Int
    ): Result<GetOrderRefundsEntity> {
        return orderDataSource.getOrderRefunds(
            martId = martId,
            orderId = orderId
        ).mapCatching { responseDto ->
            responseDto.data.toEntity()
        }
    }

    /**
     * mapCatching { _ -> } drops the response body and yields Unit, so callers learn only whether
     * the call succeeded.
     */
    override suspend fun postApproveRefund(
        martId: Int,
        refundId: Int
    ): Result<Unit> {
        return orderDataSource.postApproveRefund(
            martId = martId,
            refundId = refundId
        ).mapCatching { _ -> }
    }

    /**
     * Converts the reject reason request first, then discards the response body like
     * postApproveRefund.
     */
    override suspend fun postRejectRefund(
        martId: Int,
        refundId: Int,
        request: PostRefundRejectRequestEntity
    ): Result<Unit> {
        return orderDataSource.postRejectRefund(
            martId = martId,
            refundId = refundId,
            request = request.toDataModel()
        ).mapCatching { _ -> }
    }

    /**
     * Unlike the other methods it takes no martId; items are converted per page as in getOrders.
     */
    override suspend fun getToMartNotices(): Flow<PagingData<NoticeContentEntity>> {
        return orderDataSource.getToMartNotices()
            .map { pagingData ->
                pagingData.map { it.toEntity() }
            }
    }

    /**
     * The conversion uses toNoticeCountEntity, not toEntity, on the response data.
     */
    override suspend fun getToMartNoticesCount(): Result<NoticeCountEntity> {
        return orderDataSource.getToMartNoticesCount().mapCatching { responseDto ->
            responseDto.data.toNoticeCountEntity()
        }
    }

    override suspend fun getDeliveryType(
        martId: Int,
    ): Result<DeliveryTypeEntity> {
        return orderDataSource.getDeliveryType(
            martId = martId
        ).mapCatching { responseDto ->
            responseDto.data.toEntity()
        }
    }

    /**
     * Delegates to patchOrderDeliveryType, whose name differs from this method's. It shares the
     * accept request and result types.
     */
    override suspend fun patchDeliveryType(
        martId: Int,
        request: PatchAcceptOrderRequestEntity
    ): Result<PatchAcceptOrderEntity> {
        return orderDataSource.patchOrderDeliveryType(
            martId = martId,
            request = request.toDataModel()
        ).mapCatching { responseDto ->
            responseDto.data.toEntity()
        }
    }

    /**
     * orderProductId picks one product line within the order. The converted request is passed
     * under the parameter name requestBody.
     */
    override suspend fun putBarcode(
        martId: Int,
        orderId: Int,
        orderProductId: Int,
        request: PutBarcodeRequestEntity
    ): Result<PutBarcodeEntity> {
        return orderDataSource.putBarcode(
            martId = martId,
            orderId = orderId,
            orderProductId = orderProductId,
            requestBody = request.toDataModel()
        ).mapCatching { responseDto ->
            responseDto.data.toEntity()
        }
    }
}
