/*
 * Takes start intents that carry a PDF address and a display name, and hands each one to the
 * system download queue through AppUtils. It logs when the service starts and when it stops.
 * Intents are handled one at a time on the IntentService worker thread.
 */
package com.zalreto.utilities;

import android.app.IntentService;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

public class DownloadInvoiceService extends IntentService{

    public static final String TAG = DownloadInvoiceService.class.getSimpleName();
    public DownloadInvoiceService() {
        super("Downloader invoice Service");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.debug(TAG, "============== Start service ==================");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.debug(TAG, "============== Stop service ==================");
    }

    /**
     * Returning null makes this a start-only service; clients cannot bind to it.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // Nothing is queued without a "pdf" extra; a missing "name" extra is passed on as null.
        if (intent == null || !intent.hasExtra("pdf")) {
            return;
        }
        String pdfUrl = intent.getStringExtra("pdf");
        String name = intent.getStringExtra("name");
        downloadInvoice(name, pdfUrl);
    }

    private void downloadInvoice(String name, String pdfUrl) {
        try {
            AppUtils.enqueueDownload(this, name, ".pdf", "Acme Documents", pdfUrl);
        } catch (Exception e) {
            // Any failure while queueing is logged and swallowed, so the remaining intents are
            // still handled.
            Logger.logException(TAG, e);
        }
    }
}
