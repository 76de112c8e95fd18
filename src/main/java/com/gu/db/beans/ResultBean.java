/*
 * Mutable holder for one result row. It is built empty and filled through setters: name and code,
 * title, subtitle, summary and extra text, a count, a rank, a ratio and a timestamp. No field is
 * derived from another, so callers must set rank and ratio themselves. Numbers that are never set
 * stay 0 and strings stay null.
 */
package com.gu.db.beans;

public final class ResultBean
{

	private String name;
	private String code;
	private String title;
	private String subtitle;
	private String summary;
	private String extra;
	private int count;
	private int rank;
	private double ratio;
	private long timestamp;

	public int getRank()
	{
		return rank;
	}

	public void setRatio(double ratio)
	{
		this.ratio = ratio;
	}

	public void setRank(int rank)
	{
		this.rank = rank;
	}

	public void setTimestamp(long timestamp)
	{
		this.timestamp = timestamp;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public int getCount()
	{
		return count;
	}

	public void setCount(int count)
	{
		this.count = count;
	}

	public void setCode(String code)
	{
		this.code = code;
	}

	public String getName()
	{
		return name;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public String getCode()
	{
		return code;
	}

	public void setSubtitle(String subtitle)
	{
		this.subtitle = subtitle;
	}

	public String getTitle()
	{
		return title;
	}

	public void setSummary(String summary)
	{
		this.summary = summary;
	}

	public String getSubtitle()
	{
		return subtitle;
	}

	public void setExtra(String extra)
	{
		this.extra = extra;
	}

	public String getSummary()
	{
		return summary;
	}

	public String getExtra()
	{
		return extra;
	}

	public long getTimestamp()
	{
		return timestamp;
	}

	public double getRatio()
	{
		return ratio;
	}

	public ResultBean()
	{
	}
}
