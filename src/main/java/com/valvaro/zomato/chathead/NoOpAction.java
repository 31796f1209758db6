/*
 * Stateless single shared action for clicks on the inner popup layout, forwarding each tap to
 * CouponChatHead.ignoreTap, which does nothing.
 */
package com.valvaro.zomato.chathead;

import rx.functions.Action1;

final class NoOpAction implements Action1<Void>
{

    private static final NoOpAction INSTANCE = new NoOpAction();


    private NoOpAction()
    {

    }

    public static Action1 getInstance()
    {
        return INSTANCE;
    }


    @Override
    public void call(Void aVoid)
    {
        CouponChatHead.ignoreTap(aVoid);
    }
}
