/*
 * Three int levels starting at zero; no retention is set, so CLASS applies.
 */
package com.valvaro.food.constants;

public @interface LevelCode {
    int levelZero = 0;
    int levelOne = 1;
    int levelTwo = 2;
}
