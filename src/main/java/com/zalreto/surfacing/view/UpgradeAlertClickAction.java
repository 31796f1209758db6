/*
 * Click listener for the upgrade alert dialog that starts ValvaroCashUpgradeActivity from the
 * context of the card view it was created for.
 */
package com.zalreto.surfacing.view;

import android.content.Intent;

import com.zalreto.tapzocash.activity.ValvaroCashUpgradeActivity;
import com.zalreto.tapzocash.fragment.ValvaroCashUpgradeAlertDialog;

final class UpgradeAlertClickAction implements ValvaroCashUpgradeAlertDialog.ActionClickListener {
    private final ValvaroCashLandingCardView owner;


    private UpgradeAlertClickAction(ValvaroCashLandingCardView view) {
        owner = view;
    }

    public static ValvaroCashUpgradeAlertDialog.ActionClickListener create(ValvaroCashLandingCardView view) {
        return new UpgradeAlertClickAction(view);
    }


    @Override
    public void onClick(int action) {
        // The action code is ignored, so any action the dialog reports opens the upgrade screen.
        owner.getContext().startActivity(new Intent(owner.getContext(), ValvaroCashUpgradeActivity.class));
    }
}
