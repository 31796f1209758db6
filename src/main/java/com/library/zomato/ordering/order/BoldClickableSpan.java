/*
 * Text span that draws its range in the bold font from FontCache and the black color resource,
 * with no link underline; its click handler does nothing, so it only styles text.
 */
package com.library.zomato.ordering.order;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.ui.FontCache;
import com.library.zomato.ordering.ui.FontType;

class BoldClickableSpan extends ClickableSpan
{

    final AddUserAddressFragment fragment;

    BoldClickableSpan(AddUserAddressFragment adduseraddressfragment)
    {
        fragment = adduseraddressfragment;
    }

    @Override
    public void onClick(View view1)
    {
    }

    @Override
    public void updateDrawState(TextPaint textpaint)
    {
        // The super call first applies the link color and the underline, and the lines after it
        // replace both, so this order matters.
        super.updateDrawState(textpaint);
        textpaint.setUnderlineText(false);
        textpaint.setTypeface(FontCache.getTypeface(fragment.activity, FontType.Bold));
        textpaint.setColor(fragment.getResources().getColor(R.color.color_black));
    }
}
