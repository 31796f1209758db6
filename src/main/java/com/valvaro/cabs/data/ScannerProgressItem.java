/*
 * Marker entry with no fields of its own beyond the cab_scanner_progressbar type constant.
 */
package com.valvaro.cabs.data;

public class ScannerProgressItem extends CabBase {

    public static final String TYPE_CAB_SCANNER_PROGRESSBAR = "cab_scanner_progressbar";
}
