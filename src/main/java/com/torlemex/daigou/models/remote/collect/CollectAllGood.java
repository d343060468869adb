/*
 * Pairs the saved goods list with its tag list; both are null until set, and the getters hand back
 * the stored lists themselves.
 */
package com.torlemex.daigou.models.remote.collect;

import java.io.Serializable;
import java.util.List;

public class CollectAllGood implements Serializable {
	private List<CollectGood> list;
	private List<CollectTag> tags;

	public List<CollectGood> getList() {
		return list;
	}

	public void setList(List<CollectGood> list) {
		this.list = list;
	}

	public List<CollectTag> getTags() {
		return tags;
	}

	public void setTags(List<CollectTag> tags) {
		this.tags = tags;
	}
}
