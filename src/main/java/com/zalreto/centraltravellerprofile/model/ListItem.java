/*
 * Form field offering a list of strings with a selected index that starts at 0, the first entry.
 * The list is held by reference as passed, not copied.
 */
package com.zalreto.centraltravellerprofile.model;

import com.zalreto.centraltravellerprofile.validator.BaseValidator;

import java.util.List;

public class ListItem implements FormField {

    public final List<String> items;
    public final BaseValidator owner;
    public int position = 0;

    public ListItem(List<String> items, BaseValidator owner) {
        this.items = items;
        this.owner = owner;
    }

    private ListItem() {
        this(null, null);
    }

    @Override
    public int getFieldType() {
        return 2;
    }
}
