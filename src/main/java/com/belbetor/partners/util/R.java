package com.belbetor.partners.util;

public final class R {
  private R() {
  }
}
