/*
 * Runs a permission request inside a support DialogFragment added to a FragmentActivity by tag,
 * and reports a map from permission name to PermissionState value through ResultCallback. request
 * adds the fragment, and its onCreate reads the permission array from the arguments and starts the
 * check. Apps targeting M or later ask the system for ungranted permissions and finish in
 * onRequestPermissionsResult, while older targets only check. Each path leads to deliverResults,
 * which calls the listener and dismisses the fragment.
 */
package com.zalreto.permissions;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.zalreto.ZalretoApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PermissionHandler extends DialogFragment {
    /**
     * Tag under which request adds the fragment and later looks it up, so a second request reuses
     * the attached instance.
     */
    private static final String FRAGMENT_TAG = "permission_activity";
    private static final String ARGUMENT_PERMISSIONS = "permissions";

    private ResultCallback listener;

    private String[] requestedPermissions;
    /**
     * Filled only by checkLegacyPermissions and null until then; deliverResults reads it only when
     * the target is below M.
     */
    private List<String> deniedPermissions;
    /**
     * Permissions found already granted. deliverResults writes them as STATE_GRANTED after every
     * other entry, so they override any earlier value for the same name.
     */
    private List<String> grantedPermissions = new ArrayList<>();

    /**
     * Stores the permissions in the fragment arguments, which the framework keeps across
     * recreation, so onCreate can read them back.
     */
    private static PermissionHandler newInstance(String[] permissions) {
        PermissionHandler fragment = new PermissionHandler();
        Bundle args = new Bundle();
        args.putStringArray(ARGUMENT_PERMISSIONS, permissions);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Call on the fragment returned by request before results arrive; with no listener,
     * deliverResults drops the map.
     */
    public void setListener(ResultCallback callback) {
        this.listener = callback;
    }

    public static PermissionHandler request(Context context, @NonNull String permission) {
        return request(context, new String[]{permission});
    }

    /**
     * The context must be a FragmentActivity, or the cast throws ClassCastException.
     */
    public static PermissionHandler request(Context context, @NonNull String[] permissions) {
        PermissionHandler fragment = (PermissionHandler) ((FragmentActivity) context).getSupportFragmentManager()
                .findFragmentByTag(FRAGMENT_TAG);

        // An already attached fragment re-runs the request it was created with.
        boolean isNewInstance = fragment == null;
        if (isNewInstance) {
            fragment = PermissionHandler.newInstance(permissions);
        } else {
            fragment.requestPermissionsIfNeeded();
        }

        // commit() only schedules the add, so onCreate and the request it starts run after this
        // method returns, which leaves the caller time to call setListener.
        if (isNewInstance) {
            ((FragmentActivity) context).getSupportFragmentManager()
                    .beginTransaction().add(fragment, FRAGMENT_TAG)
                    .commit();
        }
        return fragment;
    }

    private void requestPermissionsIfNeeded() {
        // Chooses by the app's targetSdkVersion, not the device's SDK level; isGranted separately
        // returns true on devices below M.
        if (ZalretoApplication.getInstanceContext().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
            requestRuntimePermissions(requestedPermissions);
        } else {
            checkLegacyPermissions(requestedPermissions);
        }
    }

    /**
     * Sorts each permission into the granted or denied list and reports with an empty grant array,
     * so deliverResults builds the map from the two lists alone.
     */
    private void checkLegacyPermissions(String[] permissions) {
        deniedPermissions = new ArrayList<>();

        for (String permission : permissions) {
            if (PermissionUtils.isGranted(getActivity(), permission)) {
                grantedPermissions.add(permission);
            } else {
                deniedPermissions.add(permission);
            }
        }

        deliverResults(permissions, new int[]{});
    }

    /**
     * Already granted permissions skip the system request. Example: with CAMERA granted and
     * READ_SMS not, only READ_SMS is passed to requestPermissions, and CAMERA is added back from
     * grantedPermissions when results are delivered.
     */
    private void requestRuntimePermissions(String[] permissions) {
        List<String> requests = new ArrayList<>();

        for (String permission : permissions) {
            if (PermissionUtils.isGranted(getActivity(), permission)) {
                grantedPermissions.add(permission);
            } else {
                requests.add(permission);
            }
        }

        if (requests.size() > 0) {
            requestPermissions(
                    requests.toArray(new String[requests.size()]),
                    100
            );
        } else {
            // Nothing is left to ask, so the empty array skips the mapping loop and the results
            // come from grantedPermissions alone.
            deliverResults(permissions, new int[]{});
        }
    }

    /**
     * Turns system grant codes into PermissionState values, overwriting grantResults in place, and
     * merges them with the tracked lists into one map.
     */
    private void deliverResults(String[] permissions, int[] grantResults) {
        HashMap<String, Integer> results = new HashMap<>();

        for (int i = 0; i < grantResults.length; i++) {
            // Rationale is checked first, so a permission the user denied but can still be asked
            // about reports STATE_RATIONALE rather than STATE_DENIED.
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[i])) {
                grantResults[i] = PermissionState.STATE_RATIONALE;
            } else if (grantResults[i] == 0) {
                grantResults[i] = PermissionState.STATE_GRANTED;
            } else {
                grantResults[i] = PermissionState.STATE_DENIED;
            }

            results.put(permissions[i], grantResults[i]);
        }

        // Targets below M get no runtime dialog, so ungranted permissions count as denied.
        if (ZalretoApplication.getInstanceContext().getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M) {
            for (int i = 0; i < deniedPermissions.size(); i++) {
                results.put(deniedPermissions.get(i), PermissionState.STATE_DENIED);
            }
        }

        for (int i = 0; i < grantedPermissions.size(); i++) {
            results.put(grantedPermissions.get(i), PermissionState.STATE_GRANTED);
        }

        if (listener != null) {
            listener.onResult(results);
        }

        // Removes the fragment after reporting; allowing state loss lets this run after the
        // activity has saved its state, where a plain dismiss would throw.
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The arguments come from newInstance, and requestPermissionsIfNeeded needs this field set
        // first.
        requestedPermissions = getArguments().getStringArray(ARGUMENT_PERMISSIONS);
        requestPermissionsIfNeeded();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // permissions holds only what requestRuntimePermissions asked for, index-aligned with
        // grantResults; the request code is not checked.
        deliverResults(permissions, grantResults);
    }
}
