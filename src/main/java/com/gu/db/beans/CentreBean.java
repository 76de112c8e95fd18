/*
 * Describes one polling centre as listed in a centre tab: governorate and circuit ids, Arabic and
 * English description and location, address, block, a type code, coordinates kept as text,
 * constituency names, and ballot and voter counts. All fields are set by the constructor, and the
 * two clear methods are the only later changes. CentreAdapter chooses the row title and image from
 * the type and language, and CentreListFragment copies these values into a parcel when a centre is
 * opened.
 */
package com.gu.db.beans;

public final class CentreBean
{

	private int id;
	private int govId;
	private int circuitId;
	private String description;
	private String descriptionEn;
	private String location;
	private String locationDescriptionEn;
	private String address;
	private String block;
	/**
	 * CentreAdapter prefixes the title with the constituency name for type 1 and looks up the
	 * image by id for type 2.
	 */
	private int type;
	/**
	 * Stored as text; CentreListFragment.openCentre parses lat and lon with Double.valueOf, which
	 * throws NumberFormatException on non-numeric text and NullPointerException on null.
	 */
	private String lat;
	private String lon;
	private String arabicName;
	private String englishName;
	private int ballotCount;
	private int voterCount;

	public String getArabicName()
	{
		return arabicName;
	}

	/**
	 * Sets ballotCount to 0, which openCentre then copies into the parcel bean.
	 */
	public void clearBallotCount(int i)
	{
		ballotCount = 0;
	}

	public String getEnglishName()
	{
		return englishName;
	}

	public void clearVoterCount(int i)
	{
		voterCount = 0;
	}

	public int getBallotCount()
	{
		return ballotCount;
	}

	public int getVoterCount()
	{
		return voterCount;
	}

	public CentreBean(int id, int govId, int circuitId, String description, String descriptionEn, String location, String locationDescriptionEn, String address, String block, int type,
			String lat, String lon, String arabicName, String englishName, int ballotCount, int voterCount)
	{
		this.id = id;
		this.govId = govId;
		this.circuitId = circuitId;
		this.description = description;
		this.descriptionEn = descriptionEn;
		this.location = location;
		this.locationDescriptionEn = locationDescriptionEn;
		this.address = address;
		this.block = block;
		this.type = type;
		this.lat = lat;
		this.lon = lon;
		this.arabicName = arabicName;
		this.englishName = englishName;
		this.ballotCount = ballotCount;
		this.voterCount = voterCount;
	}

	public int getGovId()
	{
		return govId;
	}

	public int getId()
	{
		return id;
	}

	public int getCircuitId()
	{
		return circuitId;
	}

	public String getDescription()
	{
		return description;
	}

	public String getDescriptionEn()
	{
		return descriptionEn;
	}

	public String getLocation()
	{
		return location;
	}

	public String getLocationDescriptionEn()
	{
		return locationDescriptionEn;
	}

	public int getType()
	{
		return type;
	}

	public String getLat()
	{
		return lat;
	}

	public String getLon()
	{
		return lon;
	}

	/**
	 * Includes ids, descriptions, location, address, block, type and coordinates, but not the
	 * names or counts.
	 */
	public String toString()
	{
		return "Centres [ID=" + id + ", GovID=" + govId + ", CircuitID=" + circuitId + ", Description=" + description + ", DescriptionEN=" + descriptionEn + ", Location=" + location
				+ ", LocationDescriptionEN=" + locationDescriptionEn + ", Address=" + address + ", Block=" + block + ", type=" + type + ", Lat=" + lat + ", Lon=" + lon + "]";
	}
}
