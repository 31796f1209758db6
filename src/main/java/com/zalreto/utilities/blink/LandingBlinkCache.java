/*
 * Adds a version check to the shared cache. When stored data exists and the stored version differs
 * from the fixed app version, the new version is recorded and the bundled asset is merged with the
 * stored click state. This happens inside initKeys, so the base constructor's refresh then loads
 * the merged data.
 */
package com.zalreto.utilities.blink;

import com.zalreto.PreferenceStore;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.blink.model.BlinkContainer;
import com.google.gson.Gson;

public class LandingBlinkCache extends BlinkCache {
    public static final String WALLET = "wallet";
    public static final String DEALS = "deals";
    public static final String NEWS = "news";
    public static final String PROFILE = "profile";
    public static final String PREVIOUS_VERSION = "previous_version";
    public String previousVersion, appVersion;
    /**
     * Stored container read before any merge; mergeAssetData takes the clicked flags from it.
     */
    public BlinkContainer blinkData;

    @Override
    public void initKeys() {
        blinkKey = "landing_blink_json";
        rbdKey = "landing_rbd_json";
        rsdFileName = "landing_rsd.json";
        launchCounterKey = "landing_launch_counter";
        appVersion = "5.6.3";
        previousVersion = PreferenceStore.getInstance().getString4(PREVIOUS_VERSION,"");
        blinkData=readData();
        // With no stored data the base class seeds from the asset anyway, so no merge is needed.
        if (blinkData!=null && !appVersion.equals(previousVersion)) {
            PreferenceStore.getInstance().putString(PREVIOUS_VERSION, appVersion);
            mergeAssetData();
        }
    }

    // Reloads the bundled data after a version change, keeping the clicked state of known items
    public void mergeAssetData() {
        BlinkContainer container = null;
        String json = AppUtils.readAssetFile(rsdFileName);
        container = GsonProvider.getInstance().fromJson(json, BlinkContainer.class);

        // Resetting the counter makes the next load count this launch as 1.
        PreferenceStore.getInstance().putInt(launchCounterKey, 0);
        // An asset item becomes clicked only if a stored item with the same name was clicked. With
        // stored A clicked and B not, and asset A, B, C, the result has A clicked and B, C as in
        // the asset; stored items absent from the asset are dropped.
        for (int i = 0; i < container.blink.getSize(); i++)
            for (int j = 0; j < blinkData.blink.getSize(); j++)
                if (container.blink.getItem(i).name.equals(blinkData.blink.getItem(j).name)) {
                    if (blinkData.blink.getItem(j).clicked) {
                        container.blink.getItem(i).clicked = true;
                        break;
                    }
                }

        Gson gson = new Gson();
        String localjson = gson.toJson(container);
        PreferenceStore.getInstance().putString(blinkKey, localjson);
    }

    @Override
    public void close() {
        super.close();
    }
}
