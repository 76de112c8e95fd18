/*
 * Holds one integer count, taken from the constructor's value argument.
 */
package com.gu.db.beans;

public final class CountBean
{

	private int value;

	public CountBean(int id, int value, int referenceID, int types)
	{
		this.value = value;
	}

	public int getValue()
	{
		return value;
	}
}
