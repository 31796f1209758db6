package com.valvaro.cabs.data;

import java.util.List;

/**
 * The order part of a cab coupon check: vertical, source, company, sub-category, subsidiary and
 * custom fields such as the pickup position. Gson maps each field under its own name.
 */
public class OrderDetails {

    public String vertical;
    public String source;
    public Company company;
    public int subCategory;
    public Integer subsidiary;
    public List<CustomField> customFields;

    public static class Company {
        public int id;
    }

    /**
     * One custom field value, such as "lat:lon" for the pickup field.
     */
    public static class CustomField {
        public Field field;
        public String value;

        public static class Field {
            public String id;
            public String name;
        }
    }
}
