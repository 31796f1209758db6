/*
 * Three string values: before a message, after it, or no message.
 */
package com.valvaro.food.constants;

public @interface MessagePosition {
    String beforeMsg = "before_msg";
    String afterMsg = "after_msg";
    String noMsg = "no_msg";
}
