package modularity.web;

/**
 * This should be implemented by Activity or Fragment that holds webview;
 * it receives the callbacks of WebJsBridge.
 */

public interface WebViewListener {
  void setTitle(String title);

  void setMenus(WebFeedConfig webFeedConfig);

  void reloadPage();
}
