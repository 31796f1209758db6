package com.library.zomato.ordering.payments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.ui.IconFont;

/**
 * Click handler for an individual bank row. Either shows the inactive-bank
 * dialog (when the bank's label is not 1) or moves the radio selection to this
 * row and shows the action button.
 */
class BankItemClickListener implements View.OnClickListener{

    final NetBankingFragment fragment;
    final RelativeLayout layout;

    BankItemClickListener(NetBankingFragment fragment, RelativeLayout layout) {
        this.fragment = fragment;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {

        // The row's tag must hold its Integer index into fragment.banks.
        int position = (Integer)layout.getTag();

        // Only banks whose label is 1 can be selected; any other bank shows the inactive dialog
        // and leaves the selection unchanged.
        if(fragment.banks.get(position).status!=1)
        {
            fragment.showInactiveBankDialog();
        }
        else if(fragment.selectedBankId != fragment.banks.get(position).getCount()) {

            ((TextView)layout.findViewById(R.id.bank_selector)).setText(fragment.selectedRadioText);
            ((TextView)layout.findViewById(R.id.bank_selector)).setTextColor(fragment.greenColor);

            // On the first selection there is no previous icon to reset.
            if(fragment.selectedIcon!=null)
            {
                fragment.selectedIcon.setText(fragment.unselectedRadioText);
                fragment.selectedIcon.setTextColor(fragment.darkGreyColor);
            }

            // The bank's score is used as its id, and clicking the already selected bank does
            // nothing.
            fragment.selectedBankId = fragment.banks.get(position).getCount();
            fragment.selectedIcon = (IconFont)layout.findViewById(R.id.bank_selector);
            fragment.showActionButton();
        }
    }
}
