/*
 * Reacts to a package-removal broadcast by taking the package name from the intent's data URI,
 * deleting that package's rows from three usage tables and logging the three results.
 */
package com.zalreto.datacard.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zalreto.database2.AppUsageTable;
import com.zalreto.database2.DailyAppUsageTable;
import com.zalreto.database2.ReferenceUsageTable;

public class PackageRemovedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent data) {

        try {

            // The scheme-specific part of a package URI is the bare package name; a missing data
            // URI throws here and ends in the catch below.
            String packageName = data.getData().getSchemeSpecificPart();

            logPackageRemoval(context, packageName);

        }catch(Exception ex) {

        }

    }

    private void logPackageRemoval(Context context, String packageName){

        Boolean isDeleted = AppUsageTable.deleteByPackage(packageName);
        Boolean isDailyDeleted = DailyAppUsageTable.deleteByPackage(packageName);
        Boolean isRefDelted = ReferenceUsageTable.deleteByPackage(packageName);

        Log.d("DataCard", "App Entry Deleted? " + isDeleted + " - " + isDailyDeleted + " - " + isRefDelted);

    }

}
