/*
 * Carries one centre's details, with the voter's when present, between screens through Android's
 * Parcel mechanism. writeToParcel emits the seventeen fields in a fixed sequence. The Parcel
 * constructor passes its reads straight into the field constructor in that same sequence. Adding a
 * field to one list and not the other therefore shifts every later value. All fields are public
 * and mutable, and nothing checks that the flags stay 0 or 1.
 */
package com.gu.db.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One centre, and the voter when a CPR search found it, handed to CentreInformationActivity as the
 * "centreInformation" extra. The eligibility flags are 1 where that election takes place for this
 * centre (or voter), 0 where it does not; the original flags are the centre's own before a CPR
 * search cleared them.
 */
public final class CentreInfoParcelBean implements Parcelable
{

	/**
	 * Android's Parcelable machinery finds this field by its exact name and public static access
	 * when it rebuilds the extra, so it cannot be renamed or hidden.
	 */
	public static final Parcelable.Creator CREATOR = new CentreInfoParcelBeanCreator();

	public String centreName;
	public String address;
	public int governorateId;
	public int circleId;
	public double latitude;
	public double longitude;
	public int centreType;
	public String cprNumber;
	public String voterName;
	public int publicCentreId;
	public String constituencyArabic;
	public String constituencyEnglish;
	public int municipalEligibility;
	public int parliamentaryEligibility;
	/**
	 * 1 for a block number search, 0 otherwise.
	 */
	public int searchType;
	public int originalMunicipalEligibility;
	public int originalParliamentaryEligibility;

	/**
	 * Arguments are positional and neighbours often share a type (two doubles, runs of ints and
	 * Strings), so a swapped pair such as latitude and longitude compiles and is stored silently.
	 */
	public CentreInfoParcelBean(String centreName, String address, int governorateId, int circleId, double latitude, double longitude, int centreType, String cprNumber,
			String voterName, int publicCentreId, String constituencyArabic, String constituencyEnglish, int municipalEligibility, int parliamentaryEligibility,
			int searchType, int originalMunicipalEligibility, int originalParliamentaryEligibility)
	{
		this.centreName = centreName;
		this.address = address;
		this.governorateId = governorateId;
		this.circleId = circleId;
		this.latitude = latitude;
		this.longitude = longitude;
		this.centreType = centreType;
		this.cprNumber = cprNumber;
		this.voterName = voterName;
		this.publicCentreId = publicCentreId;
		this.constituencyArabic = constituencyArabic;
		this.constituencyEnglish = constituencyEnglish;
		this.municipalEligibility = municipalEligibility;
		this.parliamentaryEligibility = parliamentaryEligibility;
		this.searchType = searchType;
		this.originalMunicipalEligibility = originalMunicipalEligibility;
		this.originalParliamentaryEligibility = originalParliamentaryEligibility;
	}

	/**
	 * Reads the fields in the order writeToParcel writes them.
	 */
	public CentreInfoParcelBean(Parcel in)
	{
		// Java evaluates arguments left to right, which is what makes these reads happen in the
		// written order; a String written as null reads back as null.
		this(in.readString(), in.readString(), in.readInt(), in.readInt(), in.readDouble(), in.readDouble(), in.readInt(), in.readString(), in.readString(), in.readInt(),
				in.readString(), in.readString(), in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt());
	}

	public int describeContents()
	{
		return 0;
	}

	public void writeToParcel(Parcel out, int flags)
	{
		out.writeString(centreName);
		out.writeString(address);
		out.writeInt(governorateId);
		out.writeInt(circleId);
		out.writeDouble(latitude);
		out.writeDouble(longitude);
		out.writeInt(centreType);
		out.writeString(cprNumber);
		out.writeString(voterName);
		out.writeInt(publicCentreId);
		out.writeString(constituencyArabic);
		out.writeString(constituencyEnglish);
		out.writeInt(municipalEligibility);
		out.writeInt(parliamentaryEligibility);
		out.writeInt(searchType);
		out.writeInt(originalMunicipalEligibility);
		out.writeInt(originalParliamentaryEligibility);
	}

	/**
	 * Leaves out both constituency names and both original flags, so two beans that differ only
	 * there print the same.
	 */
	public String toString()
	{
		return "CentreInfo [centreName=" + centreName + ", address=" + address + ", governorateId=" + governorateId + ", circleId=" + circleId + ", latitude=" + latitude
				+ ", longitude=" + longitude + ", centreType=" + centreType + ", cprNumber=" + cprNumber + ", voterName=" + voterName + ", publicCentreId=" + publicCentreId
				+ ", mun=" + municipalEligibility + ", par=" + parliamentaryEligibility + ", searchType=" + searchType + "]";
	}
}
