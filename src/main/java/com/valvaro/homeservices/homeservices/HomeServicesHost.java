package com.valvaro.homeservices.homeservices;

/**
 * The activity that hosts the home services list; it is told which category the user picked.
 */
public interface HomeServicesHost {

    void onCategorySelected(int position);
}
