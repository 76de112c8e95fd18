/*
 * Shows one tab's candidates. onActivityCreated restores tabIndex, loads candidates for the
 * current electionType from ElectionDb and wraps candidateItems in a CandidateAdapter. It also
 * labels the two radio buttons and wires ElectionTypeListener and the item-click listener. The
 * election type listener changes electionType and calls loadCandidates again. Because
 * loadCandidates appends to candidateItems, every caller must empty that list first, either
 * directly or through adapter.clear.
 */
package com.gu.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.actionbarsherlock.app.SherlockFragment;
import com.gu.db.beans.CandidateBean;
import com.gu.db.dao.ElectionDb;
import com.gu.elections.main.R;
import com.gu.support.AppLog;
import com.gu.support.Strings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CandidateListFragment extends SherlockFragment
{

	private ArrayList candidates;
	/**
	 * Backs the adapter; rows reach the screen only through this list.
	 */
	private ArrayList candidateItems;
	/**
	 * 1 selects the type-1 query in loadCandidates and any other value selects the type-2 query;
	 * ElectionTypeListener sets 1 or 2.
	 */
	int electionType;
	CandidateAdapter adapter;
	private ListView candidateList;
	/**
	 * Passed to the ElectionDb queries and kept across recreation through the "tabIndex" bundle
	 * key.
	 */
	int tabIndex;

	public CandidateListFragment()
	{
		this(0, 0);
	}

	public CandidateListFragment(int index, int caller)
	{
		candidates = new ArrayList();
		candidateItems = new ArrayList();
		adapter = null;
		electionType = 1;
		tabIndex = index;
	}

	/**
	 * When the query returns null, both lists stay as they were. Otherwise every loaded bean is
	 * appended to candidateItems. The list view shows the change only after notifyDataSetChanged.
	 */
	public void loadCandidates()
	{
		List loaded;
		if(electionType == 1)
			loaded = ElectionDb.getType1Candidates(getActivity(), tabIndex);
		else
			loaded = ElectionDb.getType2Candidates(getActivity(), tabIndex);
		if(loaded != null)
		{
			AppLog.info((new StringBuilder("00-Hello we r here and have ")).append(loaded.size()).toString());
			// The DAO result must be an ArrayList, or this cast throws ClassCastException.
			candidates = (ArrayList) loaded;
			for(Iterator iterator = candidates.iterator(); iterator.hasNext(); candidateItems.add((CandidateBean) iterator.next()))
				;
		}
	}

	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		if(savedInstanceState != null)
			tabIndex = savedInstanceState.getInt("tabIndex");
		// A rebuilt view loads again, so the rows of the last load go first.
		candidateItems.clear();
		loadCandidates();
		candidates.size();
		// getView is non-null here because onCreateView has already returned the inflated layout.
		RadioGroup group = (RadioGroup) getView().findViewById(R.id.RadioGroup01);
		RadioButton parButton = (RadioButton) getView().findViewById(R.id.RadioButton_Par);
		RadioButton munButton = (RadioButton) getView().findViewById(R.id.RadioButton_Mun);
		parButton.setText(Strings.getString("ParliamentryCandidates"));
		munButton.setText(Strings.getString("MunicipalCandidates"));
		group.setOnCheckedChangeListener(new ElectionTypeListener(this));
		AppLog.info((new StringBuilder("Size of Candidate List Array is ")).append(candidateItems.size()).toString());
		adapter = new CandidateAdapter(getActivity(), candidateItems);
		candidateList = (ListView) getView().findViewById(R.id.allCandidatesListFragment);
		candidateList.setAdapter(adapter);
		candidateList.setOnItemClickListener(new CandidateItemClickListener(this));
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.candidatelisttabfragment, container, false);
		return view;
	}

	/**
	 * Saves tabIndex, which onActivityCreated restores before loading so a recreated tab queries
	 * the same data.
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
