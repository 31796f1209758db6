package com.zalreto.utilities.anaylser.task;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the packages of the apps the user installed (system apps left out) off the main thread
 * and hands their names to the listener, when one is given.
 */
public class PackageAnalyzerTask extends AsyncTask<Void, Void, List<String>> {

    public interface Listener {
        void onPackagesAnalyzed(List<String> packageNames);
    }

    private final Context context;
    private final Listener listener;

    public PackageAnalyzerTask(Context context, Listener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    @Override
    protected List<String> doInBackground(Void... params) {
        List<String> packageNames = new ArrayList<>();
        PackageManager packageManager = context.getPackageManager();
        for (ApplicationInfo info : packageManager.getInstalledApplications(0)) {
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                packageNames.add(info.packageName);
            }
        }
        return packageNames;
    }

    @Override
    protected void onPostExecute(List<String> packageNames) {
        if (listener != null) {
            listener.onPackagesAnalyzed(packageNames);
        }
    }
}
