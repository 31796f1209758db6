/*
 * Supplies one shared, stateless dialog-button listener that forwards the dialog and the pressed
 * button code to the fragment's static access$3500 hook, so it holds no fragment reference.
 */
package com.valvaro.bus.mvp.fragment;

import android.content.DialogInterface;

final class BusETicketLandingDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Built once when the class loads and handed out by getInstance, so every caller shares this
     * single listener.
     */
    private static final BusETicketLandingDialogClickListener INSTANCE;

    static
    {
        INSTANCE = new com.valvaro.bus.mvp.fragment.BusETicketLandingDialogClickListener();
    }

    private BusETicketLandingDialogClickListener()
    {
        return;
    }

    public static DialogInterface.OnClickListener getInstance()
    {
        return com.valvaro.bus.mvp.fragment.BusETicketLandingDialogClickListener.INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        BusETicketLandingFragment.access$3500(dialog, which);
        return;
    }
}
