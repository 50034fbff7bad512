/*
 * Holds one field, the city name, which getName returns as is.
 */
package com.raldator.drivingtestbook.bean;

/**
 * One city of the list the splash screen saves from the "city" asset; the weather tab shows the
 * weather of the first one.
 */
public class CityResult {
    public String name;

    public String getName() {
        return name;
    }
}
