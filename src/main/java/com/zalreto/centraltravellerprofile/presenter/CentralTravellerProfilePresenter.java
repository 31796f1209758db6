/*
 * Drives the traveller-profile screen by sending add, update and delete requests through the
 * repository and collecting their subscriptions in the composite it was given. Small action
 * classes route each outcome back to an on…Success or on…Error method. The presenter holds one
 * current profile: add and update responses replace it, and add and delete take their id from it.
 * Results reach the view only while one is attached, shown as a dialog for add errors, a toast for
 * update errors and an error for delete errors.
 */
package com.zalreto.centraltravellerprofile.presenter;

import com.zalreto.centraltravellerprofile.model.CentralTravellerDocument;
import com.zalreto.centraltravellerprofile.model.CentralTravellerProfileModel;
import com.zalreto.centraltravellerprofile.model.CentralTravellerUpdateResponse;
import com.zalreto.centraltravellerprofile.model.TravelDetails;
import com.zalreto.centraltravellerprofile.repository.ProfileRepository;
import com.zalreto.centraltravellerprofile.view.CentralTravellerProfileView;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;

import java.util.ArrayList;

public class CentralTravellerProfilePresenter extends com.hannesdorfmann.mosby.mvp.MvpBasePresenter<CentralTravellerProfileView> {
	private static final String TAG = AppUtils.appendClassName("generic", (Object) CentralTravellerProfilePresenter.class);

	private final ProfileRepository service;
	private final int categoryId;
	/**
	 * Owned by the caller. The presenter only adds to it and never unsubscribes.
	 */
	private final rx.subscriptions.CompositeSubscription subscriptions;
	private CentralTravellerProfileModel profile;

	public CentralTravellerProfilePresenter(CentralTravellerProfileModel profileModel, int categoryId, rx.subscriptions.CompositeSubscription subscription, ProfileRepository service) {
		this.profile = profileModel;
		// A null model is replaced by an empty one, so later reads of profile.id always have an
		// object to read from.
		if (StringUtils.isNull(profile)) {
			this.profile = new CentralTravellerProfileModel();
		}
		this.categoryId = categoryId;
		this.subscriptions = subscription;
		this.service = service;
	}

	// The new profile remembers the id of the one it replaces as oldId.
	private void replaceProfile(CentralTravellerProfileModel response) {
		Integer oldId = this.profile.id;
		this.profile = response;
		this.profile.oldId = oldId;
	}

	public void addProfile(CentralTravellerProfileModel profile) {
		// The outgoing model takes the held profile's id first. With id 7 held, the request
		// carries 7, and a response with id 9 then leaves id 9 and oldId 7.
		assignProfileId(profile);
		subscriptions.add(service.updateProfile(profile).subscribe(AddSuccessAction.create(this), AddErrorAction.create(this)));
	}

	void onAddSuccess(CentralTravellerUpdateResponse profileModel) {
		if (StringUtils.isNotNull(getView())) {
			// The held profile is replaced only while a view is attached. A response that arrives
			// after detach is dropped, and the old profile stays.
			replaceProfile(profileModel.data);
			getView().showProfile(profile);
		}
	}

	void onAddError(Throwable throwable) {
		if (StringUtils.isNotNull(getView())) {
			getView().showDialog(AppUtils.errorType(throwable), AppUtils.errorDisplayMessage(throwable));
		}
	}

	public void updateProfile(CentralTravellerProfileModel profileModel) {
		// Unlike addProfile, this sends the model as given, with its id untouched.
		subscriptions.add(service.createProfile(profileModel).subscribe(UpdateSuccessAction.create(this), UpdateErrorAction.create(this)));
	}

	void onUpdateSuccess(CentralTravellerUpdateResponse profileModel) {
		if (StringUtils.isNotNull(getView())) {
			replaceProfile(profileModel.data);
			getView().showUpdatedProfile(profile);
		}
	}

	void onUpdateError(Throwable throwable) {
		if (StringUtils.isNotNull(getView())) {
			getView().showToast(AppUtils.errorType(throwable), AppUtils.errorDisplayMessage(throwable));
		}
	}

	public void deleteProfile() {
		subscriptions.add(service.deleteProfile(profile.id).subscribe(DeleteSuccessAction.create(this), DeleteErrorAction.create(this)));
	}

	void onDeleteSuccess(Void aVoid) {
		if (StringUtils.isNotNull(getView())) {
			// The held profile is not cleared, so this still reports the deleted profile's id.
			getView().showMessage(profile.id);
		}
	}

	void onDeleteError(Throwable throwable) {
		if (StringUtils.isNotNull(getView())) {
			getView().showError(AppUtils.errorType(throwable), AppUtils.errorDisplayMessage(throwable));
		}
	}

	public CentralTravellerProfileModel toProfileModel(TravelDetails travelDetails) {
		// This local model shadows the field, so the held profile is left as it was.
		CentralTravellerProfileModel profile = new CentralTravellerProfileModel();
		profile.categoryId = categoryId;
		profile.salutation = travelDetails.origin;
		profile.firstName = travelDetails.destination;
		profile.lastName = travelDetails.nationality;
		// Integer.valueOf throws NumberFormatException for null or non-numeric text. So "42" sets
		// age to 42, while "4a" only logs and this method leaves age unset.
		try {
			profile.age = Integer.valueOf(travelDetails.passportNumber);
		} catch (NumberFormatException e) {
			Logger.log(TAG, "exception while parsing age");
		}
		profile.dob = travelDetails.formatDepartureDate(AppUtils.DatePattern.YYYY_MM_DD);
		// A passport document is added only when both remarks and return date are non-blank.
		// Otherwise documents stays as the new model had it.
		if (!StringUtils.isBlank(travelDetails.remarks)
				&& !StringUtils.isBlank(travelDetails.returnDate)) {
			profile.documents = new ArrayList<>();
			CentralTravellerDocument document = createPassportDocument(
					travelDetails.remarks,
					travelDetails.formatReturnDate(AppUtils.DatePattern.YYYY_MM_DD)
			);
			profile.documents.add(document);
		}

		return profile;
	}

	private CentralTravellerDocument createPassportDocument(String identityValue, String expiryDate) {
		CentralTravellerDocument document = new CentralTravellerDocument();
		document.identityType = "passport";
		document.identityValue = identityValue;
		document.expiryDate = expiryDate;
		return document;
	}

	public void setProfile(CentralTravellerProfileModel profile) {
		this.profile = profile;
	}

	public CentralTravellerProfileModel getProfile() {
		return profile;
	}

	/**
	 * Writes into the caller's object, not a copy.
	 */
	private void assignProfileId(CentralTravellerProfileModel profile) {
		profile.id = this.profile.id;
	}
}
