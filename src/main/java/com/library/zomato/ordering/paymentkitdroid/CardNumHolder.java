package com.library.zomato.ordering.paymentkitdroid;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Holds the card number field and, once the field has slid away, a short label with the last
 * four digits.
 */
public class CardNumHolder extends FrameLayout {

    private final ZCardNumEditText cardField;
    private final TextView lastDigitsView;
    private final int normalColor;
    private boolean formatting;

    public CardNumHolder(Context context) {
        super(context);
        cardField = new ZCardNumEditText(context);
        cardField.setHint(com.library.zomato.ordering.R.string.card_number);
        normalColor = cardField.getCurrentTextColor();
        lastDigitsView = new TextView(context);
        lastDigitsView.setVisibility(View.GONE);
        addView(cardField, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(lastDigitsView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public ZCardNumEditText getCardField() {
        return cardField;
    }

    /** The number typed so far, digits only. */
    public String getDigits() {
        return cardField.getText().toString().replaceAll("\\D", "");
    }

    /**
     * Regroups the digits in blocks of four ("4111 1111 1111 1111") with the cursor at the end, and
     * clears the invalid mark.
     */
    public void updateCardNumber() {
        if (formatting) {
            return;
        }
        String digits = getDigits();
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                grouped.append(' ');
            }
            grouped.append(digits.charAt(i));
        }
        cardField.setTextColor(normalColor);
        if (!grouped.toString().equals(cardField.getText().toString())) {
            formatting = true;
            cardField.setText(grouped);
            cardField.setSelection(cardField.length());
            formatting = false;
        }
    }

    public boolean isFormatting() {
        return formatting;
    }

    public void showInvalid() {
        cardField.setTextColor(Color.RED);
    }

    public void showCardField() {
        lastDigitsView.setVisibility(View.GONE);
        cardField.setVisibility(View.VISIBLE);
    }

    /** Shows "•••• 1234" in place of the hidden number field. */
    void showLastDigits() {
        String digits = getDigits();
        lastDigitsView.setText("\u2022\u2022\u2022\u2022 " + (digits.length() > 4 ? digits.substring(digits.length() - 4) : digits));
        lastDigitsView.setVisibility(View.VISIBLE);
    }

    public void setCardNumberEditText(String number) {
        cardField.setText(number);
        cardField.setSelection(cardField.length());
        showCardField();
    }
}
