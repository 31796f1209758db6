package com.valvaro.flightsv2.constants;

/**
 * The action of an error's call-to-action button, as the backend sends it in actionType:
 * 2 reopens the listing and 3 retries; any other value only dismisses the error.
 */
public @interface ErrorAction {
    int DISMISS = 0;
    int OPEN_LISTING = 2;
    int RETRY = 3;
}
