/*
 * Three int choice values, one to three, implicitly public static final.
 */
package com.valvaro.food.constants;

/**
 * Constants for choice
 */
public @interface ChoiceCode {
    int choiceOne = 1;
    int choiceTwo = 2;
    int choiceThree = 3;
}
