package com.library.zomato.ordering.order;

import android.view.ViewTreeObserver;

import com.library.zomato.ordering.R;

/**
 * Refits the subzone suggestion list of the add-address form whenever the screen layout changes
 * height (for example when the keyboard opens or closes).
 */
class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final AddUserAddressFragment fragment;
    int lastHeight = 0;

    LayoutListener(AddUserAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        if (!fragment.isAdded() || fragment.getView() == null || fragment.activity == null) {
            return;
        }
        int height = fragment.activity.findViewById(R.id.fragment_container).getHeight();
        if (height > 0 && height != lastHeight) {
            lastHeight = height;
            new LayoutRunnable(fragment).run();
        }
    }
}
