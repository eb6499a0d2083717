// Stand-in for the partners API server, used for local runs and tests only (not shipped with the app).
// The in-memory store: accounts and tokens, marts, orders with their products and refunds, notices,
// and the rules for every change. Every public method takes one lock, so calls are applied one at a
// time. Rule breaks are thrown as ApiError (HTTP status + error code), which the server turns into
// {"code":"ERRxxxx","message":"...","data":null}.
//
// Error codes used:
//   ERR0400 400 bad request (body, query, reason type, empty id list ...)
//   ERR0401 401 missing, unknown or expired access token
//   ERR0403 403 the mart in the path is not the logged-in account's mart
//   ERR0404 404 unknown endpoint, order, order product or refund
//   ERR0405 405 method not allowed on a known path
//   ERR1001 401 login: no such account id          (checked by the login screen)
//   ERR1002 401 login: wrong password               (checked by the login screen)
//   ERR1003 401 reissue: unknown or expired refresh token
//   ERR2001 409 order state does not allow this move (e.g. finish an order that was never started)
//   ERR2002 409 delivery start: a scale (MEASURABLE) product has no barcode yet
//   ERR2003 400 delivery type not offered by this mart / not a real type
//   ERR2004 409 part reject: quantity or count over the limit
//   ERR2005 400 barcode: not a scale product, or not a valid barcode
//   ERR3001 409 refund is not waiting (already approved or rejected)
//   ERR9999 500 unexpected server fault
package stub.server

import java.security.SecureRandom
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

class ApiError(val status: Int, val code: String, message: String) : RuntimeException(message)

/** Who a token belongs to. */
class Session(val accountId: String, val martId: Int, @Volatile var expiresAtMillis: Long)

internal val DATE_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
private val DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

private val ORDER_STATES = setOf(
    "ORDER_WAIT", "DELIVERY_WAIT", "DELIVERY_GOING", "DELIVERY_END", "REFUND_WAIT",
    "ORDER_REJECT", "ORDER_CANCEL", "PURCHASE_COMPLETED",
)
private val DASHBOARD_STATES = listOf(
    "ALL", "ORDER_WAIT", "DELIVERY_WAIT", "DELIVERY_GOING", "DELIVERY_END", "PURCHASE_COMPLETED",
    "ORDER_CANCEL", "ORDER_REJECT", "REFUND_WAIT", "REFUND_END", "REFUND_REJECT",
)
private val REFUND_STATES = setOf("REFUND_WAIT", "REFUND_END", "REFUND_REJECT")
private val DELIVERY_TYPES = setOf("DADA_EXPRESS", "MART_DELIVERY", "NOT_SELECTED")
private val PAYMENT_TYPES = setOf(
    "NAVER", "KAKAO", "CREDIT_CARD", "QMONEY", "MEET_PAY_CARD", "MEET_PAY_CASH", "MEET_PAY_LOCAL_CURRENCY",
    "COUPON", "DELIVERY_COUPON", "SIMPLE_PAY_CARD", "SIMPLE_PAY_BANK",
)
private val SOLD_OUT_ACTIONS = mapOf(
    "ALTERNATIVES" to "대체상품 받기",
    "CANCEL_SOLD_OUT" to "품절된 상품만 거절",
    "CANCEL_ALL" to "전체 상품 주문 거절",
)
private val REJECT_REASONS = setOf("OVER_ORDER", "BAD_WEATHER", "UNDELIVERABLE_AREA", "CUSTOMER_REQUEST", "ALL_REJECT_ETC")
private const val SOLD_OUT_REJECT = "CANCEL_ALL_IF_SOLD_OUT"
private val PART_REJECT_REASONS = setOf("SOLD_OUT", "CUSTOMER_REQUEST", "PARTIAL_REJECT_ETC")
private val REFUND_REJECT_REASONS = setOf("PRODUCT_EXCHANGE", "CHANGE_OF_MIND", "OTHER")
private const val MEASURABLE = "MEASURABLE"
private val BARCODE = Regex("[0-9]{8,20}")

/** Start of a date filter: "yyyy-MM-dd" (start of that day) or "yyyy-MM-dd'T'HH:mm:ss". */
internal fun parseFrom(name: String, value: String?): LocalDateTime? = parseDate(name, value, endOfDay = false)

/** End of a date filter: "yyyy-MM-dd" (the whole day is included) or "yyyy-MM-dd'T'HH:mm:ss". */
internal fun parseTo(name: String, value: String?): LocalDateTime? = parseDate(name, value, endOfDay = true)

private fun parseDate(name: String, value: String?, endOfDay: Boolean): LocalDateTime? {
    if (value.isNullOrBlank()) return null
    return try {
        if (value.length == 10) {
            val day = LocalDate.parse(value, DATE)
            if (endOfDay) day.atTime(LocalTime.MAX) else day.atStartOfDay()
        } else {
            LocalDateTime.parse(value, DATE_TIME)
        }
    } catch (e: DateTimeParseException) {
        throw ApiError(400, "ERR0400", "$name must be yyyy-MM-dd or yyyy-MM-dd'T'HH:mm:ss, got '$value'")
    }
}

class StubStore(
    private val seed: Seed,
    private val tokenTtlSeconds: Long,
    private val refreshTtlSeconds: Long,
) {
    private class Item(
        val orderProductId: Int,
        val product: SeedProduct,
        val quantity: Int,
        var rejectQuantity: Int,
        var partialRejectCount: Int,
        var refundQuantity: Int,
        var fixedBarcode: String?,
        var state: String,
    ) {
        val remaining get() = quantity - rejectQuantity
    }

    private class RefundLine(val id: Int, val item: Item, val quantity: Int, val reason: String, val photos: Int)

    private class Refund(
        val refundId: Int,
        val createdAt: LocalDateTime,
        var state: String,
        val reason: String,
        val photos: Int,
        val lines: List<RefundLine>,
        var rejectReason: String? = null,
        var rejectDescription: String? = null,
    )

    private class Order(
        val id: Int,
        val martId: Int,
        val communicationId: String,
        val createdAt: LocalDateTime,
        val paidAt: LocalDateTime,
        val customer: SeedCustomer,
        var state: String,
        var deliveryType: String,
        val paymentType: String,
        val soldOutAction: String,
        val memo: String,
        val useQBag: Boolean,
        val deliveryFee: Int,
        val couponDiscount: Int,
        val pointDiscount: Int,
        val items: List<Item>,
        val refund: Refund?,
        var rejectReason: String? = null,
    ) {
        fun hasState(s: String) = when (s) {
            "ALL" -> true
            in REFUND_STATES -> refund?.state == s || state == s
            else -> state == s
        }

        val allBarcodesIn get() = items.filter { it.product.type == MEASURABLE && it.remaining > 0 }.all { it.fixedBarcode != null }
    }

    private val lock = Any()
    private val random = SecureRandom()
    private val marts = seed.marts.associateBy { it.id }
    private val products = seed.products.associateBy { it.code }
    private val accessTokens = HashMap<String, Session>()
    private val refreshTokens = HashMap<String, Session>()
    private var orders: List<Order> = emptyList()
    private var notices: List<NoticeData> = emptyList()

    init {
        reset()
    }

    /** Rebuilds orders, refunds and notices from the seed, with dates relative to now. Tokens stay. */
    fun reset(): Unit = synchronized(lock) {
        val now = LocalDateTime.now().withNano(0)
        var nextProductId = 10001
        var nextRefundLineId = 9001
        check(seed.accounts.all { it.martId in marts }) { "seed: an account names an unknown mart" }
        check(seed.orders.map { it.id }.toSet().size == seed.orders.size) { "seed: order ids repeat" }
        orders = seed.orders.map { s ->
            check(s.martId in marts) { "seed order ${s.id}: unknown mart ${s.martId}" }
            check(s.state in ORDER_STATES) { "seed order ${s.id}: unknown state ${s.state}" }
            check(s.deliveryType in DELIVERY_TYPES) { "seed order ${s.id}: unknown delivery type ${s.deliveryType}" }
            check(s.paymentType in PAYMENT_TYPES) { "seed order ${s.id}: unknown payment type ${s.paymentType}" }
            check(s.soldOutAction in SOLD_OUT_ACTIONS) { "seed order ${s.id}: unknown sold-out action ${s.soldOutAction}" }
            check(s.customer in seed.customers.indices) { "seed order ${s.id}: unknown customer ${s.customer}" }
            check(s.items.isNotEmpty()) { "seed order ${s.id}: no items" }
            val created = now.minusMinutes(s.minutesAgo)
            val fullyRejected = s.state == "ORDER_REJECT"
            val items = s.items.map { i ->
                val p = products[i.product] ?: error("seed order ${s.id}: unknown product ${i.product}")
                val rejected = if (fullyRejected) i.quantity else i.rejectQuantity
                Item(
                    orderProductId = nextProductId++, product = p, quantity = i.quantity,
                    rejectQuantity = rejected, partialRejectCount = i.partialRejectCount, refundQuantity = 0,
                    fixedBarcode = i.fixedBarcode,
                    state = when {
                        rejected >= i.quantity -> "REJECTED"
                        rejected > 0 -> "PARTIAL_REJECTED"
                        else -> "ORDERED"
                    },
                )
            }
            val refund = s.refund?.let { r ->
                check(r.state in REFUND_STATES) { "seed refund ${r.refundId}: unknown state ${r.state}" }
                val lines = r.items.map { ri ->
                    val item = items.firstOrNull { it.product.code == ri.product }
                        ?: error("seed refund ${r.refundId}: product ${ri.product} is not in order ${s.id}")
                    if (r.state == "REFUND_END") {
                        item.refundQuantity += ri.quantity
                        item.state = "REFUNDED"
                    }
                    RefundLine(nextRefundLineId++, item, ri.quantity, ri.reason, ri.photos)
                }
                Refund(r.refundId, now.minusMinutes(r.minutesAgo), r.state, r.reason, r.photos, lines)
            }
            Order(
                id = s.id, martId = s.martId,
                communicationId = "ORD-" + created.format(DateTimeFormatter.ofPattern("yyMMdd")) + "-" + "%04d".format(s.id),
                createdAt = created, paidAt = created.plusSeconds(40), customer = seed.customers[s.customer],
                state = s.state, deliveryType = s.deliveryType, paymentType = s.paymentType,
                soldOutAction = s.soldOutAction, memo = s.memo, useQBag = s.useQBag, deliveryFee = s.deliveryFee,
                couponDiscount = s.couponDiscount, pointDiscount = s.pointDiscount, items = items, refund = refund,
                rejectReason = if (fullyRejected) "OVER_ORDER" else null,
            )
        }.sortedWith(compareByDescending<Order> { it.createdAt }.thenByDescending { it.id })
        val refundIds = orders.mapNotNull { it.refund?.refundId }
        check(refundIds.toSet().size == refundIds.size) { "seed: refund ids repeat" }
        notices = seed.notices.map {
            val created = now.minusDays(it.daysAgo.toLong()).withHour(10).withMinute(0).withSecond(0)
            val modified = now.minusDays((it.modifiedDaysAgo ?: it.daysAgo).toLong()).withHour(10).withMinute(30).withSecond(0)
            NoticeData(it.id, it.title, it.content, created.format(DATE_TIME), modified.format(DATE_TIME))
        }.sortedWith(compareByDescending<NoticeData> { it.createdDate }.thenByDescending { it.id })
    }

    // ------------------------------------------------------------ auth

    fun login(req: LoginRequest): LoginData = synchronized(lock) {
        val account = seed.accounts.firstOrNull { it.accountId == req.accountId.trim() }
            ?: throw ApiError(401, "ERR1001", "아이디를 확인해 주세요 (no account '${req.accountId}')")
        if (account.accountPw != req.accountPw) throw ApiError(401, "ERR1002", "비밀번호를 확인해 주세요 (wrong password)")
        val pair = issue(account.accountId, account.martId)
        LoginData(pair.token, pair.refreshToken, account.martId)
    }

    /** Each refresh token works once: a reissue replaces it, so a second reissue with it fails. */
    fun reissue(req: ReissueRequest): TokenPair = synchronized(lock) {
        val s = refreshTokens.remove(req.refreshToken)
        if (s == null || s.expiresAtMillis <= System.currentTimeMillis()) {
            throw ApiError(401, "ERR1003", "refresh token is unknown or expired")
        }
        issue(s.accountId, s.martId)
    }

    /** Checks an Authorization header ("Bearer <token>"); throws 401 if it is missing, unknown or expired. */
    fun authenticate(authorization: String?): Session = synchronized(lock) {
        val token = authorization?.trim()?.takeIf { it.startsWith("Bearer ", ignoreCase = true) }?.substring(7)?.trim()
            ?: throw ApiError(401, "ERR0401", "Authorization: Bearer <token> is required")
        val s = accessTokens[token] ?: throw ApiError(401, "ERR0401", "unknown access token")
        if (s.expiresAtMillis <= System.currentTimeMillis()) throw ApiError(401, "ERR0401", "access token expired")
        s
    }

    /** Makes every access token issued so far expired; refresh tokens stay valid unless [refreshToo]. */
    fun expireAllTokens(refreshToo: Boolean = false): Unit = synchronized(lock) {
        accessTokens.values.forEach { it.expiresAtMillis = 0 }
        if (refreshToo) refreshTokens.values.forEach { it.expiresAtMillis = 0 }
    }

    private fun issue(accountId: String, martId: Int): TokenPair {
        val now = System.currentTimeMillis()
        val token = "at_" + randomHex()
        val refresh = "rt_" + randomHex()
        accessTokens[token] = Session(accountId, martId, now + tokenTtlSeconds * 1000)
        refreshTokens[refresh] = Session(accountId, martId, now + refreshTtlSeconds * 1000)
        return TokenPair(token, refresh)
    }

    private fun randomHex(): String {
        val bytes = ByteArray(16).also { random.nextBytes(it) }
        return bytes.joinToString("") { "%02x".format(it) }
    }

    // ------------------------------------------------------------ mart

    private fun mart(martId: Int) = marts[martId] ?: throw ApiError(404, "ERR0404", "mart $martId not found")

    fun martInfo(martId: Int): MartInfo = mart(martId).info
    fun posInfo(martId: Int): MartPosInfo = mart(martId).posInfo
    fun deliveryGroups(martId: Int): DeliveryGroups = mart(martId).deliveryGroups
    fun deliveryTypes(martId: Int): DeliveryTypes = DeliveryTypes(mart(martId).deliveryTypes)

    // ------------------------------------------------------------ order queries

    fun orders(
        martId: Int, keywordType: String?, keyword: String?,
        from: LocalDateTime?, to: LocalDateTime?, stateType: String?, page: Int, size: Int,
    ): OrdersData = synchronized(lock) {
        if (stateType != null && stateType !in DASHBOARD_STATES) throw ApiError(400, "ERR0400", "unknown stateType '$stateType'")
        if (keywordType != null && keywordType != "ALL") throw ApiError(400, "ERR0400", "unknown keywordType '$keywordType' (only ALL)")
        val needle = keyword?.trim()?.lowercase()?.takeIf { it.isNotEmpty() }
        val rows = orders.asSequence()
            .filter { it.martId == martId }
            .filter { from == null || !it.createdAt.isBefore(from) }
            .filter { to == null || !it.createdAt.isAfter(to) }
            .filter { stateType == null || it.hasState(stateType) }
            .filter { needle == null || it.matchesKeyword(needle) }
            .map { it.row() }
            .toList()
        OrdersData(page(rows, page, size))
    }

    private fun Order.matchesKeyword(needle: String): Boolean {
        val digits = needle.filter { it.isDigit() }
        return communicationId.lowercase().contains(needle) ||
            customer.name.lowercase().contains(needle) ||
            (digits.length >= 3 && digits.length == needle.replace("-", "").length && customer.phone.contains(digits))
    }

    private fun Order.row() = OrderRow(
        id = id, communicationId = communicationId, paidDate = paidAt.format(DATE_TIME),
        createdDate = createdAt.format(DATE_TIME), userName = customer.name, phoneNumber = customer.phone,
        receiverName = customer.name, deliveryType = deliveryType, orderState = state,
        refundState = refund?.state, isAllBarcodeInserted = allBarcodesIn,
    )

    fun stateCounts(martId: Int, from: LocalDateTime?, to: LocalDateTime?, states: List<String>): List<StateCount> =
        synchronized(lock) {
            states.firstOrNull { it !in DASHBOARD_STATES }?.let { throw ApiError(400, "ERR0400", "unknown state '$it'") }
            val inWindow = orders.filter {
                it.martId == martId && (from == null || !it.createdAt.isBefore(from)) && (to == null || !it.createdAt.isAfter(to))
            }
            states.ifEmpty { DASHBOARD_STATES }.distinct().map { s -> StateCount(s, inWindow.count { it.hasState(s) }) }
        }

    fun orderDetail(martId: Int, orderId: Int, base: String): OrderDetail = synchronized(lock) {
        val o = order(martId, orderId)
        val m = money(o)
        OrderDetail(
            orderId = o.id, communicationId = o.communicationId, refundId = o.refund?.refundId,
            refundState = o.refund?.state, createdDate = o.createdAt.format(DATE_TIME), orderState = o.state,
            receiver = o.customer.name, address = o.customer.address, detailAddress = o.customer.detailAddress,
            receiverPhoneNumber = o.customer.phone, frontDoorPassword = o.customer.frontDoorPassword, memo = o.memo,
            deliveryType = o.deliveryType, deliveryPhoneNumber = o.customer.safeNumber, useQBag = o.useQBag,
            orderProducts = o.items.map { it.data(base) },
            refundAmount = m.refunded, martRevenue = m.revenue, initialMartRevenue = m.initial,
            paymentType = o.paymentType, paymentInfo = paymentInfo(o, m),
            soldOutActionType = SoldOutActionData(o.soldOutAction, SOLD_OUT_ACTIONS.getValue(o.soldOutAction)),
        )
    }

    private fun Item.data(base: String) = OrderProductData(
        orderProductId = orderProductId, barcode = product.barcode, fixedBarcode = fixedBarcode, name = product.name,
        thumbnail = thumbnail(base, product), standard = product.standard, price = product.price,
        supportFund = product.supportFund, quantity = quantity, rejectQuantity = rejectQuantity,
        partialRejectCount = partialRejectCount, refundQuantity = refundQuantity, type = product.type,
        isQMarketEvent = product.event, state = state,
    )

    private fun thumbnail(base: String, p: SeedProduct) = base + "images/product-" + p.code.lowercase().replace('_', '-') + ".png"

    private class Money(val products: Int, val delivery: Int, val discount: Int, val rejected: Int, val refunded: Int, val initial: Int, val revenue: Int) {
        val rejectRefund get() = initial - revenue
    }

    private fun money(o: Order): Money {
        val products = o.items.sumOf { it.product.price * it.quantity }
        val discount = o.couponDiscount + o.pointDiscount
        val initial = products + o.deliveryFee - discount
        val rejected = o.items.sumOf { it.product.price * it.rejectQuantity }
        val refunded = o.items.sumOf { it.product.price * it.refundQuantity }
        val revenue = if (o.state == "ORDER_REJECT" || o.state == "ORDER_CANCEL") 0 else maxOf(0, initial - rejected - refunded)
        return Money(products, o.deliveryFee, discount, rejected, refunded, initial, revenue)
    }

    private fun paymentInfo(o: Order, m: Money): PaymentInfoData {
        fun line(type: String, name: String, amount: Int, positive: Boolean, sub: List<PaymentRow>? = null) =
            PaymentRow(type, name, amount, positive, sub?.let { PaymentDetails(type, name, amount, positive, it) })
        val productLines = o.items.map { line("PRODUCT", "${it.product.name} x${it.quantity}", it.product.price * it.quantity, true) }
        val discountLines = listOfNotNull(
            o.couponDiscount.takeIf { it > 0 }?.let { line("COUPON", "쿠폰 할인", it, false) },
            o.pointDiscount.takeIf { it > 0 }?.let { line("QMONEY", "큐머니 사용", it, false) },
        )
        val cancelled = o.state == "ORDER_REJECT" || o.state == "ORDER_CANCEL"
        val rejectLines = if (cancelled) {
            listOf(line("REJECT", if (o.state == "ORDER_REJECT") "주문 거절" else "주문 취소", m.rejectRefund, false))
        } else {
            listOfNotNull(
                m.rejected.takeIf { it > 0 }?.let { amount ->
                    line("PARTIAL_REJECT", "부분 거절", amount, false, o.items.filter { it.rejectQuantity > 0 }
                        .map { line("PRODUCT", "${it.product.name} x${it.rejectQuantity}", it.product.price * it.rejectQuantity, false) })
                },
                m.refunded.takeIf { it > 0 }?.let { amount ->
                    line("REFUND", "환불", amount, false, o.items.filter { it.refundQuantity > 0 }
                        .map { line("PRODUCT", "${it.product.name} x${it.refundQuantity}", it.product.price * it.refundQuantity, false) })
                },
            )
        }
        return PaymentInfoData(
            o.paymentType,
            listOf(
                line("PRODUCT_PRICE", "(A) 상품 금액", m.products, true, productLines),
                line("DELIVERY_PRICE", "(B) 배달비", m.delivery, true, listOf(line("DELIVERY", "기본 배달비", m.delivery, true))),
                line("DISCOUNT_PRICE", "(C) 할인금", m.discount, false, discountLines),
                line("REJECT_REFUND_PRICE", "(D) 거절/환불금액", m.rejectRefund, false, rejectLines),
            ),
        )
    }

    private fun order(martId: Int, orderId: Int): Order =
        orders.firstOrNull { it.id == orderId && it.martId == martId } ?: throw ApiError(404, "ERR0404", "order $orderId not found")

    private fun ordersFor(martId: Int, ids: List<Int>): List<Order> {
        if (ids.isEmpty()) throw ApiError(400, "ERR0400", "orderIds is empty")
        return ids.distinct().map { order(martId, it) }
    }

    private fun requireState(o: Order, action: String, vararg allowed: String) {
        if (o.state !in allowed) {
            throw ApiError(409, "ERR2001", "order ${o.id} is ${o.state}; $action needs ${allowed.joinToString(" or ")}")
        }
    }

    private fun requireDeliveryType(martId: Int, type: String) {
        if (type != "MART_DELIVERY" && type != "DADA_EXPRESS") throw ApiError(400, "ERR2003", "deliveryType must be MART_DELIVERY or DADA_EXPRESS, got '$type'")
        if (type !in mart(martId).deliveryTypes) throw ApiError(400, "ERR2003", "mart $martId does not offer $type")
    }

    // ------------------------------------------------------------ order changes

    /** ORDER_WAIT -> DELIVERY_WAIT with the chosen delivery type. All ids are checked before any is changed. */
    fun accept(martId: Int, req: OrderIdsTypeRequest): OrderIdsData = synchronized(lock) {
        val list = ordersFor(martId, req.orderIds)
        requireDeliveryType(martId, req.deliveryType)
        list.forEach { requireState(it, "accept", "ORDER_WAIT") }
        list.forEach { it.state = "DELIVERY_WAIT"; it.deliveryType = req.deliveryType }
        OrderIdsData(list.map { it.id })
    }

    /** Swaps the delivery type of DELIVERY_WAIT orders (only at marts that offer DADA_EXPRESS). */
    fun changeDeliveryType(martId: Int, req: OrderIdsTypeRequest): OrderIdsData = synchronized(lock) {
        val list = ordersFor(martId, req.orderIds)
        if ("DADA_EXPRESS" !in mart(martId).deliveryTypes) throw ApiError(400, "ERR2003", "mart $martId has only one delivery type")
        requireDeliveryType(martId, req.deliveryType)
        list.forEach { requireState(it, "delivery type change", "DELIVERY_WAIT") }
        list.forEach { it.deliveryType = req.deliveryType }
        OrderIdsData(list.map { it.id })
    }

    /** DELIVERY_WAIT -> DELIVERY_GOING; every scale product still being delivered needs its barcode. */
    fun startDelivery(martId: Int, req: OrderIdsTypeRequest): OrderIdsData = synchronized(lock) {
        val list = ordersFor(martId, req.orderIds)
        requireDeliveryType(martId, req.deliveryType)
        list.forEach { o ->
            requireState(o, "delivery start", "DELIVERY_WAIT")
            val missing = o.items.filter { it.product.type == MEASURABLE && it.remaining > 0 && it.fixedBarcode == null }
            if (missing.isNotEmpty()) {
                throw ApiError(409, "ERR2002", "order ${o.id}: barcode missing for scale product(s) ${missing.joinToString { it.orderProductId.toString() }}")
            }
        }
        list.forEach { o ->
            o.state = "DELIVERY_GOING"
            if (o.deliveryType == "NOT_SELECTED") o.deliveryType = req.deliveryType
        }
        OrderIdsData(list.map { it.id })
    }

    /** DELIVERY_GOING -> DELIVERY_END. */
    fun finishDelivery(martId: Int, req: OrderIdsRequest): OrderIdsData = synchronized(lock) {
        val list = ordersFor(martId, req.orderIds)
        list.forEach { requireState(it, "delivery finish", "DELIVERY_GOING") }
        list.forEach { it.state = "DELIVERY_END" }
        OrderIdsData(list.map { it.id })
    }

    /** Whole-order reject (v1 and v2): ORDER_WAIT / DELIVERY_WAIT -> ORDER_REJECT, every product rejected. */
    fun reject(martId: Int, orderId: Int, req: RejectRequest, v2: Boolean): OrderIdData = synchronized(lock) {
        val o = order(martId, orderId)
        val type = req.orderProductRejectReasonType
        val allowed = if (v2) REJECT_REASONS + SOLD_OUT_REJECT else REJECT_REASONS
        if (type !in allowed) throw ApiError(400, "ERR0400", "unknown orderProductRejectReasonType '$type'")
        if (type == "ALL_REJECT_ETC" && req.orderProductRejectReasonDesc.isBlank()) {
            throw ApiError(400, "ERR0400", "ALL_REJECT_ETC needs orderProductRejectReasonDesc")
        }
        val soldOut = req.soldOutOrderProductIds.distinct()
        if (type == SOLD_OUT_REJECT && soldOut.isEmpty()) throw ApiError(400, "ERR0400", "$SOLD_OUT_REJECT needs soldOutOrderProductIds")
        soldOut.firstOrNull { id -> o.items.none { it.orderProductId == id } }?.let {
            throw ApiError(404, "ERR0404", "order product $it is not in order $orderId")
        }
        requireState(o, "reject", "ORDER_WAIT", "DELIVERY_WAIT")
        o.state = "ORDER_REJECT"
        o.rejectReason = type
        o.items.forEach {
            it.rejectQuantity = it.quantity
            it.state = if (it.orderProductId in soldOut) "SOLD_OUT" else "REJECTED"
        }
        OrderIdData(o.id)
    }

    /**
     * Part reject: each line rejects [PartRejectLine.quantity] more of one product. A product can be
     * part-rejected twice at most and never beyond what is left. If nothing is left the order becomes
     * ORDER_REJECT.
     */
    fun partReject(martId: Int, orderId: Int, req: PartRejectRequest): OrderProductIdsData = synchronized(lock) {
        val o = order(martId, orderId)
        val lines = req.apiOrderPartialRejectRequests
        if (lines.isEmpty()) throw ApiError(400, "ERR0400", "apiOrderPartialRejectRequests is empty")
        lines.forEach { l ->
            if (l.orderProductRejectReasonType !in PART_REJECT_REASONS) throw ApiError(400, "ERR0400", "unknown orderProductRejectReasonType '${l.orderProductRejectReasonType}'")
            if (l.orderProductRejectReasonType == "PARTIAL_REJECT_ETC" && l.orderProductRejectReasonDesc.isBlank()) {
                throw ApiError(400, "ERR0400", "PARTIAL_REJECT_ETC needs orderProductRejectReasonDesc")
            }
            if (l.quantity < 1) throw ApiError(400, "ERR0400", "quantity must be at least 1")
            if (o.items.none { it.orderProductId == l.orderProductId }) throw ApiError(404, "ERR0404", "order product ${l.orderProductId} is not in order $orderId")
        }
        requireState(o, "part reject", "ORDER_WAIT", "DELIVERY_WAIT")
        val perItem = lines.groupBy { it.orderProductId }.mapKeys { (id, _) -> o.items.first { it.orderProductId == id } }
        perItem.forEach { (item, ls) ->
            val qty = ls.sumOf { it.quantity }
            if (item.partialRejectCount >= 2) throw ApiError(409, "ERR2004", "order product ${item.orderProductId} was already part-rejected twice")
            if (qty > item.remaining) throw ApiError(409, "ERR2004", "order product ${item.orderProductId}: only ${item.remaining} left, cannot reject $qty")
        }
        perItem.forEach { (item, ls) ->
            item.rejectQuantity += ls.sumOf { it.quantity }
            item.partialRejectCount += 1
            item.state = when {
                ls.any { it.orderProductRejectReasonType == "SOLD_OUT" } -> "SOLD_OUT"
                item.remaining == 0 -> "REJECTED"
                else -> "PARTIAL_REJECTED"
            }
        }
        if (o.items.all { it.remaining == 0 }) {
            o.state = "ORDER_REJECT"
            o.rejectReason = lines.first().orderProductRejectReasonType
        }
        OrderProductIdsData(perItem.keys.map { it.orderProductId })
    }

    /** Sets the scale label barcode of a MEASURABLE product while the order is not yet on its way. */
    fun putBarcode(martId: Int, orderId: Int, orderProductId: Int, req: BarcodeRequest): OrderProductIdData = synchronized(lock) {
        val o = order(martId, orderId)
        val item = o.items.firstOrNull { it.orderProductId == orderProductId }
            ?: throw ApiError(404, "ERR0404", "order product $orderProductId is not in order $orderId")
        if (item.product.type != MEASURABLE) throw ApiError(400, "ERR2005", "order product $orderProductId is not a scale product")
        val barcode = req.barcode.trim()
        if (!BARCODE.matches(barcode)) throw ApiError(400, "ERR2005", "barcode must be 8 to 20 digits")
        requireState(o, "barcode entry", "ORDER_WAIT", "DELIVERY_WAIT")
        item.fixedBarcode = barcode
        OrderProductIdData(orderProductId)
    }

    // ------------------------------------------------------------ refunds

    fun refundOf(martId: Int, orderId: Int, base: String): RefundData = synchronized(lock) {
        val o = order(martId, orderId)
        val r = o.refund ?: throw ApiError(404, "ERR0404", "order $orderId has no refund")
        val photos = (1..r.photos).map { base + "images/refund-${r.refundId}-$it.png" }
        RefundData(
            refundId = r.refundId, createdDate = r.createdAt.format(DATE_TIME),
            refundProductImageUrl = photos.firstOrNull() ?: "", refundProductImageUrls = photos,
            refundReasonDescription = r.reason, refundState = r.state,
            orderRefunds = r.lines.map { l ->
                RefundLineData(
                    id = l.id, barcode = l.item.fixedBarcode ?: l.item.product.barcode, name = l.item.product.name,
                    thumbnail = thumbnail(base, l.item.product), standard = l.item.product.standard, quantity = l.quantity,
                    price = l.item.product.price, totalPrice = l.item.product.price * l.quantity,
                    refundProductState = r.state, refundReasonDescription = l.reason,
                    images = (1..l.photos).map { base + "images/refund-${r.refundId}-item-${l.id}-$it.png" },
                )
            },
        )
    }

    private fun waitingRefund(martId: Int, refundId: Int): Refund {
        val r = orders.firstOrNull { it.martId == martId && it.refund?.refundId == refundId }?.refund
            ?: throw ApiError(404, "ERR0404", "refund $refundId not found")
        if (r.state != "REFUND_WAIT") throw ApiError(409, "ERR3001", "refund $refundId is ${r.state}, not REFUND_WAIT")
        return r
    }

    /** REFUND_WAIT -> REFUND_END; the refunded quantities go into the order's money. */
    fun approveRefund(martId: Int, refundId: Int): Unit = synchronized(lock) {
        val r = waitingRefund(martId, refundId)
        r.state = "REFUND_END"
        r.lines.forEach { l ->
            l.item.refundQuantity += minOf(l.quantity, l.item.remaining - l.item.refundQuantity).coerceAtLeast(0)
            l.item.state = "REFUNDED"
        }
    }

    /** REFUND_WAIT -> REFUND_REJECT. */
    fun rejectRefund(martId: Int, refundId: Int, req: RefundRejectRequest): Unit = synchronized(lock) {
        if (req.reason !in REFUND_REJECT_REASONS) throw ApiError(400, "ERR0400", "reason must be one of $REFUND_REJECT_REASONS")
        if (req.reason == "OTHER" && req.description.isBlank()) throw ApiError(400, "ERR0400", "reason OTHER needs a description")
        val r = waitingRefund(martId, refundId)
        r.state = "REFUND_REJECT"
        r.rejectReason = req.reason
        r.rejectDescription = req.description
    }

    // ------------------------------------------------------------ notices

    fun notices(page: Int, size: Int): NoticesData = synchronized(lock) { NoticesData(page(notices, page, size)) }

    private fun <T> page(all: List<T>, page: Int, size: Int): Page<T> {
        val from = minOf(page.toLong() * size, all.size.toLong()).toInt()
        val content = all.subList(from, minOf(from + size, all.size))
        val totalPages = (all.size + size - 1) / size
        // The sort block always has fixed values here (sorted true, empty and unsorted false),
        // whatever the request asks for. In Spring Data these flags come from the request's Sort,
        // so a request with no sort reports empty and unsorted as true and sorted as false.
        return Page(
            content = content, totalElements = all.size, totalPages = totalPages, number = page, size = size,
            first = page == 0, last = page >= totalPages - 1, numberOfElements = content.size, empty = content.isEmpty(),
            sort = SortInfo(empty = false, unsorted = false, sorted = true),
        )
    }
}
