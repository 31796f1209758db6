/*
 * Groups six plain text fields for a form, with no JSON annotations.
 */
package com.zalreto.data;

public class FormFields {
    public String hint;
    public String label;
    public String note;
    public String detail;
    public String footer;
    public String extra;
}
