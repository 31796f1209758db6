/*
 * Retry control for ZWebView. It reloads the page only when OrderUtils reports a network
 * connection, so a tap while offline does nothing.
 */
package com.library.zomato.ordering.order;

import android.view.View;

import com.library.zomato.ordering.utils.OrderUtils;

class RetryClickListener5 implements View.OnClickListener {
    final ZWebView view;
    RetryClickListener5(ZWebView view) {
        super();
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if(OrderUtils.isNetworkConnected(this.view))
            this.view.loadPage();
    }
}
