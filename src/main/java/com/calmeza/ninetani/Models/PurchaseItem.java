/*
 * Plain holder for a purchasable item's title, description, price and id, set and read through
 * accessors with no validation.
 */
package com.calmeza.ninetani.Models;

public class PurchaseItem {

    private String Title;

    private String Description;

    /**
     * The price is kept as text, so any formatting or currency symbol stays as given and no
     * arithmetic happens here.
     */
    private String Price;

    private String Id;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        this.Description = description;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        this.Price = price;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }
}
