package user.com.cursorimagelibrary;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * One ItemDetailFragment per cursor row, showing the image file named by the row's local_uri.
 */
public class CursorPagerAdapter extends FragmentStatePagerAdapter {

    private final Cursor cursor;

    public CursorPagerAdapter(FragmentManager fm, Cursor cursor) {
        super(fm);
        this.cursor = cursor;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle arguments = new Bundle();
        if (cursor.moveToPosition(position)) {
            arguments.putString(ItemDetailFragment.ARG_ITEM_ID, cursor.getString(cursor.getColumnIndex("local_uri")));
        }
        ItemDetailFragment fragment = new ItemDetailFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getCount() {
        return cursor == null ? 0 : cursor.getCount();
    }
}
