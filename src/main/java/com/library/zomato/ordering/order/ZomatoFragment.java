/*
 * Contract the container activity relies on to route back presses and result bundles.
 */
package com.library.zomato.ordering.order;

import android.app.Fragment;
import android.os.Bundle;

public abstract class ZomatoFragment extends Fragment {
	public abstract boolean consumeBackPress();
	public abstract boolean handleResult(Bundle result);
}
