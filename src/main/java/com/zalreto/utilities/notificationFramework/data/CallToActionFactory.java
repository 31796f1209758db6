/*
 * Creates a fresh CallToAction through one static factory method.
 */
package com.zalreto.utilities.notificationFramework.data;

public class CallToActionFactory {

    public static CallToAction createCallToAction() {
        return new CallToAction();
    }

}
