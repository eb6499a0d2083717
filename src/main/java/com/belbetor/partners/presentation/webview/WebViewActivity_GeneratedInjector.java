package com.belbetor.partners.presentation.webview;

/**
 * Injection entry point for WebViewActivity; the component implements it to fill the activity's
 * injected members.
 */
public interface WebViewActivity_GeneratedInjector {
  void injectWebViewActivity(WebViewActivity webViewActivity);
}
