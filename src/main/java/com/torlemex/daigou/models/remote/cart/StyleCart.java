/*
 * Bundles three lists for a cart view: featured_recommend holds Zoom entries, while featured_list
 * and list both hold Shop groups. Each list stays null until it is set, and the getters return the
 * stored list rather than a copy.
 */
package com.torlemex.daigou.models.remote.cart;

import java.io.Serializable;
import java.util.List;

public class StyleCart implements Serializable{
	List<Zoom> featured_recommend;
	List<Shop> featured_list;
	List<Shop> list;
	public List<Zoom> getFeatured_recommend() {
		return featured_recommend;
	}
	public void setFeatured_recommend(List<Zoom> featured_recommend) {
		this.featured_recommend = featured_recommend;
	}
	public List<Shop> getFeatured_list() {
		return featured_list;
	}
	public void setFeatured_list(List<Shop> featured_list) {
		this.featured_list = featured_list;
	}
	public List<Shop> getList() {
		return list;
	}
	public void setList(List<Shop> list) {
		this.list = list;
	}
}
