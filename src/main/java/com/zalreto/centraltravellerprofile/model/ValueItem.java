/*
 * Form field value built through its Builder: the Builder constructor takes the validator owner,
 * setValue optionally adds the text, and build copies both into a new ValueItem with no setters.
 * Without setValue the value stays null. It reports field type 4, the same as LastNameItem.
 */
package com.zalreto.centraltravellerprofile.model;

import com.zalreto.centraltravellerprofile.validator.BaseValidator;

public class ValueItem implements FormField {
    private String value;
    private BaseValidator owner;

    @Override
    public int getFieldType() {
        return 4;
    }

    private ValueItem(Builder builder) {
        this.value = builder.value;
        this.owner = builder.owner;
    }

    public String getValue() {
        return this.value;
    }

    public BaseValidator getOwner() {
        return this.owner;
    }

    public static class Builder {
        private String value;

        private BaseValidator owner;

        public Builder(BaseValidator owner) {
            this.owner = owner;
        }

        public Builder setValue(String value) {
            this.value = value;
            return this;
        }

        public ValueItem build() {
            return new ValueItem(this);
        }
    }
}
