package com.belbetor.partners.presentation;

public final class R {
  private R() { }

  public static final class color {
    public static int black = 0x7f050021;

    public static int purple_200 = 0x7f05019e;

    public static int purple_500 = 0x7f05019f;

    public static int purple_700 = 0x7f0501a0;

    public static int teal_200 = 0x7f0501ae;

    public static int teal_700 = 0x7f0501af;

    public static int white = 0x7f0501b6;

    private color() { }
  }

  public static final class drawable {
    public static int ic_launcher_background = 0x7f07017c;

    public static int ic_launcher_foreground = 0x7f07017d;

    private drawable() { }
  }

  public static final class id {
    public static int date_picker = 0x7f0902da;

    public static int product_image_iv = 0x7f0903ac;

    private id() { }
  }

  public static final class layout {
    public static int item_chrisbanes_photo = 0x7f0c00b4;

    public static int layout_date_picker = 0x7f0c00b5;

    private layout() { }
  }

  public static final class style {
    public static int Theme_Partners = 0x7f1201e5;

    private style() { }
  }
}
