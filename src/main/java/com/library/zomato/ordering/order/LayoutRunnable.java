/*
 * Runnable that sizes the subzone suggestion list to the space left below the subzone input, using
 * the fragment's display size and view positions.
 */
package com.library.zomato.ordering.order;

import com.library.zomato.ordering.R;

class LayoutRunnable implements Runnable {
    final AddUserAddressFragment fragment;
    LayoutRunnable(AddUserAddressFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // locate current position
        this.fragment.subzoneInput.measure(0, 0);

        int[] location = new int[2];
        this.fragment.subzoneInput.getLocationInWindow(location);
        // The height is the display height minus the input's window y, addressLine1's height, the
        // action bar height and a displayWidth/40 margin. For example, with a 1080-wide display
        // the margin is 27, and 1920 - 600 - 120 - 168 - 27 = 1005.
        int suggestionsPos = (int)(this.fragment.displayHeight - location[1] - this.fragment.addressLine1.getMeasuredHeight() - this.fragment.activity.getResources().getDimension(R.dimen.actionbar_standard_height) - this.fragment.displayWidth / 40);

        // set height for suggestion list
        this.fragment.subzoneSearchList.getLayoutParams().height = suggestionsPos;
    }
}
