/*
 * Handles a contact-row click by dialing the text shown in that row's number view, using the
 * adapter's Context.
 */
package com.valvaro.bus.mvp.adapter;

import com.zalreto.utilities.AppUtils;
import com.zalreto.view.TextView;

final class ContactNumberClickAction implements rx.functions.Action1
{
	private final BusOperatorContactAdapter adapter;
	private final TextView numberView;

	private ContactNumberClickAction(BusOperatorContactAdapter adapter, TextView numberView)
	{
		this.adapter = adapter;
		this.numberView = numberView;
	}

	public static rx.functions.Action1 create(BusOperatorContactAdapter adapter, TextView numberView)
	{
		return new ContactNumberClickAction(adapter, numberView);
	}

	@Override
	public void call(Object click)
	{
		// The text is read at click time, so the number dialed is whatever the view shows when it
		// is tapped.
		AppUtils.dialNumber(adapter.context, numberView.getText().toString());
	}
}
