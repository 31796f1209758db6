/*
 * Serializable pair of a success flag and a message, both set by the constructor and left public.
 */
package com.zalreto.centraltravellerprofile.model;

import java.io.Serializable;

public class StatusResult implements Serializable {
    public boolean success;
    public String message;

    public StatusResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }
}
