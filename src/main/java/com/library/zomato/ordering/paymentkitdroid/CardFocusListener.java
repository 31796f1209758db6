/*
 * When its animation ends, hides the holder's card overlay, shows the card-number field, focuses
 * it and puts the caret after the last character so typing continues at the end.
 */
package com.library.zomato.ordering.paymentkitdroid;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class CardFocusListener extends AnimatorListenerAdapter
{
    final ZFieldHolder holder;

    CardFocusListener(ZFieldHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        holder.cardOverlay.setVisibility(View.GONE);
        holder.cardNumHolder.showCardField();
        holder.cardNumHolder.getCardField().requestFocus();
        holder.cardNumHolder.getCardField().setSelection(holder.cardNumHolder.getCardField().length());
    }
}
