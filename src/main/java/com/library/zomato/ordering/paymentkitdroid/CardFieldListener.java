/*
 * Events a card-entry form raises: focus moves, card-side flips, number changes and verification.
 */
package com.library.zomato.ordering.paymentkitdroid;

public interface CardFieldListener
{
    void onNext();

    void showCardSide(boolean isBack);

    void onCardNumberChanged();

    void onVerify();

    void focusCvv();

    void onCardNumberComplete();

    void focusExpiry();
}
