/*
 * Seven three-letter lowercase service code strings, kept as implicitly static final constants.
 */
package com.valvaro.hotels.constants2;

public @interface ServiceCode {
    String HNM = "hnm";
    String SFH = "sfh";
    String SUT = "sut";
    String SPD = "spd";
    String SRS = "srs";
    String SRV = "srv";
    String SBN = "sbn";
}
