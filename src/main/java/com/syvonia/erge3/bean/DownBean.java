/*
 * Carries one row of the down table written by Logic.save: song order number, downloaded file path
 * and an integer visible flag.
 */
package com.syvonia.erge3.bean;

public class DownBean {
	private String ordernum, filepath;
	private int visible;

	public String getOrdernum() {
		return ordernum;
	}

	public void setOrdernum(String ordernum) {
		this.ordernum = ordernum;
	}

	public String getFilepath() {
		return filepath;
	}

	public void setFilepath(String filepath) {
		this.filepath = filepath;
	}

	public int getVisible() {
		return visible;
	}

	public void setVisible(int visible) {
		this.visible = visible;
	}
}
