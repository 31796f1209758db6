/*
 * Hosts a single wallet detail fragment chosen from the launch intent's payment_type. For
 * "AMAZON_PAY", compared case-insensitively, it gets AmazonPayWalletDetailFragment with walletId,
 * mcgId and mid. Any other value, including a missing one, gets WalletDetailFragment without mid.
 */
package com.valvaro.core_payments.wallets.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.zalreto.activity.base.AppBaseActivity;
import com.valvaro.core_payments.R;
import com.valvaro.core_payments.wallets.fragments.AmazonPayWalletDetailFragment;
import com.valvaro.core_payments.wallets.fragments.WalletDetailFragment;

public class WalletDetailActivity extends AppBaseActivity {

    private String walletId;
    private String mcgId;
    private String paymentType;
    private String mid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_wallet_detail);

        walletId = getIntent().getStringExtra("wallet_id");
        mcgId = getIntent().getStringExtra("mcgId");
        paymentType = getIntent().getStringExtra("payment_type");
        mid = getIntent().getStringExtra("mid");

        FragmentManager fragmentManager = getSupportFragmentManager();
        // The container check keeps a fragment restored after recreation from being duplicated.
        if (fragmentManager.findFragmentById(R.id.wallet_detail_container) == null) {
           if("AMAZON_PAY".equalsIgnoreCase(paymentType)){
               AmazonPayWalletDetailFragment fragment = AmazonPayWalletDetailFragment.newInstance(walletId, mcgId, mid);
               fragmentManager.beginTransaction().add(R.id.wallet_detail_container, fragment).commitAllowingStateLoss();
           }else{
               WalletDetailFragment fragment = WalletDetailFragment.newInstance(walletId, mcgId);
               fragmentManager.beginTransaction().add(R.id.wallet_detail_container, fragment).commitAllowingStateLoss();
           }
        }
    }
}
