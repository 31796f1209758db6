/*
 * Static checks of a traveller profile, selected by a numeric validation type: 42 requires a
 * salutation, a first name and a last name; 43 requires a salutation, a first name and a positive
 * age.
 */
package com.zalreto.bottomsheet.validation;

import com.zalreto.centraltravellerprofile.model.CentralTravellerProfileModel;
import com.zalreto.utilities.StringUtils;

public class TravellerProfileValidator {


    /**
     * Any other type returns false, so an unknown type fails validation.
     */
    public static boolean isValid(int validationType, CentralTravellerProfileModel model) {
        boolean isValid = false;
        switch (validationType) {
            case 42:
                isValid = hasValidNames(model);
                break;
            case 43:
                isValid = hasValidAgeDetails(model);
                break;
            default:
                isValid = false;
        }
        return isValid;
    }

    /**
     * The age must be present and above zero, so an age of 0 fails.
     */
    private static boolean hasValidAgeDetails(CentralTravellerProfileModel model) {
        return !StringUtils.isBlank(model.salutation) && !StringUtils.isBlank(model.firstName)
                && !StringUtils.isNull(model.age) && (model.age > 0);
    }

    private static boolean hasValidNames(CentralTravellerProfileModel model) {
        return !StringUtils.isBlank(model.salutation) && !StringUtils.isBlank(model.firstName)
                && !StringUtils.isBlank(model.lastName);
    }
}
