/*
 * Shared base for support fragments. showError maps an IOException to error type 1 with the
 * no-internet message, and anything else, including a null throwable, to type 0 with the generic
 * support message.
 */
package com.zalreto.customersupport.fragments;

import com.zalreto.R;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.view.mvperrorview.ErrorView;

import java.io.IOException;

public class CustomerSupportBaseFragment extends BaseFragment {

  void showError(ErrorView errorView, Throwable e) {

    if (e instanceof IOException) {

      errorView.setErrorType(1);
      errorView.setErrorMessage(getString(R.string.tz_mvp_internet_not_connected));
    } else {

      errorView.setErrorType(0);
      errorView.setErrorMessage(getString(R.string.tz_custsupport_mvp_error_msg));
    }
  }
}
