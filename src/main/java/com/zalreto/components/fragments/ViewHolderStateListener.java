/*
 * Callback that receives a RecyclerView view holder whose state has changed.
 */
package com.zalreto.components.fragments;

import android.support.v7.widget.RecyclerView;

public interface ViewHolderStateListener {
    void onViewHolderStateChanged(RecyclerView.ViewHolder viewHolder);
}
