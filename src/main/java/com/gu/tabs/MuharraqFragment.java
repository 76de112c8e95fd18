/*
 * Lists the centres that ElectionDb.getCircuits returns for the value 2 and the fragment's section
 * index, and opens CentreInformationActivity for a tapped row. The list shown and the list used by
 * showCentre are the same centres list in the same order, so a row position is also an index into
 * it. The section index is written to the saved state and read back so it survives when the
 * fragment is recreated.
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

public final class MuharraqFragment extends SherlockFragment {
	/**
	 * Starts empty so the list still builds when the database returns null.
	 */
	private ArrayList<CentreBean> centres = new ArrayList<CentreBean>();
	private ListView listView;
	/**
	 * Defaults to 1 when the no-argument constructor is used.
	 */
	private int sectionIndex = 1;

	public MuharraqFragment() {
	}

	/**
	 * Android recreates fragments through the no-argument constructor, so a value set here lasts
	 * only because onSaveInstanceState stores it.
	 */
	public MuharraqFragment(int sectionIndex) {
		this.sectionIndex = sectionIndex;
		AppLog.info("Muh Intent Passed Index is " + sectionIndex);
	}

	/**
	 * The index is a list position from MuharraqItemClickListener. The flag argument is 0, no
	 * voter fields are sent, and the current counts are also passed as the originals.
	 */
	public final void showCentre(int index) {
		CentreBean centre = this.centres.get(index);
		Intent intent = new Intent(getActivity(), CentreInformationActivity.class);
		CentreInfoParcelBean centreToPass;
		if (Strings.language == 2)
			centreToPass = new CentreInfoParcelBean(centre.getDescriptionEn(), centre.getLocationDescriptionEn(), 
					centre.getGovId(), centre.getCircuitId(), 
					Double.valueOf(centre.getLat()).doubleValue(), Double.valueOf(centre.getLon()).doubleValue(), 
					centre.getType(), "", "", centre.getId(), centre.getArabicName(), centre.getEnglishName(), 
					centre.getBallotCount(), centre.getVoterCount(),
					0, centre.getBallotCount(), centre.getVoterCount());
		else
			centreToPass = new CentreInfoParcelBean(centre.getDescription(), centre.getLocation(), 
					centre.getGovId(), centre.getCircuitId(), 
					Double.valueOf(centre.getLat()).doubleValue(), Double.valueOf(centre.getLon()).doubleValue(), 
					centre.getType(), "", "", centre.getId(), centre.getArabicName(), centre.getEnglishName(), 
					centre.getBallotCount(), centre.getVoterCount(),
					0, centre.getBallotCount(), centre.getVoterCount());
		intent.putExtra("centreInformation", centreToPass);
		startActivity(intent);
	}

	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (savedInstanceState != null) {
			this.sectionIndex = savedInstanceState.getInt("sectionIndex");
		}
		List<CentreBean> dbCentres = ElectionDb.getCircuits(getActivity(), 2, this.sectionIndex);
		if (dbCentres != null) {
			// The cast needs the returned list to be an ArrayList, or it throws
			// ClassCastException.
			this.centres = (ArrayList) dbCentres;
		}
		String[] centreNames = new String[this.centres.size()];
		int i = 0;
		Iterator<CentreBean> it = this.centres.iterator();
		while (it.hasNext()) {
			// Row labels always use getDescription, whatever the language, while showCentre
			// switches to the English fields for language 2.
			centreNames[i] = it.next().getDescription();
			i++;
		}
		CentreAdapter adapter = new CentreAdapter(getActivity(), centreNames, this.centres);
		this.listView = (ListView) getView().findViewById(R.id.muharraqList);
		this.listView.setAdapter(adapter);
		this.listView.setOnItemClickListener(new MuharraqItemClickListener(this));
	}

	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.muharraqtabfragment, container, false);
	}

	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("sectionIndex", this.sectionIndex);
		setUserVisibleHint(true);
	}
}
