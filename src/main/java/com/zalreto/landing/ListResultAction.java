/*
 * Action1 holding one SmsController; each call casts the item to a raw List and passes it with
 * that controller to the static LandingActivity.processSmsList, so no activity reference is kept.
 */
package com.zalreto.landing;

import com.zalreto.utilities.anaylser.senderrules.SmsController;

import java.util.List;

import rx.functions.Action1;

final class ListResultAction implements Action1 {

	private final SmsController smsController;

	private ListResultAction(SmsController smsController) {
		this.smsController = smsController;
	}

	public static Action1 create(SmsController smsController){
		return  new ListResultAction(smsController);
	}

	@Override
	public void call(Object o) {
		LandingActivity.processSmsList(smsController, (List) o);
	}

}
