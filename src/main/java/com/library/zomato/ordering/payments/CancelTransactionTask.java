/*
 * Cancels a payment transaction by posting its track id from a worker thread, then checks the
 * result on the main thread and launches a fresh task while the cancel has not gone through. The
 * response field is the only state carried from the background step to the result step; the
 * Boolean passed between them plays no part in the decision. Each retry is a new instance because
 * an AsyncTask can be executed only once.
 */
package com.library.zomato.ordering.payments;

import android.os.AsyncTask;

import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.network.RequestSender;
import com.library.zomato.ordering.utils.OrderUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Posts the track id to cancel the transaction on the server. While the request
 * fails (no response or a status other than 200) and the network is connected,
 * a new task is started to try again.
 */
class CancelTransactionTask extends android.os.AsyncTask<Void, Void, Boolean> {

    final PaymentWebview webview;
    /**
     * Written by cancelTransaction on the worker thread and read by retryCancel in onPostExecute;
     * it stays null when sendPost throws, which counts as a failed attempt.
     */
    HttpResponse response;

    CancelTransactionTask(PaymentWebview webview) {
        this.webview = webview;
    }

    @Override
    protected Boolean doInBackground(Void... params) {

        return cancelTransaction(params);
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        retryCancel(aBoolean);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * Returns false in every case, whether the post succeeds or throws; the real outcome is
     * recorded only in response.
     */
    protected Boolean cancelTransaction(Void... params) {

        List<NameValuePair> postData = new ArrayList<NameValuePair>();
        postData.add(new BasicNameValuePair("track_id", webview.trackId));
        try {
            response = RequestSender.sendPost(OrderSDK.getInstance().getApi_server() + "order/payments/cancel_transaction.xml?" +OrderUtils.getLanguageQuery(webview.activity), postData, webview.activity);
        } catch (Exception e) {

            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
        return false;
    }

    /**
     * Stops retrying once a 200 arrives, the activity is null or the network is down. For example,
     * a 500 reply while connected starts another task, while a 500 reply while offline ends the
     * chain. An exception from reading the status or checking connectivity is printed and also
     * ends the chain.
     */
    protected void retryCancel(Boolean aBoolean)
    {
        try {
            if ((response == null || response.getStatusLine().getStatusCode() != 200) && (webview.activity != null && OrderUtils.isNetworkConnected(webview.activity))) {

                //retry
                new CancelTransactionTask(webview).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        } catch (Exception e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
    }
}
