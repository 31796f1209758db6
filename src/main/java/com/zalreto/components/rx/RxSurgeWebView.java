package com.zalreto.components.rx;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import rx.Observable;
import rx.Subscriber;

/**
 * Shows a ride provider's surge-pricing confirmation page and emits the confirmation id once the
 * page redirects with a surge_confirmation_id parameter.
 */
public class RxSurgeWebView extends WebView {

    private static final String CONFIRMATION_PARAM = "surge_confirmation_id";

    public static class SurgeConfirmation {
        public final String confirmationId;

        public SurgeConfirmation(String confirmationId) {
            this.confirmationId = confirmationId;
        }
    }

    public RxSurgeWebView(Context context) {
        super(context);
    }

    public RxSurgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public Observable<SurgeConfirmation> loadSurgeConfirmation(final String url) {
        return Observable.create(new Observable.OnSubscribe<SurgeConfirmation>() {
            @Override
            public void call(final Subscriber<? super SurgeConfirmation> subscriber) {
                getSettings().setJavaScriptEnabled(true);
                setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String pageUrl) {
                        String confirmationId = Uri.parse(pageUrl).getQueryParameter(CONFIRMATION_PARAM);
                        if (confirmationId == null) {
                            return false;
                        }
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(new SurgeConfirmation(confirmationId));
                            subscriber.onCompleted();
                        }
                        return true;
                    }

                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onError(new IllegalStateException(description));
                        }
                    }
                });
                loadUrl(url);
            }
        });
    }
}
