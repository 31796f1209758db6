/*
 * Rx action subscribed to clicks on the chathead_close_tv view; each click dismisses the
 * CouponChatHead it was created with.
 */
package com.valvaro.zomato.chathead;

import rx.functions.Action1;

final class DismissOnCloseTextAction implements Action1<Void>
{

    private final CouponChatHead head;


    private DismissOnCloseTextAction(CouponChatHead head)
    {
        this.head = head;
    }

    public static Action1 create(CouponChatHead head)
    {
        return new DismissOnCloseTextAction(head);
    }

    /**
     * Has the same effect as the close-icon action; a separate class serves this view.
     */
    @Override
    public void call(Void aVoid)
    {
        head.dismiss();
    }
}
