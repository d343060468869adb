/*
 * Describes one saved good. Eight col_ fields carry its id, name, price, link, source, image path,
 * tag and time, all as text, so any numeric or date use needs parsing by the caller. Two booleans,
 * isSelect and isEdit, sit beside them and start false.
 */
package com.torlemex.daigou.models.remote.collect;

import java.io.Serializable;

public class CollectGood implements Serializable {
	private String col_id;
	private String col_productName;
	private String col_price;
	private String col_url;
	private String col_productFrom;
	private String col_imagePath;
	private String col_tag;
	private String col_time;
	/**
	 * These two flags lack the col_ prefix, and in this class they change only through setSelect
	 * and setEdit.
	 */
	private boolean isSelect;
	private boolean isEdit;

	/**
	 * The only constructor sets nothing, so each String stays null and both flags stay false.
	 */
	public CollectGood() {
	}

	public String getCol_id() {
		return col_id;
	}

	public void setCol_id(String col_id) {
		this.col_id = col_id;
	}

	public String getCol_productName() {
		return col_productName;
	}

	public void setCol_productName(String col_productName) {
		this.col_productName = col_productName;
	}

	public String getCol_price() {
		return col_price;
	}

	public void setCol_price(String col_price) {
		this.col_price = col_price;
	}

	public String getCol_url() {
		return col_url;
	}

	public void setCol_url(String col_url) {
		this.col_url = col_url;
	}

	public String getCol_productFrom() {
		return col_productFrom;
	}

	public void setCol_productFrom(String col_productFrom) {
		this.col_productFrom = col_productFrom;
	}

	public String getCol_imagePath() {
		return col_imagePath;
	}

	public void setCol_imagePath(String col_imagePath) {
		this.col_imagePath = col_imagePath;
	}

	public String getCol_tag() {
		return col_tag;
	}

	public void setCol_tag(String col_tag) {
		this.col_tag = col_tag;
	}

	public String getCol_time() {
		return col_time;
	}

	public void setCol_time(String col_time) {
		this.col_time = col_time;
	}

	public boolean isSelect() {
		return isSelect;
	}

	public void setSelect(boolean select) {
		isSelect = select;
	}

	public boolean isEdit() {
		return isEdit;
	}

	public void setEdit(boolean edit) {
		isEdit = edit;
	}
}
