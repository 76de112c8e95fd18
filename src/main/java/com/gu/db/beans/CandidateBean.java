/*
 * Holds one candidate's row: cpr, Arabic and English names and details, list name, extra text,
 * vote count, a type code, a timestamp and a downloaded flag. CandidateAdapter and
 * CandidateImageCallback read the flag to decide whether the candidate's cached photo must be
 * dropped and fetched again. listName, detailsAr, detailsEn and extra have no setters, so only the
 * full constructor fills them; the no-arg constructor plus setters leaves them null.
 */
package com.gu.db.beans;

public final class CandidateBean
{

	private int type;
	private String cpr;
	private String nameAr;
	private String nameEn;
	private String listName;
	/**
	 * 0 makes CandidateAdapter evict the cached photo before binding; 1 lets the cached copy be
	 * reused.
	 */
	private int downloaded;
	private String detailsAr;
	private String detailsEn;
	private String extra;
	private int votes;
	private long timestamp;

	public CandidateBean()
	{
	}

	public long getTimestamp()
	{
		return timestamp;
	}

	public void setType(int type)
	{
		this.type = type;
	}

	public void setTimestamp(long timestamp)
	{
		this.timestamp = timestamp;
	}

	public void setCpr(String cpr)
	{
		this.cpr = cpr;
	}

	public int getType()
	{
		return type;
	}

	public void setVotes(int votes)
	{
		this.votes = votes;
	}

	public void setNameAr(String nameAr)
	{
		this.nameAr = nameAr;
	}

	public String getCpr()
	{
		return cpr;
	}

	/**
	 * Sets downloaded to 1, after which CandidateAdapter stops evicting the photo and
	 * CandidateImageCallback stops recording the download.
	 */
	public void markDownloaded(int d)
	{
		downloaded = 1;
	}

	public void setNameEn(String nameEn)
	{
		this.nameEn = nameEn;
	}

	public String getNameAr()
	{
		return nameAr;
	}

	public String getNameEn()
	{
		return nameEn;
	}

	public String getListName()
	{
		return listName;
	}

	public String getDetailsAr()
	{
		return detailsAr;
	}

	public String getDetailsEn()
	{
		return detailsEn;
	}

	public String getExtra()
	{
		return extra;
	}

	public int getVotes()
	{
		return votes;
	}

	public int getDownloaded()
	{
		return downloaded;
	}

	/**
	 * Fills every field except timestamp, which stays 0 until setTimestamp is called.
	 */
	public CandidateBean(int id, int type, String code, String cpr, String nameAr, String nameEn, String listName, String detailsAr, String detailsEn, String extra, int listId,
			int listVotes, int votes, int downloaded)
	{
		this.type = type;
		this.cpr = cpr;
		this.nameAr = nameAr;
		this.nameEn = nameEn;
		this.listName = listName;
		this.detailsAr = detailsAr;
		this.detailsEn = detailsEn;
		this.extra = extra;
		this.votes = votes;
		this.downloaded = downloaded;
	}
}
