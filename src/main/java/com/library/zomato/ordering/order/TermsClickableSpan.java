/*
 * Clickable span that opens the terms of service when tapped and draws its text underlined, bold
 * and black, using the payment fragment's activity for font and colour.
 */
package com.library.zomato.ordering.order;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.library.zomato.ordering.ui.FontCache;
import com.library.zomato.ordering.ui.FontType;

class TermsClickableSpan extends ClickableSpan {

    final PaymentDetailsFragment fragment;

    TermsClickableSpan(PaymentDetailsFragment paymentDetailsFragment) {
        fragment = paymentDetailsFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.openTermsOfService();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The base call applies the default link colour and underline first, so the lines below
        // override them.
        super.updateDrawState(ds);
        ds.setUnderlineText(true);
        ds.setTypeface(FontCache.getTypeface(fragment.activity, FontType.Bold));
        ds.setColor(fragment.activity.getResources().getColor(android.R.color.black));
    }
}
