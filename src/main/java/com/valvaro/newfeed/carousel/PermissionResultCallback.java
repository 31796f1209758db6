/*
 * Callback for the storage permission request made when an item's share action is clicked: when
 * write access is granted, it captures the clicked item's view as a bitmap and shares it with the
 * item's share text through the fragment's activity.
 */
package com.valvaro.newfeed.carousel;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import com.zalreto.permissions.ResultCallback;
import com.zalreto.utilities.AppUtils;
import com.valvaro.newfeed.carousel.action.ClickAction;

import java.util.HashMap;

final class PermissionResultCallback implements ResultCallback {

  private final MediaListFragment fragment;

  private final ClickAction event;

  private PermissionResultCallback(MediaListFragment fragment, ClickAction event) {
    this.fragment = fragment;
    this.event = event;
  }

  public static ResultCallback create(MediaListFragment fragment, ClickAction event) {
    return new PermissionResultCallback(fragment, event);
  }

  @Override public void onResult(HashMap permissionMap) {
    final int state =
        (Integer) permissionMap.get(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    // A denied result matches no case, so nothing is shared.
    switch (state) {
      case PackageManager.PERMISSION_GRANTED:
        AppUtils.shareBitmapWithText(fragment.getActivity(),
            AppUtils.captureViewBitmap(
                (ViewGroup) event.view), event.media.shareText);
        break;
    }
  }
}
