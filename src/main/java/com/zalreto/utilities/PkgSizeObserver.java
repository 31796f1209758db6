/*
 * Collects storage figures about the app for logging and analytics. logApplicationSizeEvent asks
 * PackageManager for a package's sizes through a reflected method, passing a new observer whose
 * callback logs the cache, data and code byte counts. memSizeFirstTimeEvent reports total and
 * available internal and external storage as one analytics click event. A stored preference flag
 * guards that event so it is sent once.
 */
package com.zalreto.utilities;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.RemoteException;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.PreferenceStore;
import com.zalreto.utilities.analytics.ClickHandler;

import java.lang.reflect.Method;

public class PkgSizeObserver extends IPackageStatsObserver.Stub {

    /**
     * Sizes are byte counts, written to the debug log.
     */
    @Override public void onGetStatsCompleted(PackageStats pStats, boolean succeeded)
            throws RemoteException {


        long cacheSize      = pStats.cacheSize;
        long dataSize       = pStats.dataSize;
        long codeSize       = pStats.codeSize;
        long totalSize      = cacheSize + dataSize + codeSize;

        Logger.debug("PkgObserver","cachesize--->"+cacheSize+" datasize---->"+dataSize+" codeSize---->"+codeSize);

    }

    public static void logApplicationSizeEvent(final PackageManager pm, final String pkgName){
        // getPackageSizeInfo is called through reflection
        try {
            // Looks up getPackageSizeInfo(String, IPackageStatsObserver) on the manager's runtime
            // class. If the lookup or the call fails, the exception is logged and no callback
            // arrives.
            Method method = pm.getClass().getMethod(
                    "getPackageSizeInfo",  new Class[]{String.class,IPackageStatsObserver.class});
            method.invoke(pm, new Object[]{ pkgName,
                    new PkgSizeObserver()});
        } catch (Exception e) {
            Logger.error("Tag", "event fail: appstats_size_memory", e);
        }
    }

    public static void memSizeFirstTimeEvent(){

        try {
            // The flag is saved as true before the event is built, so if building or sending
            // throws, later calls do not retry.
            if(!PreferenceStore.getInstance().getBoolean("IS_DEVICE_SPACE_CAPTURE",false)){
                PreferenceStore.getInstance().putBoolean("IS_DEVICE_SPACE_CAPTURE",true);
                ClickHandler.ClickEventBuilder clickEventBuilder = new ClickHandler.ClickEventBuilder();
                // The four description slots carry, in order, total external, total internal,
                // available external and available internal storage as AppUtils returns them.
                clickEventBuilder.setDesc1(AppUtils.getTotalExternalStorage());
                clickEventBuilder.setDesc2(AppUtils.getTotalInternalStorage());
                clickEventBuilder.setDesc3(AppUtils.getAvailableExternalStorage());
                clickEventBuilder.setDesc4(AppUtils.getAvailableInternalStorage());
                clickEventBuilder.setEventDesc(ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_appstats_install_freespace));
                ZalretoApplication.getInstance().appComponent.clickHandler().onBasicClick(clickEventBuilder);
            }
        } catch (Exception e) {
            Logger.error("Tag", "Event fail: appstats_install_freespace", e);
        }
    }

}
