/*
 * Rx action subscribed to clicks on the chathead_close_iv view; each click dismisses the
 * CouponChatHead it was created with.
 */
package com.valvaro.zomato.chathead;

import rx.functions.Action1;

final class DismissOnCloseAction implements Action1<Void>
{

    private final CouponChatHead head;


    private DismissOnCloseAction(CouponChatHead head)
    {
        this.head = head;
    }

    public static Action1 create(CouponChatHead head)
    {
        return new DismissOnCloseAction(head);
    }

    /**
     * Dismissal removes the window, logs a close and disposes the coupon request.
     */
    @Override
    public void call(Void aVoid)
    {
        head.dismiss();
    }
}
