/*
 * Reacts to card-entry events raised for the field holder. It moves focus between the number,
 * expiry and CVV fields and flips the card icon between its sides. After each number change it
 * detects the card type, resizes the number and CVV length limits, and enables or disables the add
 * button and title message depending on whether the type is accepted. Every method acts on the
 * shared ZFieldHolder passed in at construction.
 */
package com.library.zomato.ordering.paymentkitdroid;

import com.library.zomato.ordering.R;

class CardFieldCallbacks implements CardFieldListener
{
    final ZFieldHolder holder;

    CardFieldCallbacks(ZFieldHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public void onNext()
    {
        holder.focusNextField();
    }

    @Override
    public void onCardNumberChanged()
    {
        holder.cardNumHolder.updateCardNumber();
        CardType cardType = CardTypeDetector.detect(holder.cardNumHolder.getCardField().getText().toString());
        // Limits and icon change only when the detected type differs from the one the icon already
        // shows, so typing more digits of the same type leaves them alone.
        if (!holder.cardIcon.isShowing(cardType)) {
            if (cardType == CardType.AMERICAN_EXPRESS) {
                holder.cardNumHolder.getCardField().setMaxCardLength(17);
                holder.cvvField.setCVVMaxLength(4);
            } else if (cardType == CardType.MAESTRO) {
                holder.cardNumHolder.getCardField().setMaxCardLength(21);
                holder.cvvField.setCVVMaxLength(3);
            } else {
                holder.cardNumHolder.getCardField().setMaxCardLength(19);
                holder.cvvField.setCVVMaxLength(3);
            }
            holder.cardIcon.setCardType(cardType);
        }

        // UNKNOWN_CARD passes this check, so a number whose type can't be detected yet keeps the
        // button enabled; only a detected type the holder rejects disables it.
        if (cardType == CardType.UNKNOWN_CARD || holder.isCardTypeSupported(cardType)) {
            // The enabled check makes the button colour and title text update only when the state
            // flips, not on every keystroke.
            if (holder.addCardButton != null && !holder.addCardButton.isEnabled()) {
                holder.addCardButton.setEnabled(true);
                holder.addCardButton.setTextColor(holder.getResources().getColor(R.color.color_black));
                if (holder.pageTitleText != null) {
                    holder.pageTitleText.setText(holder.getResources().getString(R.string.we_only_accept_credit_cards));
                    holder.pageTitleText.setTextColor(holder.getResources().getColor(R.color.color_dark_grey));
                }
            }
        } else {
            holder.cardNumHolder.showInvalid();
            if (holder.addCardButton != null && holder.addCardButton.isEnabled()) {
                holder.addCardButton.setEnabled(false);
                holder.addCardButton.setTextColor(holder.getResources().getColor(R.color.color_mid_grey));
                if (holder.pageTitleText != null) {
                    holder.pageTitleText.setText(holder.getResources().getString(R.string.card_not_supported, cardType.getDisplayName()));
                    holder.pageTitleText.setTextColor(holder.getResources().getColor(R.color.color_red));
                }
            }
        }
    }

    @Override
    public void onVerify()
    {
        holder.validateFields();
    }

    @Override
    public void showCardSide(boolean isBack)
    {
        if (isBack) {
            holder.cardIcon.showSide(CardSide.BACK);
        } else {
            holder.cardIcon.showSide(CardSide.FRONT);
        }
    }

    @Override
    public void focusCvv()
    {
        holder.cvvField.requestFocus();
    }

    @Override
    public void onCardNumberComplete()
    {
        // Only a false result from holder.checkFields() turns the icon to its front and notifies
        // the holder's actionListener, if one is set.
        if (!holder.checkFields()) {
            holder.cardIcon.showSide(CardSide.FRONT);
            if (holder.actionListener != null) {
                holder.actionListener.onAction();
            }
        }
    }

    @Override
    public void focusExpiry()
    {
        holder.expiryField.requestFocus();
    }
}
