/*
 * Grade values one to three; source retention keeps the annotation out of class files.
 */
package com.valvaro.food.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Grade code constants
 */
@Retention(RetentionPolicy.SOURCE)
public @interface GradeCode {
    int gradeOne = 1;
    int gradeTwo = 2;
    int gradeThree = 3;
}
