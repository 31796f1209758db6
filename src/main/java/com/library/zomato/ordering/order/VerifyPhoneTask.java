/*
 * Sends a phone number for verification and routes the user by the server's answer. onPreExecute
 * swaps the action button for a progress bar. verifyPhone posts the phone, country id and res_id,
 * then parses the XML reply into a status, a message and extra fields. handleResult then saves the
 * phone, opens CheckPhoneVerificationFragment, or shows the error. The extra fields are kept on
 * the task between the background step and onPostExecute.
 */
package com.library.zomato.ordering.order;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.network.RequestSender;
import com.library.zomato.ordering.network.ResponseChecker;
import com.library.zomato.ordering.utils.OrderUtils;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

class VerifyPhoneTask extends AsyncTask<String, Void, String[]> {
    final PhoneVerificationFragment fragment;
    /**
     * Set from params and the reply in the background, then read back in handleResult; countryId,
     * requestId, code and showLogin stay 0 until the reply sets them.
     */
    String phone = "";
    int countryId;
    int requestId;
    String verificationCode;
    /**
     * Server code: 1 means the number is saved at once; any other value, including a missing tag,
     * leads to the code check screen.
     */
    int code;
    int showLogin;

    VerifyPhoneTask(PhoneVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onPreExecute() {
        // Hides the button label and the login prompt and shows progress; handleResult restores
        // the label and hides the progress.
        fragment.rootView.findViewById(R.id.action_button_text).setVisibility(View.GONE);
        fragment.rootView.findViewById(R.id.action_button_progress).setVisibility(View.VISIBLE);
        fragment.rootView.findViewById(R.id.login_container).setVisibility(View.GONE);

        super.onPreExecute();
    }


    @Override
    protected String[] doInBackground(String... params) {
        return verifyPhone(params);
    }

    protected String[] verifyPhone(String... params) {
        // Slot 0 holds the status and slot 1 the server message; they stay "failed" and "" when
        // any step before them throws.
        String[] resultArray = new String[3];
        resultArray[0] = "failed";
        resultArray[1] = "";
        resultArray[2] = "";

        try {
            String url = OrderSDK.getInstance().getApi_server() + "order/number_verification/verify_phone.xml?" + OrderUtils.getLanguageQuery(fragment.activity.getApplicationContext());

            OrderUtils.logMessage("url", url);
            ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

            // params must hold the phone at index 0 and a numeric country id at index 1. A
            // non-number throws here, is caught below, and leaves the status "failed".
            phone = params[0];
            countryId = Integer.parseInt(params[1]);

            nameValuePairs.add(new BasicNameValuePair("phone", params[0]));
            nameValuePairs.add(new BasicNameValuePair("country_id", params[1]));
            nameValuePairs.add(new BasicNameValuePair("res_id", String.valueOf(fragment.resId)));

            OrderUtils.logMessage("param1", params[0]);
            OrderUtils.logMessage("param2", params[1]);
            OrderUtils.logMessage("param3", String.valueOf(fragment.resId));

            InputStream responseStream = OrderUtils.getResponseStream(RequestSender.sendPost(url, nameValuePairs, fragment.getActivity()));

            DocumentBuilder documentBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document document = documentBuilder.parse(responseStream);
            ResponseChecker.check(document);
            Element element = document.getDocumentElement();

            NodeList itemList = element.getElementsByTagName("status");
            // item(0) is null when the reply has no status tag; reading it then throws, and the
            // result stays "failed".
            Element status = (Element) itemList.item(0);

            resultArray[0] = status.getFirstChild().getNodeValue();

            itemList = element.getElementsByTagName("message");
            Element messageElement = (Element) itemList.item(0);

            // A message tag with no text leaves slot 1 empty, and handleResult replaces it with
            // its default error text.
            if (messageElement != null && messageElement.hasChildNodes()) {
                resultArray[1] = messageElement.getFirstChild().getNodeValue();
            }

            // Each optional tag is read only when it is present and non-empty. A non-numeric
            // request_id, code or show_login throws; because the status is already set, the result
            // keeps that status with the later fields unset.
            if (element.getElementsByTagName("request_id") != null) {
                itemList = element.getElementsByTagName("request_id");
                Element requestIdElement = (Element) itemList.item(0);

                if (requestIdElement != null && requestIdElement.hasChildNodes()) {
                    requestId = Integer.parseInt(requestIdElement.getFirstChild().getNodeValue());
                }
            }

            if (element.getElementsByTagName("verification_code") != null) {
                itemList = element.getElementsByTagName("verification_code");
                Element verificationCodeElement = (Element) itemList.item(0);

                if (verificationCodeElement != null && verificationCodeElement.hasChildNodes()) {
                    verificationCode = verificationCodeElement.getFirstChild().getNodeValue();
                }
            }

            if (element.getElementsByTagName("code") != null) {
                itemList = element.getElementsByTagName("code");
                Element codeElement = (Element) itemList.item(0);

                if (codeElement != null && codeElement.hasChildNodes()) {
                    code = Integer.parseInt(codeElement.getFirstChild().getNodeValue());
                }
            }

            if (element.getElementsByTagName("show_login") != null) {
                itemList = element.getElementsByTagName("show_login");
                Element showLoginElement = (Element) itemList.item(0);

                if (showLoginElement != null && showLoginElement.hasChildNodes()) {
                    showLogin = Integer.parseInt(showLoginElement.getFirstChild().getNodeValue());
                }
            }
        } catch (Exception e) {
            // Every failure is printed and swallowed, so the task always returns the array.
            ThrowableExtension.printStackTrace(e);
        }

        return resultArray;
    }

    @Override
    public void onPostExecute(String[] result) {
        handleResult(result);
    }

    public void handleResult(String[] result) {
        // Skips all UI work when the fragment is detached or its activity is finishing, including
        // restoring the action button.
        if (fragment.isAdded() && !fragment.activity.isFinishing()) {
            try {
                if (result[0].equals("success")) {
                    // For code 1 the phone is saved directly through the hosting
                    // PhoneVerificationActivity, which this cast requires.
                    if (code == 1) {
                        ((InputMethodManager) fragment.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(fragment.phoneNumberField.getRootView().getWindowToken(), 0);
                        ((PhoneVerificationActivity) fragment.activity).saveVerifiedPhone(phone, "" + countryId, null);
                    } else {
                        // The request id, code, phone and country id go to the check screen
                        // through this fragment's own arguments bundle, under these exact keys.
                        fragment.arguments.putInt("verification_request_id", requestId);
                        fragment.arguments.putString("verification_code", verificationCode);
                        fragment.arguments.putString("verfication_phone", phone);
                        fragment.arguments.putString("verification_country_id", "" + countryId);

                        CheckPhoneVerificationFragment checkFragment = new CheckPhoneVerificationFragment();
                        checkFragment.setArguments(fragment.arguments);

                        // The back stack is popped before the check screen is put into
                        // R.id.fragment; the replace itself is not added to the back stack.
                        fragment.getFragmentManager().popBackStackImmediate();

                        fragment.getFragmentManager()
                                .beginTransaction()
                                .replace(R.id.fragment, checkFragment)
                                .commit();
                    }
                } else {
                    String message = fragment.activity.getResources().getString(R.string.error_try_again);
                    // A blank or whitespace-only server message falls back to the generic retry
                    // text.
                    if (result[1] != null && result[1].trim().length() > 0) {
                        message = result[1];
                    }

                    // Without a stored access token and with show_login 1, the message is shown
                    // inside the login container instead of in a toast.
                    if (!OrderUtils.hasAccessToken(fragment.activity) && showLogin == 1) {
                        fragment.hideKeyboard();
                        fragment.rootView.findViewById(R.id.login_container).setVisibility(View.VISIBLE);
                        ((TextView) fragment.rootView.findViewById(R.id.number_already_used_message)).setText(message);
                    } else {
                        Toast.makeText(fragment.activity, message, Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {
                // Any error while routing, such as a failed activity cast, is printed, and the
                // button is still restored below.
                ThrowableExtension.printStackTrace(e);
            }

            fragment.rootView.findViewById(R.id.action_button_text).setVisibility(View.VISIBLE);
            fragment.rootView.findViewById(R.id.action_button_progress).setVisibility(View.GONE);
        }
    }
}
