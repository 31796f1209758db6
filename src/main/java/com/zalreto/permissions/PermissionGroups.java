/*
 * Groups Android Manifest permission names under nested interfaces named after runtime permission
 * groups. Interface fields are implicitly public static final, so each constant is read by its
 * path, for example PermissionGroups.CameraGroup.CAMERA, and holds the same string as the Manifest
 * constant it copies. CalendarGroup, MicrophoneGroup and SensorsGroup declare no constants.
 */
package com.zalreto.permissions;

import android.Manifest;

public @interface PermissionGroups {

    interface CalendarGroup {
    }

    interface CameraGroup {
        String CAMERA = Manifest.permission.CAMERA;
    }

    interface ContactsGroup {
        String READ_CONTACTS = Manifest.permission.READ_CONTACTS;
        String GET_ACCOUNTS = Manifest.permission.GET_ACCOUNTS;
    }

    interface LocationGroup {
        String ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
        String ACCESS_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;
    }

    interface MicrophoneGroup {
    }

    interface PhoneGroup {
        String CALL_PHONE = Manifest.permission.CALL_PHONE;
        String READ_PHONE_STATE = Manifest.permission.READ_PHONE_STATE;
    }

    interface SmsGroup {
        String READ_SMS = Manifest.permission.READ_SMS;
        String SEND_SMS = Manifest.permission.SEND_SMS;
        String RECEIVE_SMS = Manifest.permission.RECEIVE_SMS;
    }

    interface SensorsGroup {
    }

    interface StorageGroup {
        String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    }
}
