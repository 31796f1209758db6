/*
 * Builds the add and edit traveller screen. It picks one of two form layouts by type, fills each
 * section with a form field seeded from an optional saved profile, and attaches a field validator
 * to each field. The general layout (type 43) has salutation, first name, optional last name and
 * age sections keyed 2 to 5. The other layout (type 42) has no age section and requires the last
 * name. The caller's FormValidator is handed to the builder as given.
 */
package com.zalreto.centraltravellerprofile.factory;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.bottomsheet.annotations.GenderTypes;
import com.zalreto.centraltravellerprofile.constants.TitleCode;
import com.zalreto.centraltravellerprofile.fragment.CentralAddEditTravellerFragment;
import com.zalreto.centraltravellerprofile.model.AgeFormField;
import com.zalreto.centraltravellerprofile.model.CentralTravellerProfileModel;
import com.zalreto.centraltravellerprofile.model.FirstNameFormField;
import com.zalreto.centraltravellerprofile.model.FormField;
import com.zalreto.centraltravellerprofile.model.LastNameItem;
import com.zalreto.centraltravellerprofile.model.ListItem;
import com.zalreto.centraltravellerprofile.validator.AgeValidator;
import com.zalreto.centraltravellerprofile.validator.FirstNameValidator;
import com.zalreto.centraltravellerprofile.validator.FormValidator;
import com.zalreto.centraltravellerprofile.validator.LastNameValidator;
import com.zalreto.centraltravellerprofile.validator.NameValidator;
import com.zalreto.centraltravellerprofile.validator.SalutationValidator;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TravellerFormFactory {

    /**
     * Any type other than 43 falls through to the layout built with 42, so an unknown type still
     * yields a form rather than failing. profile may be null for a blank form. product selects
     * both the title text and the salutation list.
     */
    public static CentralAddEditTravellerFragment createFragment(@Nullable CentralTravellerProfileModel profile, int type, String product, boolean isEdit, FormValidator formValidator) {
        return (43 == type) ? CentralAddEditTravellerFragment.newInstance(buildGeneralForm(profile, product, isEdit, formValidator)) :
                CentralAddEditTravellerFragment.newInstance(buildFemaleForm(profile, product, isEdit, formValidator));
    }

    /**
     * Add-mode shortcut: there is no profile to prefill and isEdit is false, so the title is one
     * of the two add strings.
     */
    public static CentralAddEditTravellerFragment createFragment(int type, String product, FormValidator formValidator) {
        return createFragment(null, type, product, false, formValidator);
    }

    /**
     * Section keys 2 to 5 match the keys FormValidator looks up in itemsByType, and type 43
     * selects its optional last-name rule there.
     */
    private static CentralAddEditTravellerFragment.Builder buildGeneralForm(@Nullable CentralTravellerProfileModel profile, String product, boolean isEdit, FormValidator formValidator) {
        return new CentralAddEditTravellerFragment.Builder(43, getFormTitle(isEdit, product), isEdit)
                .setModel(profile)
                .putSection(2, buildGeneralSalutationField(profile, product))
                .putSection(3, buildFirstNameField(profile))
                .putSection(4, buildOptionalLastNameField(profile))
                .putSection(5, buildAgeField(profile))
                .setConfig(formValidator);
    }

    /**
     * Passes type 42, which FormValidator treats as requiring a last name. There is no section 5,
     * so no age check applies to this form.
     */
    private static CentralAddEditTravellerFragment.Builder buildFemaleForm(@Nullable CentralTravellerProfileModel profile, String product, boolean isEdit, FormValidator formValidator) {
        return new CentralAddEditTravellerFragment.Builder(42, getFormTitle(isEdit, product), isEdit)
                .setModel(profile)
                .putSection(2, buildFemaleSalutationField(profile, product))
                .putSection(3, buildFirstNameField(profile))
                .putSection(4, buildLastNameField(profile))
                .setConfig(formValidator);
    }

    /**
     * Only the word general, in any letter case, picks the general strings. Any other product,
     * including null, gets the female variants, since equalsIgnoreCase called on the literal
     * accepts a null argument.
     */
    private static String getFormTitle(boolean isEdit, String product) {
        if (!isEdit)
            return "general".equalsIgnoreCase(product) ? ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_central_traveller_add_traveller) : ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_central_traveller_add_traveller_female);
        else
            return "general".equalsIgnoreCase(product) ? ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_central_traveller_edit_traveller) : ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_central_traveller_edit_traveller_female);
    }

    @NonNull
    private static FormField buildGeneralSalutationField(CentralTravellerProfileModel profile, @GenderTypes String product) {
        List<String> salutations = getGeneralSalutations(product);
        ListItem item = new ListItem(salutations, new SalutationValidator());
        // Set default value for salutation
        if (StringUtils.isNotNull(profile) && !StringUtils.isBlank(profile.salutation)) {
            // Both the list and the saved value go through getTitleDisplayName, so matching is
            // done on display names. A saved MS with product female matches index 2 of the NA,
            // MRS, MS list.
            String value = AppUtils.getTitleDisplayName(profile.salutation);
            // A saved title that is not in this list, such as MASTER on a female list, leaves
            // position at ListItem's default.
            if (StringUtils.isNotNull(value) && salutations.contains(value)) {
                item.position = salutations.indexOf(value);
            }
        }
        return item;
    }

    @NonNull
    private static FormField buildFemaleSalutationField(CentralTravellerProfileModel profile, @GenderTypes String product) {
        // Seeds the position the same way as the general salutation field; only the list differs,
        // because the non-female list here has no MASTER.
        List<String> salutations = getFemaleSalutations(product);
        ListItem item = new ListItem(salutations, new SalutationValidator());
        // Set default value for salutation
        if (StringUtils.isNotNull(profile) && !StringUtils.isBlank(profile.salutation)) {
            String value = AppUtils.getTitleDisplayName(profile.salutation);
            if (StringUtils.isNotNull(value) && salutations.contains(value)) {
                item.position = salutations.indexOf(value);
            }
        }
        return item;
    }

    private static List<String> getGeneralSalutations(@GenderTypes String product) {
        // product must not be null, because a switch on a null String throws NullPointerException.
        switch (product) {
            case "female":
                return toDisplayList("NA", "MRS", "MS");
            default:
                // Every product other than female, including general, gets all five codes. The
                // order given here is the display order and decides the index stored as position.
                return toDisplayList("NA", "MASTER", "MR", "MS", "MRS");
        }
    }

    private static List<String> getFemaleSalutations(@GenderTypes String product) {
        // Differs from getGeneralSalutations only in the default branch, which leaves out MASTER.
        switch (product) {
            case "female":
                return toDisplayList("NA", "MRS", "MS");
            default:
                return toDisplayList("NA", "MR", "MS", "MRS");
        }
    }

    /**
     * Keeps the order of the codes, so a display name's list index equals its code's argument
     * position.
     */
    private static List<String> toDisplayList(@TitleCode String... codes) {
        List<String> displayList = new ArrayList<>();
        for (String code : codes) {
            displayList.add(AppUtils.getTitleDisplayName(code));
        }
        return displayList;
    }

    @NonNull
    private static FormField buildFirstNameField(CentralTravellerProfileModel profile) {
        // A null profile gives an empty starting value, which FirstNameValidator then reports with
        // the empty-first-name message.
        return new FirstNameFormField(StringUtils.isNotNull(profile) ? profile.firstName : "", new FirstNameValidator());
    }

    @NonNull
    private static FormField buildOptionalLastNameField(CentralTravellerProfileModel profile) {
        // NameValidator accepts a blank value, which is what makes this last name optional. A
        // non-blank value must still match NAME_PATTERN.
        LastNameItem item = new LastNameItem(StringUtils.isNotNull(profile) ? profile.lastName : "", new NameValidator());
        // Replaces the field title with the optional-last-name label.
        item.title = ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_last_name_optional);
        return item;
    }

    private static FormField buildLastNameField(CentralTravellerProfileModel profile) {
        // LastNameValidator rejects empty input, unlike the validator on the optional variant.
        return new LastNameItem(StringUtils.isNotNull(profile) ? profile.lastName : "", new LastNameValidator());
    }

    @NonNull
    private static FormField buildAgeField(CentralTravellerProfileModel profile) {
        // Accepts ages 0 through 120 inclusive.
        AgeFormField field = new AgeFormField(new AgeValidator(0, 120));
        // A null age, or an age of zero or less, leaves the value unset, so the field starts empty
        // instead of showing 0.
        if (!StringUtils.isNull(profile) && !StringUtils.isNull(profile.age) && profile.age > 0) {
            field.value = String.valueOf(profile.age);
        }
        return field;
    }


}
