/*
 * Plain data holder for a menu entry: an icon resource id, display text and a car id string, with
 * getters and setters that do no validation.
 */
package com.android.bsch.lhproject.ui.pop;

public class MenuItem {
	private int icon;
	private String text;
	private String carId ;

	public MenuItem() {
	}
	public MenuItem(String text) {
		this.text = text;
	}
	public MenuItem(int icon, String text,String carId) {
		this.icon = icon;
		this.text = text;
		this.carId = carId;
	}
	public int getIcon() {
		return icon;
	}

	public String getCarId() {
		return carId;
	}

	public void setCarId(String carId) {
		this.carId = carId;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}	
}
