package com.valvaro.news.fragments;

/**
 * Despite the field name, this holds the web view client, not a fragment.
 */
final class WebviewBooleanCallback implements i.d.c_2 {
    private final NewsWebViewClient fragment;

    private WebviewBooleanCallback(final NewsWebViewClient newsWebViewClient) {
        this.fragment = newsWebViewClient;
    }

    public static i.d.c_2 create(final NewsWebViewClient newsWebViewClient) {
        return new WebviewBooleanCallback(newsWebViewClient);
    }

    @Override
    public void call(final Object o) {
        // The value must be a Boolean. Unboxing it inside the handler could still fail if it is
        // null.
        NewsWebViewClient.handleBooleanResult(this.fragment, (Boolean) o);
    }
}
