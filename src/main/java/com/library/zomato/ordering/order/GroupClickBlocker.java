/*
 * Returns true for every group click, telling the expandable list it is handled, so taps never
 * expand or collapse a group.
 */
package com.library.zomato.ordering.order;

import android.view.View;
import android.widget.ExpandableListView;

class GroupClickBlocker implements ExpandableListView.OnGroupClickListener{

	final AddUserAddressFragment fragment;
	
	GroupClickBlocker(AddUserAddressFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
			return true;
	}

}
