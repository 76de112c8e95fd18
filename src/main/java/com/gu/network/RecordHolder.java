/*
 * Holds a title, a name and a boxed Integer number, each set and read through its own accessor;
 * all three start as null.
 */
package com.gu.network;

/**Object for storing a title, a name and a number**/
public final class RecordHolder {
	private Integer number;
	private String name;
	private String title;


	public final String getName() {
		return name;
	}
	public final void setNumber(Integer number) {
		this.number = number;
	}

	public final void setName(String name) {
		this.name = name;
	}
	public final String getTitle() {
		return title;
	}
	public final void setTitle(String title) {
		this.title = title;
	}

	public final Integer getNumber() {
		return number;
	}



}
