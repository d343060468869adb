/*
 * Flat row that copies six shop fields and seven product fields into one object, so each good
 * carries its shop's data. The constructor takes thirteen values in field order. detail_link is
 * not among them and stays null until setDetail_link is called.
 */
package com.torlemex.daigou.models.remote.home;

/**
 * One good of a free-shipping zone, carrying its shop's fields (the first six).
 */
public class FreeGoodItem {
    private String id;
    private String name;
    private String image;
    private String formula_id;
    /**
     * var_a and var_b are stored but have no getters here.
     */
    private String var_a;
    private String var_b;
    private String goodId;
    private String title;
    private String sub_title;
    private String goodImage;
    private String promo_price;
    private String good_formula_id;
    private String current_price;
    private String detail_link;

    /**
     * Arguments are positional and all strings, so swapping two (for example title and sub_title,
     * or formula_id and good_formula_id) still compiles but stores the wrong value.
     */
    public FreeGoodItem(String id, String name, String image, String formula_id, String var_a, String var_b,
                        String goodId, String title, String sub_title, String goodImage, String promo_price,
                        String good_formula_id, String current_price) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.formula_id = formula_id;
        this.var_a = var_a;
        this.var_b = var_b;
        this.goodId = goodId;
        this.title = title;
        this.sub_title = sub_title;
        this.goodImage = goodImage;
        this.promo_price = promo_price;
        this.good_formula_id = good_formula_id;
        this.current_price = current_price;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getFormula_id() {
        return formula_id;
    }

    public String getGoodId() {
        return goodId;
    }

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getGoodImage() {
        return goodImage;
    }

    public String getPromo_price() {
        return promo_price;
    }

    public String getGood_formula_id() {
        return good_formula_id;
    }

    public String getCurrent_price() {
        return current_price;
    }

    public String getDetail_link() {
        return detail_link;
    }

    /**
     * The only setter. detail_link must be set after construction, or getDetail_link returns null.
     */
    public void setDetail_link(String detail_link) {
        this.detail_link = detail_link;
    }
}
