/*
 * Styles a clickable span in the add-address fragment's text with no underline, the icon font, the
 * 12-size dimension and black, all resolved through the fragment's activity.
 */
package com.library.zomato.ordering.order;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.ui.FontCache;
import com.library.zomato.ordering.ui.FontType;

class AddressLinkSpan extends ClickableSpan {

    final AddUserAddressFragment fragment;

    AddressLinkSpan(AddUserAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View widget) {

    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The base call applies the default link colour and underline first, so the lines below
        // override both.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        ds.setTypeface(FontCache.getTypeface(fragment.activity, FontType.IconFont));
        ds.setTextSize(fragment.activity.getResources().getDimension(R.dimen.ordersdk_size12));
        ds.setColor(fragment.activity.getResources().getColor(R.color.color_black));
    }
}
