/*
 * Groups a FAQ section title with its list of question-answer entries.
 */
package com.calmeza.ninetani.Faqs;

import java.util.ArrayList;

public class FaqParentModel {

    public String document;
    public ArrayList<FaqDataModel> arrayList;

}
