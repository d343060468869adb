/*
 * Couples a list of FreightWay entries with one download_url string; both are null until set, and
 * getList returns the stored list itself.
 */
package com.torlemex.daigou.models.remote.freight;

import java.io.Serializable;
import java.util.List;

public class Freight implements Serializable {
	private List<FreightWay> list;
	private String download_url;

	public List<FreightWay> getList() {
		return list;
	}

	public void setList(List<FreightWay> list) {
		this.list = list;
	}

	public String getDownload_url() {
		return download_url;
	}

	public void setDownload_url(String download_url) {
		this.download_url = download_url;
	}
}
