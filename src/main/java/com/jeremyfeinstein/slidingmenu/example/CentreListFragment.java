package com.jeremyfeinstein.slidingmenu.example;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.actionbarsherlock.app.SherlockFragment;
import com.gu.db.beans.CentreBean;
import com.gu.db.beans.CentreInfoParcelBean;
import com.gu.db.dao.ElectionDb;
import com.gu.elections.main.R;
import com.gu.support.Strings;
import com.gu.tabs.CentreAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Lists centres from ElectionDb. A row position is the same index in centres.
 */
public final class CentreListFragment extends SherlockFragment {
	private ListView listView;

	private CentreAdapter adapter = null;

	private ArrayList centres = new ArrayList();

	/**
	 * position must be a valid index into centres.
	 */
	public final void openCentre(int position) {
		CentreBean bean = (CentreBean) this.centres.get(position);
		CentreInfoParcelBean centreInfo = null;
		Intent intent = new Intent(getActivity(),
				CentreInformationActivity.class);
		// Language 2 passes the English description and location, other languages the default
		// ones. The Arabic name and location go in either way.
		if (Strings.language == 2) {
			centreInfo = new CentreInfoParcelBean(
					bean.getDescriptionEn(), bean.getLocationDescriptionEn(),
					bean.getGovId(), bean.getCircuitId(),
					Double.valueOf(bean.getLat()),
					Double.valueOf(bean.getLon()), bean.getType(), "", "",
					bean.getId(), bean.getArabicName(),
					bean.getEnglishName(), bean.getBallotCount(),
					bean.getVoterCount(), 0, bean.getBallotCount(),
					bean.getVoterCount());
		} else {
			centreInfo = new CentreInfoParcelBean(
					bean.getDescription(), bean.getLocation(), bean.getGovId(),
					bean.getCircuitId(), Double.valueOf(bean.getLat()),
					Double.valueOf(bean.getLon()), bean.getType(), "", "",
					bean.getId(), bean.getArabicName(),
					bean.getEnglishName(), bean.getBallotCount(),
					bean.getVoterCount(), 0, bean.getBallotCount(),
					bean.getVoterCount());
		}
		intent.putExtra("centreInformation", centreInfo);
		startActivity(intent);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		// Inflated with no parent, so the layout's root layout params are not applied.
		return inflater.inflate(R.layout.public_centres_layout, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Initializing
		setHasOptionsMenu(true);
		// Circuit Id for public centres is 0 , Centre type for public centres
		// is 2
		List circuitList;
		circuitList = ElectionDb.getCircuits(getActivity(), 0, 2);
		// A null result leaves centres unchanged.
		if (circuitList != null) {
			centres = (ArrayList) circuitList;
		}

		// State the background for public centres
		RelativeLayout publicLayout = (RelativeLayout) this.getView()
				.findViewById(R.id.publicCentreLayout);
		Resources res = getResources();
		Drawable drawable = res.getDrawable(R.drawable.newbg);
		// Alpha 40 of 255 is about 16 percent opacity.
		drawable.setAlpha(40);
		publicLayout.setBackgroundDrawable(drawable);

		// Labels keep the order of centres so that positions match openCentre. They always use
		// getDescription, whatever the language.
		String[] options = new String[centres.size()];
		int i = 0;
		for (Iterator ite = centres.iterator(); ite.hasNext(); i++) {
			options[i] = ((CentreBean) ite.next()).getDescription();
		}
		// load the options passed into the adapter
		adapter = new CentreAdapter(getActivity(), options, centres);
		listView = (ListView) this.getView().findViewById(R.id.publicListView);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new CentreListItemClickListener(this));
	}
}
