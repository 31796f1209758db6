/*
 * Supplies a three-tab pager of AuditFragment pages whose titles come from string resources. The
 * constructor creates all three fragments up front, and getItem hands them back by position
 * instead of building new ones. Each fragment receives a 1-based index, its position plus one,
 * together with its tab title.
 */
package com.zalreto.activity.transactions.recharge.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.activity.transactions.recharge.Audit.AuditFragment;

public class AuditPagerAdapter extends FragmentPagerAdapter {

        /**
         * Must equal the length of titles, because the constructor loop indexes titles from 0 to
         * PAGE_COUNT - 1.
         */
        private static final int PAGE_COUNT = 3;
        private String[] titles;
        private Fragment[] fragments;
        private Context context;

        public AuditPagerAdapter(FragmentManager fm) {
            super(fm);
            context = ZalretoApplication.getInstanceContext();
            titles = new String[]{context.getString(AppResources.StringRes.tz_audit_added_tab), context.getString(AppResources.StringRes.tz_audit_used_tab), context.getString(AppResources.StringRes.tz_audit_debited_tab)};
            fragments = new Fragment[PAGE_COUNT];
            for (int i = 0; i < PAGE_COUNT; i++) {
                fragments[i] = AuditFragment.newInstance(i+1,titles[i]);
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }
    }
