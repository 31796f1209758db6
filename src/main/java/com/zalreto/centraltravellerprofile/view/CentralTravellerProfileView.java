/*
 * Callbacks for the traveller profile screen in Mosby's MVP setup: showing a loaded or updated
 * profile, and reporting messages by numeric code, dialogs, toasts and errors.
 */
package com.zalreto.centraltravellerprofile.view;

import com.zalreto.centraltravellerprofile.model.CentralTravellerProfileModel;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface CentralTravellerProfileView extends MvpView
{
    void showProfile(CentralTravellerProfileModel centralTravellerProfileModel);
    void showMessage(int messageCode);
    void showDialog(String title, String description);
    void showUpdatedProfile(CentralTravellerProfileModel centralTravellerProfileModel);
    void showToast(String message, String error);
    void showError(String title, String message);

}
