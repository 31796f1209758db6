/*
 * Rx action subscribed to the coupon adapter's copy events. Each event logs a copy click and then
 * dismisses the head, which also logs a close.
 */
package com.valvaro.zomato.chathead;

import rx.functions.Action1;

final class CopyCouponAction implements Action1<Boolean>
{

    private final CouponChatHead head;


    private CopyCouponAction(CouponChatHead head)
    {
        this.head = head;
    }

    public static Action1 create(CouponChatHead head)
    {
        return new CopyCouponAction(head);
    }

    @Override
    public void call(Boolean aBoolean)
    {
        head.logCouponCopied();
        head.dismiss();
    }
}
