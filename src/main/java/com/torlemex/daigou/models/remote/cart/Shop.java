/*
 * Holds one seller's group of cart goods as read from JSON. Gson fills shopName from the
 * seller_name key and mGoods from item_list, while item_total, total_price and shipping_fee match
 * by their own field names. The totals are read back as stored, and nothing here adds up the
 * goods.
 */
package com.torlemex.daigou.models.remote.cart;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Shop implements Serializable {
	@SerializedName(value = "seller_name")
	private String shopName;
	/**
	 * Selection flag that starts false on each new Shop; no annotation renames it.
	 */
	boolean isChose = false;
	@SerializedName(value = "item_list")
	List<Good> mGoods ;

	private int item_total;
	double total_price;
	double shipping_fee;

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public boolean isChose() {
		return isChose;
	}

	public void setChose(boolean chose) {
		isChose = chose;
	}

	public List<Good> getGoods() {
		return mGoods;
	}

	public void setGoods(List<Good> goods) {
		mGoods = goods;
	}

	public int getItem_total() {
		return item_total;
	}

	public void setItem_total(int item_total) {
		this.item_total = item_total;
	}

	public double getTotal_price() {
		return total_price;
	}

	public void setTotal_price(double total_price) {
		this.total_price = total_price;
	}

	public double getShipping_fee() {
		return shipping_fee;
	}

	public void setShipping_fee(double shipping_fee) {
		this.shipping_fee = shipping_fee;
	}
}
