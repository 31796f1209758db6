/*
 * Exposes native actions to JavaScript running in a WebView. Every @JavascriptInterface method can
 * be called from page script, and Android runs those calls on a background thread rather than the
 * UI thread. Many methods therefore post their UI work through the Handler, while others act
 * straight away on the calling thread. The bridge reaches its host in two ways: by casting the
 * stored context to WebFeedActivity or AppBaseActivity, or through the WebViewListener callbacks
 * for title, menus and reload.
 */
package modularity.web;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.PreferenceStore;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.controller.UserManager;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.NetworkUtils;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WebJsBridge {
  public Context context;
  protected Handler handler;
  protected WebViewListener listener;

  /**
   * new Handler() binds to the Looper of the constructing thread, so the bridge must be built on a
   * Looper thread (normally the UI thread); every posted Runnable then runs there.
   */
  public WebJsBridge(Context context, WebViewListener listener) {
    this.context = context;
    handler = new Handler();
    this.listener = listener;
  }

  @JavascriptInterface
  public void showToast(final String text) {
    handler.post(new Runnable() {
      @Override
      public void run() {
        ZalretoApplication.getInstance().showToast(text);
      }
    });
  }

  @JavascriptInterface
  public void share(final String content) {
    Toast.makeText(context, context.getString(AppResources.StringRes.tz_loading), Toast.LENGTH_LONG).show();
    AppUtils.shareText(context, content);
  }

  @JavascriptInterface
  public void shareVideo(final String url, final String message) {
    handler.post(new Runnable() {
      @Override
      public void run() {
        if (!TextUtils.isEmpty(message)) {
          ZalretoApplication.getInstance().showToast(message);
        }
        AppUtils.downloadAndShareVideoToWhatsapp(url, context,
                                                 null);
      }
    });
  }

  @JavascriptInterface
  public void downloadVideo(final String url) {
    // Takes everything after the last '/' as the file name, e.g. "a/b/clip.mp4" gives "clip.mp4".
    // With no '/', lastIndexOf returns -1 and the whole url is used; a trailing '/' gives an empty
    // name.
    final String fileName = url.substring(url.lastIndexOf('/') + 1, url.length());
    handler.post(new Runnable() {
      @Override
      public void run() {
        ZalretoApplication.getInstance().showToast(context.getString(AppResources.StringRes.tz_loading));
        AppUtils.downloadVideoWithNotification(url, fileName);
      }
    });
  }

  @JavascriptInterface
  public void shareWhatsapp(final String content) {
    Toast.makeText(context, context.getString(AppResources.StringRes.tz_loading), Toast.LENGTH_LONG).show();
    AppUtils.shareToWhatsapp(context, null, content);
  }

  @JavascriptInterface
  public void shareFacebook(final String content) {
    Toast.makeText(context, context.getString(AppResources.StringRes.tz_loading), Toast.LENGTH_LONG).show();
    AppUtils.shareTextToFacebook(context, content);
  }

  @JavascriptInterface
  public String getDeviceDensity() {
    return AppUtils.getDensityName();
  }


  @JavascriptInterface
  public void setTitle(final String title) {
    handler.post(new Runnable() {
      @Override
      public void run() {
        // A WebFeedActivity host gets its action bar title set and its progressView hidden; if it
        // has no action bar, nothing happens and the listener is not consulted. Other hosts
        // receive the title through the listener, if there is one.
        if (context != null && context instanceof WebFeedActivity) {
          if (((WebFeedActivity) context).getSupportActionBar() != null) {
            ((WebFeedActivity) context).getSupportActionBar().setTitle(title);
            ((WebFeedActivity) context).progressView.setVisibility(View.GONE);
          }
        } else if (listener != null) {
          listener.setTitle(title);
        }
      }
    });
  }

  @JavascriptInterface
  public void redirectUrl(final String url) {
    // The context must be an AppBaseActivity here, or the cast throws ClassCastException. The
    // title stays empty unless the host has both an action bar and a non-null title; the url is
    // passed both as the target and as the last argument.
    String title = "";
    if (((AppBaseActivity) context).getSupportActionBar() != null && ((AppBaseActivity) context).getTitle() != null) {
      title = ((AppBaseActivity) context).getTitle().toString();
    }
    AppUtils.openUrl(context, title, url, true, null, url);
  }

  @JavascriptInterface
  public void disableBackPress(boolean disable) {
    ((WebFeedActivity) context).setBackBlocked(disable);
  }

  @JavascriptInterface
  public void downloadImage(String imageutl) {
    Toast.makeText(context, context.getString(AppResources.StringRes.tz_downloading), Toast.LENGTH_LONG).show();
    AppUtils.showImageDownloadResult(context, imageutl);
  }

  @JavascriptInterface
  public void shareWhatsAppImage(final String imageUrl, final String content) {
    handler.post(new Runnable() {
      @Override
      public void run() {
        Toast.makeText(context, context.getString(AppResources.StringRes.tz_initializing), Toast.LENGTH_LONG).show();
        AppUtils.shareImageUrlToWhatsapp(context, imageUrl, content,
                                         null);
      }
    });
  }

  @JavascriptInterface
  public void shareWhatsAppImageV2(final String imageUrl, final String content, final String successText) {
    handler.post(new Runnable() {
      @Override
      public void run() {
        // Unlike shareWhatsAppImage, this shows the caller's text, and only when it is non-empty,
        // instead of the fixed initializing message.
        if (!TextUtils.isEmpty(successText)) {
          Toast.makeText(context, successText, Toast.LENGTH_LONG).show();
        }
        AppUtils.shareImageUrlToWhatsapp(context, imageUrl, content,
                                         null);
      }
    });
  }

  @JavascriptInterface
  public void viewImage(final String imageUrl) {
    handler.post(new Runnable() {
      @Override
      public void run() {
        AppUtils.openImageViewer((AppBaseActivity) context, imageUrl, null);
      }
    });
  }

  @JavascriptInterface
  public void viewImage(final String imageUrl, final String imageType, final String tenantId, final String imageId) {
    handler.post(new Runnable() {
      @Override
      public void run() {
        AppUtils.openImageViewerWithIds((AppBaseActivity) context, imageUrl, null, imageType, tenantId, imageId);
      }
    });
  }

  @JavascriptInterface
  public void playVideo(final String videoUrl) {
    handler.post(new Runnable() {
      @Override
      public void run() {
        AppUtils.YouTubeLinks.playYoutubeVideo((AppBaseActivity) context, null, videoUrl);
      }
    });
  }

  @JavascriptInterface
  public void makeCall(String phoneNumber) {
    // ACTION_CALL places the call without a dialer confirmation and needs the CALL_PHONE
    // permission; without it, startActivity throws a SecurityException.
    Intent callIntent = new Intent(Intent.ACTION_CALL);
    callIntent.setData(Uri.parse("tel:" + phoneNumber));
    context.startActivity(callIntent);
  }

  @JavascriptInterface
  public String getAuthToken() {
    return UserManager.getInstance().getAccessToken();
  }

  @JavascriptInterface
  public void terminateWebview() {
    ((AppBaseActivity) context).finish();
  }

  @JavascriptInterface()
  public String name() {
    return "";
  }

  @JavascriptInterface
  public void openDeeplink(String deeplink) {
    // DeepLinkRouter resolves the parsed URI into an action, which then runs against this context.
    DeepLinkRouter.resolveIntent(Uri.parse(deeplink)).performAction(context);
  }

  @JavascriptInterface
  public void copyToClipboard(String text) {
    AppUtils.copyToClipboard(context, text);
  }

  @JavascriptInterface
  public void openMap(String googleMapQuery) {
    Intent mapIntent;
    try {
      // Tries the maps app's activity directly. If that is missing, it opens the app's store page
      // through a market: URI, and if nothing handles that either, the web store page. The first
      // exception is printed after whichever fallback succeeds; a failure of the final web intent
      // is not caught.
      mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(googleMapQuery));
      mapIntent.setComponent(new ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity"));
      context.startActivity(mapIntent);
    } catch (ActivityNotFoundException e) {
      try {
        mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.apps.maps"));
        context.startActivity(mapIntent);
      } catch (ActivityNotFoundException ex) {
        mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.google.android.apps.maps"));
        context.startActivity(mapIntent);
      }
      ThrowableExtension.printStackTrace(e);
    }
  }

  @JavascriptInterface
  public int isWifi() {
    // Returns NetworkUtils.getNetworkType's int code unchanged; page script has to interpret the
    // value.
    return NetworkUtils.getNetworkType(context);
  }

  @JavascriptInterface
  public void addMenus(String menus) {
    Logger.log("==== Menu: " + menus);
    // Malformed JSON makes fromJson throw here on the bridge thread, before any subscription.
    // Otherwise prefetching runs on the computation scheduler and results arrive on the main
    // thread.
    Gson gson = new GsonBuilder().create();
    final WebFeedConfig config = gson.fromJson(menus, WebFeedConfig.class);
    AppUtils.prefetchWebImages(context, config)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<WebFeedConfig>() {
              @Override
              public void onCompleted() {

              }

              @Override
              public void onError(Throwable e) {

              }

              @Override
              public void onNext(WebFeedConfig config) {
                listener.setMenus(config);
                // Invalidating the options menu makes the activity rebuild it, so the menus just
                // passed to the listener take effect.
                if (context instanceof AppBaseActivity) {
                  ((AppBaseActivity) context).supportInvalidateOptionsMenu();
                }
              }
            });
  }

  @JavascriptInterface
  public void addToolTip(final String text) {
    handler.post(new Runnable() {
      @Override
      public void run() {
        // Hosts other than WebFeedActivity ignore the tooltip.
        if (context instanceof WebFeedActivity) {
          ((WebFeedActivity) context).showTooltip(text);
        }
      }
    });
  }

  @JavascriptInterface
  public void setCouponsListParameters(String couponType, Integer count, String fitTag, String mobile) {
    // Ignored unless hosted by WebFeedActivity. Unlike the posted UI methods, this calls the
    // activity directly on the calling thread; count may arrive as null.
    if (context instanceof WebFeedActivity) {
      ((WebFeedActivity) context).setCouponParams(couponType, count, fitTag, mobile);
    }
  }

  @JavascriptInterface
  public void toggleCouponVisibility(boolean visibility) {
    if (context instanceof WebFeedActivity) {
      ((WebFeedActivity) context).setCouponMenuVisible(visibility);
    }
  }

  @JavascriptInterface
  public void setHoroscopeLangPref(int langPref) {
    // Saved as an int under the fixed key "horoscope_lang_pref".
    PreferenceStore.getInstance().putInt("horoscope_lang_pref", langPref);
  }

  @JavascriptInterface
  public void setPreference(@NonNull String key, @NonNull String value) {
    // Page script can write any string preference by key; getPreference below reads one back,
    // passing def through as the fallback.
    PreferenceStore.getInstance().putString(key, value);
  }

  @JavascriptInterface
  @NonNull
  public String getPreference(@NonNull String key, String def) {
    return PreferenceStore.getInstance().getString(key, def);
  }

  @JavascriptInterface
  public void reload() {
    if (listener != null) {
      // Observable.just(1) only serves to move onto the main thread, where reloadPage runs; the
      // emitted value is unused. With no listener, the call does nothing.
      Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                  @Override
                  public void onCompleted() {

                  }

                  @Override
                  public void onError(Throwable e) {

                  }

                  @Override
                  public void onNext(Integer integer) {
                    listener.reloadPage();
                  }
                });
    }
  }
}
