/*
 * Groups the notification code values as int constants on an annotation type with source
 * retention. The annotation is therefore not available at run time, while its constants can still
 * be used anywhere as plain int values.
 */
package com.zalreto.utilities.notificationFramework;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Different notification codes
 */
@Retention(RetentionPolicy.SOURCE)
public @interface NotificationCodes {

    int CODE_29 = 29;
    int CODE_30 = 30;
    int CODE_31 = 31;

    int CODE_71 = 71;

    int CODE_51 = 51;
    int CODE_52 = 52;
    int CODE_53 = 53;

    int CODE_101 = 101;

    int CODE_100 = 100;


    int CODE_42 = 42;

    int CODE_1001 = 1001;
    int CODE_1002 = 1002;
    int CODE_1003 = 1003;
    int CODE_1004 = 1004;
    int CODE_1005 = 1005;

    int CODE_0 = 0;
    int CODE_1 = 1;
    int CODE_2 = 2;
    int CODE_3 = 3;
    int CODE_4 = 4;
    int CODE_6 = 6;
    int CODE_7 = 7;
    int CODE_8 = 8;
    int CODE_11 = 11;
    int CODE_12 = 12;
    int CODE_13 = 13;
    int CODE_15 = 15;
    int CODE_16 = 16;
    int CODE_17 = 17;
    int CODE_19 = 19;
    int CODE_20 = 20;
    int CODE_21 = 21;
    int CODE_23 = 23;
    int CODE_24 = 24;
    int CODE_25 = 25;
    int CODE_28 = 28;


}
