/*
 * Holds the server's default_select flag, mapped by fastjson; isDefaultSelect treats exactly 1 as
 * true and any other value, including the field's default 0, as false.
 */
package com.selritix.jollychic.ui.account.address.book.model;

import com.alibaba.fastjson.annotation.JSONField;

public class DefaultAddressConfigModel {
	private int defaultSelect;

	public boolean isDefaultSelect() {
		return defaultSelect == 1;
	}

	@JSONField(name = "default_select")
	public int getDefaultSelect() {
		return defaultSelect;
	}

	@JSONField(name = "default_select")
	public void setDefaultSelect(int defaultSelect) {
		this.defaultSelect = defaultSelect;
	}
}
