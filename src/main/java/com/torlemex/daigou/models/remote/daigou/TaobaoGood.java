/*
 * Holds one good's link, count, photo link, remark, price and name, each as a String. An instance
 * can be built empty and filled by setters, or filled at once by the six-argument constructor.
 * toString prints every field in a fixed order.
 */
package com.torlemex.daigou.models.remote.daigou;

import java.io.Serializable;

public class TaobaoGood implements Serializable{

    private String goodUrl;
    private String goodNum;
    private String photoUrl;
    private String remark;
    private String price;
    private String name;

    /**
     * Leaves all six fields null until setters run.
     */
    public TaobaoGood() {

    }

    public String getGoodUrl() {
        return goodUrl;
    }

    public void setGoodUrl(String goodUrl) {
        this.goodUrl = goodUrl;
    }

    public String getGoodNum() {
        return goodNum;
    }

    public void setGoodNum(String goodNum) {
        this.goodNum = goodNum;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The arguments follow the order url, num, photoUrl, remark, price, name. Since all of them
     * are Strings, a swapped pair still compiles.
     */
    public TaobaoGood(String goodUrl, String goodNum, String photoUrl, String remark, String price,
			String name) {
		super();
		this.goodUrl = goodUrl;
		this.goodNum = goodNum;
		this.photoUrl = photoUrl;
		this.remark = remark;
		this.price = price;
		this.name = name;
	}

	/**
	 * Null fields print as null inside the quotes; for example, an unset name gives name='null'.
	 */
	@Override
	public String toString() {
		return "TaobaoGood{goodUrl='" + goodUrl + "', goodNum='" + goodNum
				+ "', photoUrl='" + photoUrl + "', remark='" + remark + "', price='"
				+ price + "', name='" + name + "'}";
	}
}
