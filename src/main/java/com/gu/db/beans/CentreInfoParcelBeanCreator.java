/*
 * Parcelable.Creator that rebuilds a CentreInfoParcelBean from a Parcel and allocates typed arrays
 * of it, so the bean can travel in an Intent extra.
 */
package com.gu.db.beans;

import android.os.Parcel;
import android.os.Parcelable;

final class CentreInfoParcelBeanCreator implements android.os.Parcelable.Creator
{

	CentreInfoParcelBeanCreator()
	{
	}

	public final Object createFromParcel(Parcel parcel)
	{
		return new CentreInfoParcelBean(parcel);
	}

	public final Object[] newArray(int size)
	{
		return new CentreInfoParcelBean[size];
	}
}
