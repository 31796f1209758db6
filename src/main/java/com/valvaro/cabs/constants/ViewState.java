package com.valvaro.cabs.constants;

/**
 * Int constants for a view's state: idle is 0, active is 1.
 */
public @interface ViewState {
    int STATE_IDLE = 0;
    int STATE_ACTIVE = 1;
}
