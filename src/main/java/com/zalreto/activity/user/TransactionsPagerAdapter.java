/*
 * Backs a two-page transactions pager: position 0 is titled "Completed" and position 1 "Pending".
 * Each page is a UserTransactionsFragment built from its position and title.
 */
package com.zalreto.activity.user;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class TransactionsPagerAdapter extends FragmentPagerAdapter {

    /**
     * Indexed by page position, so the array needs at least PAGE_COUNT entries.
     */
    private String[] titles={"Completed","Pending"};

    private Fragment[] fragments=new Fragment[PAGE_COUNT];


        private static final int PAGE_COUNT = 2;

        public TransactionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return UserTransactionsFragment.newInstance(position,titles[position]);
        }





        @Override
        public int getCount() {
            return PAGE_COUNT;
        }


}
