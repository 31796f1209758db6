package com.library.zomato.ordering.order;

import android.view.View;

import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.common.OrderSDKConfig;

/**
 * Header action button 2 of the home screen: hands its action (the text it was configured with
 * in OrderSDKConfig) to the host app.
 */
class HeaderActionButton2ClickListener implements View.OnClickListener {

    final ZomatoOrderingHome home;

    HeaderActionButton2ClickListener(ZomatoOrderingHome home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        if (OrderSDK.getInstance().getMainApplicationCallback() != null) {
            OrderSDK.getInstance().getMainApplicationCallback().zomatoActionButtonClicked(OrderSDKConfig.headerActionButton2Text);
        }
    }
}
