/*
 * Confirm handler of the order-changed dialog: it opens home search, marks the host to be
 * finished, then dismisses the dialog when one exists.
 */
package com.library.zomato.ordering.order;

import android.view.View;

class OrderChangedConfirmListener
implements android.view.View.OnClickListener
{

    final OrderChangedDialogFragment fragment;

    OrderChangedConfirmListener(OrderChangedDialogFragment orderchangeddialogfragment)
    {
        fragment = orderchangeddialogfragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.openHomeSearch();
        fragment.shouldFinishHost = true;
        if (fragment.dialog != null)
        {
            fragment.dialog.dismiss();
        }
    }
}
