package com.library.zomato.ordering.paymentkitdroid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The card picture beside the number: names the detected network and turns to its back while
 * the CVV is typed.
 */
public class CardIcon extends ImageView {

    private CardType cardType = CardType.UNKNOWN_CARD;
    private CardSide side = CardSide.FRONT;

    public CardIcon(Context context) {
        super(context);
    }

    public CardIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isShowing(CardType type) {
        return cardType == type;
    }

    public void setCardType(CardType type) {
        cardType = type;
        setContentDescription(type.getDisplayName());
    }

    public void showSide(CardSide side) {
        this.side = side;
        setRotationY(side == CardSide.BACK ? 180f : 0f);
    }

    public CardSide getSide() {
        return side;
    }
}
