package com.valvaro.bus.listeners;

/**
 * Told when the city name shown by a bus screen changes.
 */
public interface CityNameCallback {
    void onCityNameChanged(String cityName);
}
