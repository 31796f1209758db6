/*
 * View click listener that passes the tapped view to the fragment's showSurfacingElement, so one
 * listener can be set on several views and the fragment still learns which one was tapped.
 */
package com.zalreto.activity.user.orderdetail;

import android.view.View;

final class OrderDetailClickListener implements View.OnClickListener {

    private final BaseOrderDetailFragment fragment;


    private OrderDetailClickListener(BaseOrderDetailFragment fragment) {

        this.fragment = fragment;
    }

    public static View.OnClickListener create(BaseOrderDetailFragment fragment) {
        return new OrderDetailClickListener(fragment);
    }

    @Override public void onClick(View v) {
        fragment.showSurfacingElement(v);
    }
}
