/*
 * Mutable holder of five public fields, with no behaviour or validation.
 */
package com.zalreto.bottomsheet.models;

public class BottomSheetEntry {

    public String label;
    public String subtitle;
    public String iconUrl;
    public int priority;
    public boolean enabled;
}
