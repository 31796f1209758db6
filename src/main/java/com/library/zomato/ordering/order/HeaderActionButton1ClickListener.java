package com.library.zomato.ordering.order;

import android.view.View;

import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.common.OrderSDKConfig;

/**
 * Header action button 1 of the home screen: hands its action (the text it was configured with
 * in OrderSDKConfig) to the host app.
 */
class HeaderActionButton1ClickListener implements View.OnClickListener {

    final ZomatoOrderingHome home;

    HeaderActionButton1ClickListener(ZomatoOrderingHome home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        if (OrderSDK.getInstance().getMainApplicationCallback() != null) {
            OrderSDK.getInstance().getMainApplicationCallback().zomatoActionButtonClicked(OrderSDKConfig.headerActionButton1Text);
        }
    }
}
