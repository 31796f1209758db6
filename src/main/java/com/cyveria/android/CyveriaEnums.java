/*
 * Holds the enums for share channels, which has one constant, and yes/no answers.
 */
package com.cyveria.android;

public class CyveriaEnums {
    public enum ShareChannel {
        Word_of_Mouth
    }
    public enum Answer {
    	Yes, No
    }
}
