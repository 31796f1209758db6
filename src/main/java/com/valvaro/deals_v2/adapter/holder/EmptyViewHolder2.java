/*
 * Placeholder row holder whose bind does nothing, so the view shows as inflated.
 */
package com.valvaro.deals_v2.adapter.holder;

import android.view.View;

public class EmptyViewHolder2 extends BaseDealMainHolder {

    public EmptyViewHolder2(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Object data, int position) {

    }
}
