/*
 * Holds one freight option as thirty-four String fields, each with a plain getter and setter and
 * no checks. Weights, prices, limits, flags and sort keys therefore all arrive as text that
 * callers must parse or compare as strings. The class computes nothing, leaving fees, limits and
 * ordering to whatever reads these values. Every field stays null until its setter runs.
 */
package com.torlemex.daigou.models.remote.freight;

import java.io.Serializable;

public class FreightWay implements Serializable {
	/**
	 * d_id is text like every other field here, so comparing ids needs equals rather than ==.
	 */
	private String d_id;
	private String d_c_name;
	private String d_en_name;
	private String d_shipping_method;
	/**
	 * The d_start_ trio pairs a weight with two prices; none of them is parsed or checked here, so
	 * an empty or non-numeric value passes through unchanged.
	 */
	private String d_start_weight;
	private String d_start_price;
	private String d_start_gte_price;
	/**
	 * The d_continue_ trio mirrors the d_start_ trio field for field, and this class never
	 * combines the two.
	 */
	private String d_continue_weight;
	private String d_continue_price;
	private String d_continue_gte_price;
	private String d_url;
	/**
	 * d_addtime is kept as raw text with no date parsing.
	 */
	private String d_addtime;
	private String d_parent_id;
	private String d_serve;
	/**
	 * volumeweight and weight are separate Strings; nothing here picks between them or checks that
	 * either is numeric.
	 */
	private String volumeweight;
	private String d_status;
	private String weight;
	private String distribution_cycle;
	private String distribution_desc;
	/**
	 * limited_min, limited_max and limited_base are stored independently, so nothing keeps min
	 * from exceeding max.
	 */
	private String limited_min;
	private String limited_max;
	private String limited_base;
	/**
	 * sort_num here and sort further down are two distinct fields, and neither orders anything
	 * inside this class.
	 */
	private String sort_num;
	private String special;
	private String classes;

	/**
	 * The accessors for the fields from here down come after those of the earlier block, except
	 * is_recommend, whose getter sits between getDistribution_desc and getLimited_min.
	 */
	private String d_short_name;
	private String tese_text;
	private String tese_title;
	/**
	 * is_prior, is_recommend and is_hot are Strings rather than booleans, so any test on them must
	 * compare text.
	 */
	private String is_prior;
	private String sort;
	private String is_recommend;
	private String is_hot;
	private String limit_offer;
	private String max_weight;

	/**
	 * Accessors only copy references; a setter given null stores null, and the matching getter
	 * returns it.
	 */
	public String getD_id() {
		return d_id;
	}

	public void setD_id(String d_id) {
		this.d_id = d_id;
	}

	public String getD_c_name() {
		return d_c_name;
	}

	public void setD_c_name(String d_c_name) {
		this.d_c_name = d_c_name;
	}

	public String getD_en_name() {
		return d_en_name;
	}

	public void setD_en_name(String d_en_name) {
		this.d_en_name = d_en_name;
	}

	public String getD_shipping_method() {
		return d_shipping_method;
	}

	public void setD_shipping_method(String d_shipping_method) {
		this.d_shipping_method = d_shipping_method;
	}

	public String getD_start_weight() {
		return d_start_weight;
	}

	public void setD_start_weight(String d_start_weight) {
		this.d_start_weight = d_start_weight;
	}

	public String getD_start_price() {
		return d_start_price;
	}

	public void setD_start_price(String d_start_price) {
		this.d_start_price = d_start_price;
	}

	public String getD_start_gte_price() {
		return d_start_gte_price;
	}

	public void setD_start_gte_price(String d_start_gte_price) {
		this.d_start_gte_price = d_start_gte_price;
	}

	public String getD_continue_weight() {
		return d_continue_weight;
	}

	public void setD_continue_weight(String d_continue_weight) {
		this.d_continue_weight = d_continue_weight;
	}

	public String getD_continue_price() {
		return d_continue_price;
	}

	public void setD_continue_price(String d_continue_price) {
		this.d_continue_price = d_continue_price;
	}

	public String getD_continue_gte_price() {
		return d_continue_gte_price;
	}

	public void setD_continue_gte_price(String d_continue_gte_price) {
		this.d_continue_gte_price = d_continue_gte_price;
	}

	public String getD_url() {
		return d_url;
	}

	public void setD_url(String d_url) {
		this.d_url = d_url;
	}

	public String getD_addtime() {
		return d_addtime;
	}

	public void setD_addtime(String d_addtime) {
		this.d_addtime = d_addtime;
	}

	public String getD_parent_id() {
		return d_parent_id;
	}

	public void setD_parent_id(String d_parent_id) {
		this.d_parent_id = d_parent_id;
	}

	public String getD_serve() {
		return d_serve;
	}

	public void setD_serve(String d_serve) {
		this.d_serve = d_serve;
	}

	public String getVolumeweight() {
		return volumeweight;
	}

	public void setVolumeweight(String volumeweight) {
		this.volumeweight = volumeweight;
	}

	public String getD_status() {
		return d_status;
	}

	public void setD_status(String d_status) {
		this.d_status = d_status;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public String getDistribution_cycle() {
		return distribution_cycle;
	}

	public void setDistribution_cycle(String distribution_cycle) {
		this.distribution_cycle = distribution_cycle;
	}

	public String getDistribution_desc() {
		return distribution_desc;
	}

	public void setDistribution_desc(String distribution_desc) {
		this.distribution_desc = distribution_desc;
	}

	public String getIs_recommend() {
		return is_recommend;
	}

	public void setIs_recommend(String is_recommend) {
		this.is_recommend = is_recommend;
	}

	public String getLimited_min() {
		return limited_min;
	}

	public void setLimited_min(String limited_min) {
		this.limited_min = limited_min;
	}

	public String getLimited_max() {
		return limited_max;
	}

	public void setLimited_max(String limited_max) {
		this.limited_max = limited_max;
	}

	public String getLimited_base() {
		return limited_base;
	}

	public void setLimited_base(String limited_base) {
		this.limited_base = limited_base;
	}

	public String getSort_num() {
		return sort_num;
	}

	public void setSort_num(String sort_num) {
		this.sort_num = sort_num;
	}

	public String getSpecial() {
		return special;
	}

	public void setSpecial(String special) {
		this.special = special;
	}

	public String getClasses() {
		return classes;
	}

	public void setClasses(String classes) {
		this.classes = classes;
	}

	public String getD_short_name() {
		return d_short_name;
	}

	public void setD_short_name(String d_short_name) {
		this.d_short_name = d_short_name;
	}

	public String getIs_prior() {
		return is_prior;
	}

	public void setIs_prior(String is_prior) {
		this.is_prior = is_prior;
	}

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public String getIs_hot() {
		return is_hot;
	}

	public void setIs_hot(String is_hot) {
		this.is_hot = is_hot;
	}

	public String getLimit_offer() {
		return limit_offer;
	}

	public void setLimit_offer(String limit_offer) {
		this.limit_offer = limit_offer;
	}

	public String getMax_weight() {
		return max_weight;
	}

	public void setMax_weight(String max_weight) {
		this.max_weight = max_weight;
	}

	public String getTese_title() {
		return tese_title;
	}

	public void setTese_title(String tese_title) {
		this.tese_title = tese_title;
	}

	public String getTese_text() {
		return tese_text;
	}

	public void setTese_text(String tese_text) {
		this.tese_text = tese_text;
	}
}
