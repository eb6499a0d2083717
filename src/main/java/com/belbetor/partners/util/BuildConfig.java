package com.belbetor.partners.util;

/**
 * The util module's build constants (Gradle would generate this per flavor: prod, prod_2, stage, dev).
 */
public final class BuildConfig {
  public static final String FLAVOR = "dev";
}
