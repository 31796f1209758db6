/*
 * Casts each emitted value to Boolean and forwards it, with the NewsWebViewClient captured at
 * creation, to NewsWebViewClient.handleBooleanResult.
 */
package com.valvaro.news.fragments;

final class WebviewBooleanCallback implements rx.functions.Action1 {
    /**
     * Named fragment, but holds a NewsWebViewClient.
     */
    private final NewsWebViewClient fragment;

    private WebviewBooleanCallback(final NewsWebViewClient newsWebViewClient) {
        this.fragment = newsWebViewClient;
    }

    public static rx.functions.Action1 create(final NewsWebViewClient newsWebViewClient) {
        return new WebviewBooleanCallback(newsWebViewClient);
    }

    @Override
    public void call(final Object o) {
        NewsWebViewClient.handleBooleanResult(this.fragment, (Boolean) o);
    }
}
