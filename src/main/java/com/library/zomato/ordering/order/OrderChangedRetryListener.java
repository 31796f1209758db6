/*
 * Retry handler of the order-changed dialog: it marks the host to be finished and reopens the
 * delivery menu with the dialog fragment's own arguments, without dismissing the dialog here.
 */
package com.library.zomato.ordering.order;

import android.view.View;

class OrderChangedRetryListener
implements android.view.View.OnClickListener
{

    final OrderChangedDialogFragment fragment;

    OrderChangedRetryListener(OrderChangedDialogFragment orderchangeddialogfragment)
    {
        fragment = orderchangeddialogfragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.shouldFinishHost = true;
        fragment.openDeliveryMenu(fragment.getArguments());
    }
}
