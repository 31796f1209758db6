package com.zalreto.datacard.manager;

import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import com.zalreto.ZalretoApplication;

import java.util.List;

/**
 * The SIM subscriptions whose balance the data card can read: the subscription in the first and
 * in the second SIM slot, or -1 when the slot is empty or the device cannot tell.
 */
public final class BalanceManager {

    private static final BalanceManager INSTANCE = new BalanceManager();

    private BalanceManager() {
    }

    public static BalanceManager getInstance() {
        return INSTANCE;
    }

    public int getPrimarySubscriptionId() {
        return subscriptionIdInSlot(0);
    }

    public int getSecondarySubscriptionId() {
        return subscriptionIdInSlot(1);
    }

    private int subscriptionIdInSlot(int slot) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            return -1;
        }
        try {
            List<SubscriptionInfo> subscriptions = SubscriptionManager.from(ZalretoApplication.getInstanceContext())
                    .getActiveSubscriptionInfoList();
            if (subscriptions != null) {
                for (SubscriptionInfo info : subscriptions) {
                    if (info.getSimSlotIndex() == slot) {
                        return info.getSubscriptionId();
                    }
                }
            }
        } catch (SecurityException e) {
            // no READ_PHONE_STATE permission
        }
        return -1;
    }
}
