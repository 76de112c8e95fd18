/*
 * Lists the polling centres of one tab. onActivityCreated restores tabIndex, loads the circuits
 * from ElectionDb and builds a title array parallel to the centres list. Both are handed to
 * CentreAdapter, and a click listener routes taps back to openCentre. openCentre copies the tapped
 * centre into a CentreInfoParcelBean and starts CentreInformationActivity with it as an extra.
 */
package com.gu.tabs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockFragment;
import com.gu.db.beans.CentreBean;
import com.gu.db.beans.CentreInfoParcelBean;
import com.gu.db.dao.ElectionDb;
import com.gu.elections.main.R;
import com.gu.support.AppLog;
import com.gu.support.Strings;
import com.jeremyfeinstein.slidingmenu.example.CentreInformationActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CentreListFragment extends SherlockFragment
{

	/**
	 * Starts empty, so a null query result leaves the list with no rows.
	 */
	private ArrayList centres;
	private CentreAdapter adapter;
	private ListView centreList;
	/**
	 * Sent to ElectionDb.getCircuits and saved under "tabIndex" so a recreated tab loads the same
	 * circuits.
	 */
	private int tabIndex;

	public CentreListFragment()
	{
		this(1);
	}

	public CentreListFragment(int index)
	{
		centres = new ArrayList();
		adapter = null;
		tabIndex = 1;
		tabIndex = index;
	}

	/**
	 * Copies the English description and location when Strings.language is 2, and the Arabic ones
	 * otherwise. Coordinates are parsed from text, so a centre with non-numeric lat or lon throws
	 * here before the activity starts.
	 */
	public void openCentre(int position)
	{
		CentreBean centre = (CentreBean)centres.get(position);
		Intent intent = new Intent(getActivity(), CentreInformationActivity.class);
		CentreInfoParcelBean bean;
		if(Strings.language == 2)
			bean = new CentreInfoParcelBean(centre.getDescriptionEn(), centre.getLocationDescriptionEn(), centre.getGovId(), centre.getCircuitId(), Double.valueOf(centre.getLat()).doubleValue(), Double.valueOf(centre.getLon()).doubleValue(), centre.getType(), "", "", centre.getId(), centre.getArabicName(), centre.getEnglishName(), centre.getBallotCount(), centre.getVoterCount(), 0, centre.getBallotCount(), centre.getVoterCount());
		else
			bean = new CentreInfoParcelBean(centre.getDescription(), centre.getLocation(), centre.getGovId(), centre.getCircuitId(), Double.valueOf(centre.getLat()).doubleValue(), Double.valueOf(centre.getLon()).doubleValue(), centre.getType(), "", "", centre.getId(), centre.getArabicName(), centre.getEnglishName(), centre.getBallotCount(), centre.getVoterCount(), 0, centre.getBallotCount(), centre.getVoterCount());
		// The activity is started with the bean stored under the key "centreInformation".
		intent.putExtra("centreInformation", bean);
		startActivity(intent);
	}

	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		if(savedInstanceState != null)
			tabIndex = savedInstanceState.getInt("tabIndex");
		List loaded = ElectionDb.getCircuits(getActivity(), 1, tabIndex);
		if(loaded != null)
		{
			AppLog.info((new StringBuilder("00-Hello we r here and have ")).append(loaded.size()).toString());
			AppLog.info((new StringBuilder("Cap Intent Passed Index is ")).append(tabIndex).toString());
			// The DAO result must be an ArrayList, or this cast throws ClassCastException.
			centres = (ArrayList) loaded;
		}
		// centreNames[i] is the title for centres.get(i). CentreAdapter takes its row count from
		// centreNames and its data from centres, so both must keep the same length and order.
		String centreNames[] = new String[centres.size()];
		int i = 0;
		CentreBean centre;
		// i advances with the iterator, so centreNames[i] stays aligned with centres.get(i).
		for(Iterator iterator = centres.iterator(); iterator.hasNext(); i++)
		{
			centre = (CentreBean)iterator.next();
			if(Strings.language == 2)
				centreNames[i] = centre.getDescriptionEn();
			else
				centreNames[i] = centre.getDescription();
		}

		adapter = new CentreAdapter(getActivity(), centreNames, centres);
		// getView is non-null here because onCreateView has already returned the inflated layout.
		centreList = (ListView)getView().findViewById(R.id.capitalList);
		centreList.setAdapter(adapter);
		centreList.setOnItemClickListener(new CentreItemClickListener(this));
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.capitaltabfragment, container, false);
		return view;
	}

	/**
	 * Saves tabIndex, which onActivityCreated reads back before querying.
	 */
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putInt("tabIndex", tabIndex);
		super.setUserVisibleHint(true);
	}

	public void setUserVisibleHint(boolean visible)
	{
		super.setUserVisibleHint(visible);
	}

}
