/*
 * Pages through every row of the provider's entities table. It queries a cursor and feeds it to
 * CursorPagerAdapter. It opens at the row whose _id equals the host's current item id, and reports
 * each selected page's local_uri to the listener. The cursor stays open for the fragment's
 * lifetime and is closed in onDestroy.
 */
package user.com.cursorimagelibrary;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ItemPagerFragment extends Fragment {

	private static final String ENTITIES_URI = "content://com.zalreto.provider.helpchatprovider/entities";
	private Cursor cursor;
	private ItemSelectionListener listener;
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
    Bundle savedInstanceState) {

    View rootView = inflater.inflate(
    R.layout.fragment_item_pager, container, false);
    // A fragment recreated by the fragment manager gets no setListener call; its host listens.
    if(listener == null) {
    	listener = (MainActivity)getActivity();
    }
    
    Uri uri = Uri.parse(ENTITIES_URI);
    // The query fetches all rows and columns; the adapter and the page listener both read from
    // this cursor until onDestroy.
    cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
    
    ViewPagerDisable viewPager = (ViewPagerDisable)rootView.findViewById(R.id.pager);
    viewPager.setAdapter(new CursorPagerAdapter(getFragmentManager(), cursor));
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageScrollStateChanged(int position) {
		}
	
		@Override
		public void onPageScrolled(int position, float arg1, int arg2) {
		}
	
		@Override
		public void onPageSelected(int position) {
			// moveToPosition returns false for an out-of-range position, which skips the report.
			if(cursor != null && cursor.moveToPosition(position)) {
				String uri = cursor.getString(cursor.getColumnIndex("local_uri"));
				// listener is set by setListener on a first start, or taken from the host in
				// onCreateView when the fragment manager recreates the fragment.
				listener.onItemSelected(uri);
			}
		}
	});
    
    //find item to open
    int position = 0;
    // Scans all rows starting from before the first one. The last row with a matching id wins, and
    // position stays 0 when no row matches or the current id is null.
    while(cursor.moveToNext()) {
        String itemId = cursor.getString(cursor.getColumnIndex("_id"));
    	if(itemId.equals(((MainActivity)getActivity()).getCurrentItemId())) {
        	position = cursor.getPosition();
        }
    }

    viewPager.setCurrentItem(position);
    // The opening page is reported here as well as in onPageSelected, so the host has a share path
    // for the first page shown.
    if(cursor != null && cursor.moveToPosition(position)) {
    	String localUri = cursor.getString(cursor.getColumnIndex("local_uri"));
    	listener.onItemSelected(localUri);
    }
    return rootView;
    }
    
    @Override
    public void onDestroy() {
    	super.onDestroy();
    	// Closes the cursor opened in onCreateView.
    	cursor.close();
    }

	/**
	 * Called by MainActivity before the fragment is added.
	 */
	public void setListener(ItemSelectionListener listener) {
		this.listener = listener;
	}



}
