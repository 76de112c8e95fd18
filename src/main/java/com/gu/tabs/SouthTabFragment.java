/*
 * Lists the centres that ElectionDb.getCircuits returns for the fragment's list type, and opens a
 * centre's information screen when a row is tapped. onActivityCreated loads the centres, builds
 * one label per centre from its description and hands both to a CentreAdapter.
 * SouthItemClickListener sends each tap back to openCentreInfo. listType comes from the
 * constructor, or on re-creation from the value onSaveInstanceState stored.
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
import com.gu.support.Strings;
import com.jeremyfeinstein.slidingmenu.example.CentreInformationActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SouthTabFragment extends SherlockFragment {

	/**
	 * Stays empty when getCircuits returns null, so the list has no rows to tap.
	 */
	private ArrayList centres = new ArrayList();
	private ListView southList;
	/**
	 * Stays 1 when the framework builds the fragment through the no-argument constructor;
	 * onActivityCreated then restores the saved value.
	 */
	private int listType = 1;
	
	public SouthTabFragment(){
	}
	
	public SouthTabFragment(int listType){
		this.listType = listType;
	}
	
	/**
	 * centres keeps the same order as the adapter's labels, so the list position picks the tapped
	 * centre.
	 */
	public void openCentreInfo(int position) {
		CentreBean centre = (CentreBean) centres.get(position);
		Intent openCentreInfo = new Intent(getActivity(), CentreInformationActivity.class);
		CentreInfoParcelBean pb = null;
		// Language 2 sends the En description and location; any other language sends
		// getDescription and getLocation. The other arguments are the same in both branches.
		if(Strings.language==2){
			pb = new CentreInfoParcelBean(centre.getDescriptionEn(), centre.getLocationDescriptionEn(), 
					centre.getGovId(), centre.getCircuitId(), Double.valueOf(centre.getLat()), Double.valueOf(centre.getLon()),
					centre.getType(), "", "", centre.getId(), centre.getArabicName(),centre.getEnglishName(), 
					centre.getBallotCount(), centre.getVoterCount(), 
					0, centre.getBallotCount(), centre.getVoterCount());
		}else{
			pb = new CentreInfoParcelBean(centre.getDescription(), centre.getLocation(), 
					centre.getGovId(), centre.getCircuitId(), Double.valueOf(centre.getLat()), Double.valueOf(centre.getLon()),
					centre.getType(), "", "", centre.getId(), centre.getArabicName(),centre.getEnglishName(), 
					centre.getBallotCount(), centre.getVoterCount(), 
					0, centre.getBallotCount(), centre.getVoterCount());
		}
		
		
		// The key must match the one CentreInformationActivity passes to getParcelableExtra.
		openCentreInfo.putExtra("centreInformation", pb);
		startActivity(openCentreInfo);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if(savedInstanceState != null){
			this.listType = savedInstanceState.getInt("listType");
		}

		List circuits = ElectionDb.getCircuits(getActivity(), 5, this.listType);
		if(circuits != null){
			centres = (ArrayList)circuits;
		}
				
		// Labels follow centres index for index, which openCentreInfo relies on. getDescription is
		// used whatever the language.
		String []centreNames = new String[centres.size()];
		int index = 0;
		
		CentreBean currentCentre;
		
		for(Iterator i = centres.iterator(); i.hasNext(); ) {
		    currentCentre = (CentreBean) i.next();
		    centreNames[index] = currentCentre.getDescription();
		    index++;
		}
		
		CentreAdapter ca = new CentreAdapter(getActivity(), centreNames, centres);
		southList = (ListView) getView().findViewById(R.id.southList);
		southList.setAdapter(ca);
		southList.setOnItemClickListener(new SouthItemClickListener(this));
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		return inflater.inflate(R.layout.southtabfragment, container, false);
	}
	
	@Override
    public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            outState.putInt("listType", this.listType);
            setUserVisibleHint(true);
    }

}
