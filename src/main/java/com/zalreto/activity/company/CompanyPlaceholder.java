/*
 * Declares an empty public class with no fields or methods.
 */
package com.zalreto.activity.company;

public class CompanyPlaceholder {
}
