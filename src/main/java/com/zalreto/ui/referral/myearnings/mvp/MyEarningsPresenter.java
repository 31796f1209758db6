/*
 * LCE presenter for the earnings screen: fetchData asks the app's mobile API for the referral
 * earnings model, and isEmpty treats only a null model as empty.
 */
package com.zalreto.ui.referral.myearnings.mvp;

import com.zalreto.ZalretoApplication;
import com.zalreto.network.api.MobileAppApi;
import com.zalreto.ui.referral.myearnings.MyEarningsModel;

import rx.Observable;
import in.garmefen.mvp.lce.LcePresenter;

public class MyEarningsPresenter extends LcePresenter<MyEarningsView, MyEarningsModel> {

	private static final String	TAG	= MyEarningsPresenter.class.getSimpleName();
	private MobileAppApi dataApi;

	public MyEarningsPresenter() {
		// Taken from the application component in the constructor, so the application must be set
		// up before any presenter is created.
		dataApi = ZalretoApplication.getInstance().component().mobileAppApi();
	}

	@Override
	public boolean isEmpty(MyEarningsModel data) {
		return isEmptyModel(data);
	}

	public boolean isEmptyModel(MyEarningsModel data) {
		// A model with no friends is not empty here; the fragment handles that case by showing its
		// empty-state view.
		return data == null;
	}

	@Override
	public Observable<Boolean> saveData(MyEarningsModel data) {
		return createCheckerObservable(data);
	}

	public Observable<Boolean> createCheckerObservable(MyEarningsModel model) {
		// saveData always gets null from here.
		return null;
	}

	@Override
	public Observable<MyEarningsModel> fetchData() {
		return dataApi.loadReferralEarnings();
	}

	@Override
	public Observable<MyEarningsModel> fetchCachedData() {
		return null;
	}
}
