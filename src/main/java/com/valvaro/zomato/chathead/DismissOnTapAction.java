/*
 * Rx action subscribed to clicks on the chathead_parent_layout view; each tap there dismisses the
 * CouponChatHead it was created with.
 */
package com.valvaro.zomato.chathead;

import rx.functions.Action1;

final class DismissOnTapAction implements Action1<Void>
{

    private final CouponChatHead head;


    private DismissOnTapAction(CouponChatHead head)
    {
        this.head = head;
    }

    public static Action1 create(CouponChatHead head)
    {
        return new DismissOnTapAction(head);
    }

    /**
     * Taps on the inner popup go to NoOpAction, so they do not reach here.
     */
    @Override
    public void call(Void aVoid)
    {
        head.dismiss();
    }
}
