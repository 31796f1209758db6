/*
 * Form for the user's SIM type, mobile network and two USSD codes. onCreate wires the radio
 * buttons and the submit button to this activity and fills the form from DataCardPrefs through
 * loadCurrentSettings. Only a submit click acts: saveSettings checks both radio groups, allows the
 * SIM type to change once, writes the values back and closes the screen.
 */
package com.zalreto.datacard.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import com.zalreto.ZalretoApplication;
import com.zalreto.R;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.datacard.usage.DataCardPrefs;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.view.EditText;
import com.events.analytics.AnalyticsEvent;

public class UssdSettingsActivity extends AppBaseActivity implements View.OnClickListener {

    private RadioButton prepaidButton, postpaidButton, pack2gButton, pack3gButton;
    private EditText talktimeUssdCode, dataBalanceUssdCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_ussd_setting);
        setupToolbarRes(true, R.string.tz_ussd_setting_activity_title);
        prepaidButton = (RadioButton) findViewById(R.id.prepaid_button);
        postpaidButton = (RadioButton) findViewById(R.id.postpaid_button);
        pack2gButton = (RadioButton) findViewById(R.id.pack_2g_button);
        pack3gButton = (RadioButton) findViewById(R.id.pack_3g_button);
        talktimeUssdCode = (EditText) findViewById(R.id.talktime_ussd_code);
        dataBalanceUssdCode = (EditText) findViewById(R.id.data_balance_ussd_code);
        // Cleared first so that fields for codes not stored in prefs stay empty.
        talktimeUssdCode.setText("");
        dataBalanceUssdCode.setText("");
        Button submit = (Button) findViewById(R.id.submit_button);
        prepaidButton.setOnClickListener(this);
        postpaidButton.setOnClickListener(this);
        pack2gButton.setOnClickListener(this);
        pack3gButton.setOnClickListener(this);
        submit.setOnClickListener(this);

        loadCurrentSettings();
    }

    private void loadCurrentSettings() {
        DataCardPrefs prefs = DataCardPrefs.getInstance();
        // Stored codes: 1 is postpaid and 2 is prepaid; any other value leaves both unchecked and
        // reports "unknown".
        int simType = prefs.getSimType();
        String simTypeString = "unknown";
        if (simType == 1) {
            postpaidButton.setChecked(true);
            simTypeString = "postpaid";
        } else if (simType == 2) {
            prepaidButton.setChecked(true);
            simTypeString = "prepaid";
        }

        String packTypeString = "unknown";
        int mobileNetwork = prefs.getMobileNetwork();
        // 2 checks the 2G button; 3 and 4 share the 3G/4G button; any other value leaves both
        // unchecked.
        if (mobileNetwork == 2) {
            pack2gButton.setChecked(true);
            packTypeString = "2G";
        } else if (mobileNetwork == 3 || mobileNetwork == 4) {
            pack3gButton.setChecked(true);
            packTypeString = "3G/4G";
        }

        if (prefs.hasTalkTimeUssd()) {
            talktimeUssdCode.setText(prefs.getTalkTimeUssd());

        }
        if (prefs.hasDataBalanceUssd()) {
            dataBalanceUssdCode.setText(prefs.getDataBalanceUssd());
        }

        // Reports the values just loaded, reading the USSD codes back from the fields, so a code
        // that is not stored is sent as empty text.
        if (DataCardPrefs.getInstance().isDataCardSegmentTurnedOn()) {
            AnalyticsEvent event = new AnalyticsEvent();
            event.put("category", "DataCard");
            event.put("sim_type", simTypeString);
            event.put("data_pack_type", packTypeString);
            event.put("talktime_balance_ussd", talktimeUssdCode.getText());
            event.put("data_balance_ussd", dataBalanceUssdCode.getText());
            AnalyticsTracker.trackEventWithData("screen_mobile_ussd_settings", event);
        }
    }

    @Override
    public void onClick(View v) {
        // Radio clicks need no handling here, because their checked state is read at save time.
        if (v.getId() == R.id.submit_button) {
            saveSettings();
        }
    }

    private void saveSettings() {
        if (!prepaidButton.isChecked() && !postpaidButton.isChecked()) {
            ZalretoApplication.getInstance().showToast("Provide SIM type");
            return;
        }

        // Reverse of the loading map: prepaid saves 2, otherwise 1.
        int simType = prepaidButton.isChecked() ? 2 : 1;

        if (!pack2gButton.isChecked() && !pack3gButton.isChecked()) {
            ZalretoApplication.getInstance().showToast("Provide Mobile network info");
            return;
        }

        // 3G/4G always saves 3, so a stored 4 becomes 3 after any save.
        int mobileNetwork = pack2gButton.isChecked() ? 2 : 3;

        String talkTimeUssd = talktimeUssdCode.getText().toString();
        String dataBalanceUssd = dataBalanceUssdCode.getText().toString();
        if (TextUtils.isEmpty(dataBalanceUssd)) {
            ZalretoApplication.getInstance().showToast("Provide data balance ussd.");
        }

        DataCardPrefs prefs = DataCardPrefs.getInstance();
        // The SIM type may change only once. For example, with 1 stored and prepaid picked, 2
        // differs and no change is recorded yet, so 2 is saved and flagged; picking postpaid later
        // finds the flag set and returns before the network or the codes are written.
        if(simType == prefs.getSimType()){
            prefs.setSimType(simType);
        } else {
            if(prefs.isSimTypeChanged()){
                ZalretoApplication.getInstance().showToast("Sim type can't be changed.");
                return;
            } else {
                prefs.setSimType(simType);
                prefs.markSimTypeChanged();
            }
        }
        // Reached only after both radio groups are filled and the SIM type is accepted.
        prefs.setMobileNetwork(mobileNetwork);
        prefs.setTalkTimeUssd(talkTimeUssd);
        prefs.setDataBalanceUssd(dataBalanceUssd);
        ZalretoApplication.getInstance().showToast("Preferences saved successfully!");
        finish();
    }
}
