/*
 * Bottom-anchored dialog that shows an AdvancedWebView with progress and error views, leaving
 * layout, view binding and further setup to subclasses. onCreateView inflates the layout, sets up
 * a toolbar with an empty title, calls bindViews, registers this fragment as the web view's
 * listener and then calls initViews. The listener callbacks track load failure in hasError and
 * switch between the web, progress and error views, and the fragment's resume, pause and destroy
 * are forwarded to the web view.
 */
package com.zalreto.components.fragments;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.JhampakView;
import com.zalreto.view.mvperrorview.ErrorView;

import im.delight.android.webview.AdvancedWebView;

public abstract class BaseWebviewFragment extends BaseDialogFragment implements AdvancedWebView.Listener {

    protected AdvancedWebView webView;

    protected ErrorView errorView;

    protected JhampakView progressView;

    /**
     * Set by onPageError, cleared by onPageStarted and read by onPageFinished, so a load that
     * reports an error and then finishes keeps the error view up until the next load starts.
     */
    protected boolean hasError;

    private Toolbar toolbar;

    /**
     * Needs webView to have been bound by bindViews.
     */
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, ZalretoApplication.getInstance().getThemeId());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().getAttributes().windowAnimations = AppResources.ResourceStyles.DialogAnimation;
        // The default toolbar is set up before bindViews, and initWebView runs after it because it
        // needs the webView that bindViews assigns.
        setupDefaultToolbar(view);
        bindViews(view);
        initWebView();
        initViews();
        return view;
    }

    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * Looks up toolbar_main, applies the title style and hands off to the three-argument
     * setupToolbar with a close icon; subclasses can call it again with a real title.
     */
    protected void setupToolbar(View view, @NonNull String title) {
        toolbar = (Toolbar) view.findViewById(AppResources.IdRes.toolbar_main);
        toolbar.setTitleTextAppearance(getActivity(), AppResources.ResourceStyles.Toolbar_TitleText);
        setupToolbar(toolbar, title, AppResources.DrawableRes.tz_close_white_icon);
    }

    private void setupDefaultToolbar(View view) {
        setupToolbar(view, "");
    }

    private void initWebView() {
        // With a web view, this fragment becomes its listener for the host activity; without one,
        // onDestroy runs at once and its null check skips web view teardown.
        if (webView != null) {
            webView.setListener(getActivity(), this);
        } else {
            // bindViews did not set a web view
            onDestroy();
        }
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        hasError = false;
    }

    @Override
    public void onPageFinished(String url) {
        if (hasError) {
            ViewUtils.show(errorView);
            ViewUtils.hide(progressView, webView);
        } else {
            ViewUtils.show(webView);
            ViewUtils.hide(progressView, errorView);
        }
    }

    @Override
    public void onDownloadRequested(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {

    }

    @Override
    public void onExternalPageRequest(String url) {

    }

    /**
     * The error view is shown immediately rather than waiting for onPageFinished.
     */
    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        hasError = true;
        ViewUtils.show(errorView);
        ViewUtils.hide(progressView, webView);
    }

    protected abstract void initViews();

    protected abstract void bindViews(View view);

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    @SuppressLint("NewApi")
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void onPause() {
        // Pausing happens before super.onPause and resuming after super.onResume, mirroring each
        // other's order.
        if (webView != null) {
            webView.onPause();
        }
        super.onPause();
    }
}
