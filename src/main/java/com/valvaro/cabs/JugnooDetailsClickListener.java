/*
 * Click listener bound to one AppCompatActivity, stored in a field named dialog, which passes that
 * activity and the clicked view to JugnooDetailsFragment.handleDialogClick.
 */
package com.valvaro.cabs;


import com.zalreto.ui.cabs.JugnooDetailsFragment;
import android.view.View;

final class JugnooDetailsClickListener implements View.OnClickListener {

    private final android.support.v7.app.AppCompatActivity dialog;

    private JugnooDetailsClickListener(android.support.v7.app.AppCompatActivity dialog1) {
        dialog = dialog1;
    }

    public static View.OnClickListener create(android.support.v7.app.AppCompatActivity dialog1) {
        return new JugnooDetailsClickListener(dialog1);
    }

    @Override
    public void onClick(View view) {
        JugnooDetailsFragment.handleDialogClick(dialog, view);
    }
}
