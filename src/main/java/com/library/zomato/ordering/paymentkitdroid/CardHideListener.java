/*
 * When its animation ends, hides the holder's card-number field and then passes the number holder
 * to CardFieldUtils.onCardFieldHidden, in that order.
 */
package com.library.zomato.ordering.paymentkitdroid;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class CardHideListener extends AnimatorListenerAdapter
{
    final ZFieldHolder holder;

    CardHideListener(ZFieldHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        holder.cardNumHolder.getCardField().setVisibility(View.GONE);
        CardFieldUtils.onCardFieldHidden(holder.cardNumHolder);
    }
}
