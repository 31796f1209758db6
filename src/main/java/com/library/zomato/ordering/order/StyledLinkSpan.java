/*
 * Styles a clickable text span for the add address fragment as red text sized by ordersdk_size12
 * with no underline; clicking it does nothing.
 */
package com.library.zomato.ordering.order;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.library.zomato.ordering.R;

class StyledLinkSpan extends ClickableSpan {
    final AddUserAddressFragment fragment;

    StyledLinkSpan(AddUserAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void updateDrawState(TextPaint drawState) {
        // The base call first applies the link colour and underline, which the next lines then
        // override.
        super.updateDrawState(drawState);
        drawState.setUnderlineText(false);
        drawState.setColor(fragment.getResources().getColor(R.color.color_red));
        drawState.setTextSize(fragment.getResources().getDimension(R.dimen.ordersdk_size12));
    }
}
