package com.zalreto.constants;

/**
 * Values that screens pass to one another to say which business and which partner a request is
 * for.
 */
public final class Constants {

    private Constants() {
    }

    public enum Category {
        CABS("cabs");

        private final String value;

        Category(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum Company {
        UBER("uber");

        private final String value;

        Company(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
