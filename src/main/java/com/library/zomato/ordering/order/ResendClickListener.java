package com.library.zomato.ordering.order;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.network.RequestSender;
import com.library.zomato.ordering.network.ResponseChecker;
import com.library.zomato.ordering.utils.OrderUtils;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Resend button of the verification code screen: requests a new code for the same phone (the
 * request the phone screen sends) and restarts the countdown.
 */
class ResendClickListener implements View.OnClickListener {

    final CheckPhoneVerificationFragment fragment;

    ResendClickListener(CheckPhoneVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.resending) {
            return;
        }
        fragment.resending = true;
        new ResendTask(fragment).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /** Result slots: status, server message. */
    static class ResendTask extends AsyncTask<Void, Void, String[]> {

        final CheckPhoneVerificationFragment fragment;

        ResendTask(CheckPhoneVerificationFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        protected String[] doInBackground(Void... voids) {
            String[] result = {"failed", ""};
            try {
                String url = OrderSDK.getInstance().getApi_server() + "order/number_verification/verify_phone.xml?" + OrderUtils.getLanguageQuery(fragment.activity.getApplicationContext());
                OrderUtils.logMessage("url", url);
                ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
                nameValuePairs.add(new BasicNameValuePair("phone", fragment.arguments.getString("verfication_phone", "")));
                nameValuePairs.add(new BasicNameValuePair("country_id", fragment.arguments.getString("verification_country_id", "")));
                nameValuePairs.add(new BasicNameValuePair("res_id", String.valueOf(fragment.resId)));
                Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                        .parse(OrderUtils.getResponseStream(RequestSender.sendPost(url, nameValuePairs, fragment.activity)));
                ResponseChecker.check(document);
                Element element = document.getDocumentElement();
                result[0] = text(element, "status", result[0]);
                result[1] = text(element, "message", "");
                String requestId = text(element, "request_id", "");
                if (requestId.length() > 0) {
                    fragment.verificationRequestId = Integer.parseInt(requestId);
                }
                String code = text(element, "verification_code", "");
                if (code.length() > 0) {
                    fragment.verificationCode = code;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        private static String text(Element element, String tag, String fallback) {
            NodeList list = element.getElementsByTagName(tag);
            Element item = (Element) list.item(0);
            return item != null && item.hasChildNodes() ? item.getFirstChild().getNodeValue() : fallback;
        }

        @Override
        protected void onPostExecute(String[] result) {
            fragment.resending = false;
            if (fragment.destroyed || !fragment.isAdded()) {
                return;
            }
            if ("success".equals(result[0])) {
                fragment.startResendCountdown();
            } else {
                String message = result[1] != null && result[1].trim().length() > 0 ? result[1]
                        : fragment.activity.getResources().getString(R.string.error_try_again);
                Toast.makeText(fragment.activity, message, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
