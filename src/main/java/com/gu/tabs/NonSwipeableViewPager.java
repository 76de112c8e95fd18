/*
 * Returning false from both touch hooks means the pager neither claims a drag from its children
 * nor handles one itself, so touch alone never changes the page.
 */
package com.gu.tabs;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that ignores swipes; only the action bar tabs move it, through setCurrentItem.
 */
public final class NonSwipeableViewPager extends ViewPager
{

	/**
	 * Layout inflation calls this two-argument constructor, so the class can be named in XML.
	 */
	public NonSwipeableViewPager(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event)
	{
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		return false;
	}
}
