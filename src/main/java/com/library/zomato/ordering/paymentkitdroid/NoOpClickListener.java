/*
 * Click listener whose onClick ignores every click, so a view given it does nothing when tapped.
 */
package com.library.zomato.ordering.paymentkitdroid;

import android.view.View;

class NoOpClickListener implements View.OnClickListener
{
    final ZInterceptEditText editText;

    NoOpClickListener(ZInterceptEditText editText)
    {
        this.editText = editText;
    }

    @Override
    public void onClick(View view) {}
}
