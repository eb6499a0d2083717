/*
 * Lists the app's navigation destinations, with each enum constant carrying the route string that
 * identifies its screen.
 */
package com.belbetor.partners.presentation.navigation

/**
 * Renaming a constant keeps its route, but editing a route string changes that destination's
 * identifier.
 */
enum class Partners(val route: String) {
    DashBoard("dashboard"),
    OrderManagement("order_management"),
    OrderDetail("order_detail"),
    OrderReject("order_reject"),
    OrderPartReject("order_part_reject"),
    OrderSoldOutSelect("order_sold_out_select"),
    Search("search"),
    OrderRefund("order_refund"),
    OrderRefundReject("order_refund_reject"),
    MyPageRoute("my_page"),
    MartInfo("mart_info"),
    NoticeDetail("notice_detail"),
    Notice("notice"),
    OrderRefundPhotoDetail("order_refund_photo_detail"),
    OrderDetailBarcode("order_detail_barcode")
}
