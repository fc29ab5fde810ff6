/*
 * One FAQ question and answer, with isshown controlling whether the answer is expanded.
 */
package com.calmeza.ninetani.Faqs;

public class FaqDataModel {

    public String key;
    public String value;
    public Boolean isshown;

}
