package com.belbetor.partners.string;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int black = 2131034145;

    public static int purple_200 = 2131034526;

    public static int purple_500 = 2131034527;

    public static int purple_700 = 2131034528;

    public static int teal_200 = 2131034542;

    public static int teal_700 = 2131034543;

    public static int white = 2131034550;
  }

  public static final class drawable {
    private drawable() {}

    public static int ic_launcher_background = 2131165564;

    public static int ic_launcher_foreground = 2131165565;
  }

  public static final class string {
    private string() {}

    public static int app_name = 2131820573;

    public static int apply_text = 2131820575;

    public static int cancel_text = 2131820585;

    public static int clear_text = 2131820843;

    public static int company_content_text = 2131820850;

    public static int company_title_text = 2131820851;

    public static int confirm_text = 2131820852;

    public static int customer_center_text = 2131820853;

    public static int delivery_method_text = 2131820857;

    public static int enter_inquiry_text = 2131820860;

    public static int error = 2131820861;

    public static int id_input_placeholder_text = 2131820875;

    public static int id_password_not_match_text = 2131820876;

    public static int manual_direct_text = 2131820938;

    public static int network_error_text = 2131820990;

    public static int noti_info_title_text = 2131820992;

    public static int order_detail_text = 2131820997;

    public static int order_get_all_count_text = 2131820998;

    public static int order_get_day_text = 2131820999;

    public static int order_management_text = 2131821000;

    public static int order_number_text = 2131821001;

    public static int order_part_reject_title_text = 2131821002;

    public static int order_receiver_text = 2131821003;

    public static int order_reject_title_text = 2131821004;

    public static int order_sold_out_dialog_cancel_text = 2131821005;

    public static int order_sold_out_dialog_reject_text = 2131821006;

    public static int order_sold_out_reject_info_text = 2131821007;

    public static int order_sold_out_reject_note_text = 2131821008;

    public static int order_sold_out_select_text = 2131821009;

    public static int order_status_text = 2131821010;

    public static int password_input_placeholder_text = 2131821011;

    public static int period_text = 2131821017;

    public static int pos_mart_linked = 2131821018;

    public static int pos_pay_linked = 2131821019;

    public static int pos_stock_linked = 2131821020;

    public static int recent_days_text = 2131821024;

    public static int recent_keyword_text = 2131821025;

    public static int search_hint_text = 2131821026;
  }
}
