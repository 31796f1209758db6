package com.valvaro.bus.helper;

import com.zalreto.centraltravellerprofile.validator.FormValidator;

/**
 * Checks the traveller forms of a bus booking; bus travellers follow the shared form rules
 * (salutation, name, and the other fields the form holds).
 */
public class BusTravellerProfileValidator extends FormValidator {
}
