package com.zalreto.centraltravellerprofile.model;

import java.io.Serializable;

/**
 * Common type for profile form fields. It is Serializable, so fields can be saved with screen
 * state.
 */
public interface FormField extends Serializable {
    // Identifies the kind of form field
    int getFieldType();

    /**
     * Default length limit for a field. First name sets its own lower limit of 40.
     */
    int MAX_LENGTH = 80;
}
