/*
 * Listens for incoming SMS broadcasts and, when the sender address contains a fixed keyword,
 * forwards the joined message text inside the app as a local broadcast for phone verification.
 */
package com.library.zomato.ordering.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;

public class IncomingSmsReceiver extends BroadcastReceiver {
    
    final SmsManager smsManager = SmsManager.getDefault();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Retrieves a map of extended data from the intent.
        if(intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")){
            final Bundle bundle = intent.getExtras();
            if(bundle != null) {
                // Any exception while parsing, such as a missing pdus entry, is printed and the
                // message is dropped.
                try{
                    // A long SMS arrives as several PDUs; their bodies are appended in order to
                    // rebuild the full text, while the sender ends up as that of the last PDU.
                    final Object[] pdusObj = (Object[]) bundle.get("pdus");
                    String message = "";
                    String phoneNumber = "";
                    for (int i = 0; i < pdusObj.length; i++) {
                        SmsMessage currentMessage = SmsMessage.createFromPdu((byte[]) pdusObj[i]);
                        phoneNumber = currentMessage.getDisplayOriginatingAddress();
                        message+=currentMessage.getDisplayMessageBody();
                    }
                    // The sender is lowercased before the check, so the keyword match ignores
                    // case; a null or blank sender sends nothing.
                    if(phoneNumber != null && !"".equals(phoneNumber) && phoneNumber.toLowerCase().contains("zomato")){
                        // The local broadcast stays inside this app's process; receivers register
                        // for this action and read the verification_message extra.
                        Intent messageintent = new Intent("sms-phone-verification-message");
                        messageintent.putExtra("verification_message", message);
                        LocalBroadcastManager.getInstance(context).sendBroadcast(messageintent);
                    }
                }catch(Exception e){ e.printStackTrace();
                }
            }
        }
    }
}
