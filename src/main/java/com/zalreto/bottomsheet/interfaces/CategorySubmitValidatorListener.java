/*
 * Host callback that supplies the FormValidator given to the add and edit forms.
 */
package com.zalreto.bottomsheet.interfaces;

import com.zalreto.centraltravellerprofile.validator.FormValidator;

public interface CategorySubmitValidatorListener {

    FormValidator getSubmitValidator();

}
