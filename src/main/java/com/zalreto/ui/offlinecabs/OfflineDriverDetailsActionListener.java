/*
 * Click listener tied to one OfflineDriverDetailsFragment. Each click goes, with its view, to the
 * static OfflineDriverDetailsFragment.onActionClicked. That handler takes the fragment as an
 * explicit argument because it is static.
 */
package com.zalreto.ui.offlinecabs;

import android.view.View;

final class OfflineDriverDetailsActionListener implements View.OnClickListener {
    private final OfflineDriverDetailsFragment fragment;

    private OfflineDriverDetailsActionListener(OfflineDriverDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(OfflineDriverDetailsFragment fragment) {
        return new OfflineDriverDetailsActionListener(fragment);
    }

    @Override
    public void onClick(View v) {
        OfflineDriverDetailsFragment.onActionClicked(fragment, v);
    }
}
