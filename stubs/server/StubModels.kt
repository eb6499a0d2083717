// Stand-in for the partners API server, used for local runs and tests only (not shipped with the app).
// This file holds the seed file's shape (partners-seed.json), the request bodies the server reads
// and the JSON shapes it answers with. Keys are the app's property names (camelCase).
package stub.server

import kotlinx.serialization.Serializable

// ---------------------------------------------------------------- seed (partners-seed.json)

@Serializable
class Seed(
    val accounts: List<SeedAccount>,
    val marts: List<SeedMart>,
    val products: List<SeedProduct>,
    val customers: List<SeedCustomer>,
    val notices: List<SeedNotice>,
    val orders: List<SeedOrder>,
)

@Serializable
class SeedAccount(val accountId: String, val accountPw: String, val martId: Int)

@Serializable
class SeedMart(
    val id: Int,
    val info: MartInfo,
    val posInfo: MartPosInfo,
    val deliveryTypes: List<String>,
    val deliveryGroups: DeliveryGroups,
)

/** A catalog product; orders refer to it by [code]. type "MEASURABLE" = sold by weight (needs a scale barcode). */
@Serializable
class SeedProduct(
    val code: String,
    val barcode: String,
    val name: String,
    val standard: String = "",
    val price: Int,
    val supportFund: Int = 0,
    val type: String = "NORMAL",
    val event: Boolean = false,
)

@Serializable
class SeedCustomer(
    val name: String,
    val phone: String,
    val address: String,
    val detailAddress: String,
    val frontDoorPassword: String = "",
    val safeNumber: String,
)

/** Dates are relative to the moment the seed is loaded. */
@Serializable
class SeedNotice(
    val id: Int,
    val title: String,
    val content: String,
    val daysAgo: Int,
    val modifiedDaysAgo: Int? = null,
)

@Serializable
class SeedOrder(
    val id: Int,
    val martId: Int,
    val state: String,
    val deliveryType: String = "NOT_SELECTED",
    val minutesAgo: Long,
    val customer: Int,
    val paymentType: String,
    val soldOutAction: String = "ALTERNATIVES",
    val memo: String = "",
    val useQBag: Boolean = false,
    val deliveryFee: Int = 3000,
    val couponDiscount: Int = 0,
    val pointDiscount: Int = 0,
    val items: List<SeedItem>,
    val refund: SeedRefund? = null,
)

@Serializable
class SeedItem(
    val product: String,
    val quantity: Int,
    val rejectQuantity: Int = 0,
    val partialRejectCount: Int = 0,
    val fixedBarcode: String? = null,
)

@Serializable
class SeedRefund(
    val refundId: Int,
    val state: String,
    val minutesAgo: Long,
    val reason: String,
    val photos: Int = 1,
    val items: List<SeedRefundItem>,
)

@Serializable
class SeedRefundItem(val product: String, val quantity: Int, val reason: String, val photos: Int = 1)

// ---------------------------------------------------------------- request bodies

@Serializable
class LoginRequest(val accountId: String, val accountPw: String)

@Serializable
class ReissueRequest(val refreshToken: String)

@Serializable
class OrderIdsTypeRequest(val orderIds: List<Int>, val deliveryType: String)

@Serializable
class OrderIdsRequest(val orderIds: List<Int>)

@Serializable
class BarcodeRequest(val barcode: String)

@Serializable
class RejectRequest(
    val orderProductRejectReasonType: String,
    val orderProductRejectReasonDesc: String = "",
    val soldOutOrderProductIds: List<Int> = emptyList(),
)

@Serializable
class PartRejectRequest(val apiOrderPartialRejectRequests: List<PartRejectLine>)

@Serializable
class PartRejectLine(
    val orderProductId: Int,
    val quantity: Int,
    val orderProductRejectReasonType: String,
    val orderProductRejectReasonDesc: String = "",
)

@Serializable
class RefundRejectRequest(val reason: String, val description: String = "")

// ---------------------------------------------------------------- response shapes (the "data" part)

@Serializable
class LoginData(val token: String, val refreshToken: String, val martId: Int)

@Serializable
class TokenPair(val token: String, val refreshToken: String)

@Serializable
class MartInfo(
    val name: String,
    val address: String,
    val telNumber: String,
    val operationTime: String,
    val closed: String,
    val representative: String,
    val businessRegistrationNumber: String,
    val enabled: Boolean,
    val useOrderAlarm: Boolean,
    val productSync: Boolean,
    val orderSync: Boolean,
    val canChangeStatus: Boolean? = null,
    val useMeetPay: Boolean? = null,
    val useLocalCurrency: Boolean? = null,
)

@Serializable
class MartPosInfo(val posType: String, val posSyncEnabled: Boolean, val orderSyncEnabled: Boolean, val inventorySyncType: String)

@Serializable
class DeliveryGroups(val deliveryGroups: List<DeliveryGroup>, val deliveryNotice: String)

@Serializable
class DeliveryGroup(
    val deliveryAreas: List<String>,
    val deliveryCharges: List<DeliveryCharge>,
    val deliveryTimes: List<DeliveryTime>,
    val deliveryChargeAdditionalPolicy: DeliveryChargeAdditionalPolicy,
)

@Serializable
class DeliveryCharge(val deliveryGradient: Float, val deliveryIntercept: Int, val orderAmountRangeStart: Int, val orderAmountRangeEnd: Int? = null)

@Serializable
class DeliveryTime(val dayOfWeeks: List<String>, val humanReadableDayOfWeeks: String, val startTime: String? = null, val endTime: String? = null)

@Serializable
class DeliveryChargeAdditionalPolicy(val deliveryChargeAdditionalPolicy: String, val deliveryGradient: Float, val deliveryIntercept: Int)

@Serializable
class DeliveryTypes(val deliveryTypes: List<String>)

@Serializable
class StateCount(val state: String, val count: Int)

@Serializable
class SortInfo(val empty: Boolean, val unsorted: Boolean, val sorted: Boolean)

/** Spring-style page; the app reads only content and totalElements. */
@Serializable
class Page<T>(
    val content: List<T>,
    val totalElements: Int,
    val totalPages: Int,
    val number: Int,
    val size: Int,
    val first: Boolean,
    val last: Boolean,
    val numberOfElements: Int,
    val empty: Boolean,
    val sort: SortInfo,
)

@Serializable
class OrdersData(val orders: Page<OrderRow>)

@Serializable
class OrderRow(
    val id: Int,
    val communicationId: String,
    val paidDate: String,
    val createdDate: String,
    val userName: String,
    val phoneNumber: String,
    val receiverName: String,
    val deliveryType: String,
    val orderState: String,
    val refundState: String?,
    val isAllBarcodeInserted: Boolean,
)

@Serializable
class OrderDetail(
    val orderId: Int,
    val communicationId: String,
    val refundId: Int?,
    val refundState: String?,
    val createdDate: String,
    val orderState: String,
    val receiver: String,
    val address: String,
    val detailAddress: String,
    val receiverPhoneNumber: String,
    val frontDoorPassword: String,
    val memo: String,
    val deliveryType: String,
    val deliveryPhoneNumber: String,
    val useQBag: Boolean,
    val orderProducts: List<OrderProductData>,
    val refundAmount: Int,
    val martRevenue: Int,
    val initialMartRevenue: Int,
    val paymentType: String,
    val paymentInfo: PaymentInfoData,
    val soldOutActionType: SoldOutActionData,
)

@Serializable
class OrderProductData(
    val orderProductId: Int,
    val barcode: String,
    val fixedBarcode: String?,
    val name: String,
    val thumbnail: String,
    val standard: String,
    val price: Int,
    val supportFund: Int,
    val quantity: Int,
    val rejectQuantity: Int,
    val partialRejectCount: Int,
    val refundQuantity: Int,
    val type: String,
    val isQMarketEvent: Boolean,
    val state: String,
)

@Serializable
class PaymentInfoData(val type: String, val order: List<PaymentRow>)

@Serializable
class PaymentRow(val type: String, val name: String, val amount: Int, val isPositive: Boolean, val details: PaymentDetails? = null)

@Serializable
class PaymentDetails(val type: String, val name: String, val amount: Int, val isPositive: Boolean, val order: List<PaymentRow>)

@Serializable
class SoldOutActionData(val enum: String, val description: String)

@Serializable
class OrderIdsData(val orderIds: List<Int>)

@Serializable
class OrderIdData(val orderId: Int)

@Serializable
class OrderProductIdsData(val orderProductIds: List<Int>)

@Serializable
class OrderProductIdData(val orderProductId: Int)

@Serializable
class RefundData(
    val refundId: Int,
    val createdDate: String,
    val refundProductImageUrl: String,
    val refundProductImageUrls: List<String>,
    val refundReasonDescription: String,
    val refundState: String,
    val orderRefunds: List<RefundLineData>,
)

@Serializable
class RefundLineData(
    val id: Int,
    val barcode: String,
    val name: String,
    val thumbnail: String,
    val standard: String,
    val quantity: Int,
    val price: Int,
    val totalPrice: Int,
    val refundProductState: String,
    val refundReasonDescription: String,
    val images: List<String>,
)

@Serializable
class NoticesData(val notices: Page<NoticeData>)

@Serializable
class NoticeData(val id: Int, val title: String, val content: String, val createdDate: String, val lastModifiedDate: String)
