/*
 * Receives the storage-permission result that PnrFeedCardView requests for its share action and,
 * only when write access is granted, has the card take its snapshot.
 */
package com.valvaro.newfeed.cards;

import android.Manifest;
import android.content.pm.PackageManager;

import com.zalreto.permissions.ResultCallback;

import java.util.HashMap;

final class PnrPermissionCallback implements ResultCallback
{
    private final PnrFeedCardView card;

    private PnrPermissionCallback(PnrFeedCardView card)
    {
        this.card = card;
    }

    public static ResultCallback create(PnrFeedCardView card)
    {
        return new PnrPermissionCallback(card);
    }

    @Override
    public void onResult(HashMap permissionMap) {
        // The cast unboxes the map entry, so the map must hold an Integer for this key.
        int result = (int) permissionMap.get(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        switch (result)
        {
            case PackageManager.PERMISSION_GRANTED:
                card.snapshotWithoutButtons();
                break;
        }
    }
}
