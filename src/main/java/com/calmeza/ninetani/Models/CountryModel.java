package com.calmeza.ninetani.Models;

/**
 * Pairs a country's display name with a URL for its image.
 */
public class CountryModel {


    public String imageUrl;
    public String countryName;
}
