/*
 * Integer status codes that BottomSheetPresenter.onApiResult maps to the empty state or the error
 * state.
 */
package com.zalreto.bottomsheet.annotations;

public @interface ApiStatusCodes {
    int CODE_1 = 1;
    int CODE_2 = 2;
}
