package com.calmeza.ninetani.Models;

/**
 * Holds a language entry as a title paired with a language name.
 */
public class LanguageModel {


    public String title;
    public String langName;
}
