/*
 * Builds the right sliding menu's list. On activity creation it reads the showPickupMenu
 * preference into Strings.mode, into this fragment and into the host BaseActivity. It then loads
 * the strings and picks an eight- or nine-entry list of titles and icons. Taps go through
 * RightMenuClickListener to selectItem, which hands the position to the activity.
 * NavigationRunnable reads the activity's copy of pickupMode to decide what positions 7 and 8
 * open, so that copy must match the list shown here.
 */
package com.jeremyfeinstein.slidingmenu.example;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.gu.elections.main.R;
import com.gu.support.AppLog;
import com.gu.support.Strings;

public final class RightMenuFragment extends SherlockFragment {

	private ListView listView;

	private String[] menuTitles = null;

	private Integer[] menuIcons = null;
	
	
	/**
	 * Stays 0 when the preference has never been written; any nonzero value gives the nine-entry
	 * menu.
	 */
	private int pickupMode = 0;

	/**
	 * The host must be a BaseActivity; any other host makes the cast throw ClassCastException.
	 */
	public final void selectItem(int position) {
		((BaseActivity) getActivity()).selectMenuItem(position);
	}
	
	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);
		
		SharedPreferences mPrefs = PreferenceManager
				.getDefaultSharedPreferences(getActivity());
		String mode = "showPickupMenu";
		// Since the key is known to exist, getInt returns the stored value and the default of 1 is
		// not used.
		if (mPrefs.contains(mode)) {
			Strings.mode   = mPrefs.getInt(mode, 1);
			pickupMode = mPrefs.getInt(mode, 1);
			
			((BaseActivity) getActivity()).pickupMode = pickupMode;
		
		} else {
			
			pickupMode = 0;
			((BaseActivity) getActivity()).pickupMode = pickupMode;
		}

		final View v = getView().findViewById(R.id.rightMenuLayout);

		// Must run before the getString calls below that build the titles.
		Strings.loadStrings();
		
		// With mode 0, About sits at index 7. With any other value, Pickup Points takes index 7
		// and About moves to 8.
		if (pickupMode == 0) {
			
			this.menuTitles = new String[] { Strings.getString("Home"),
					Strings.getString("Governorates"),
					Strings.getString("Centres"),
					Strings.getString("PublicCentres"),
					Strings.getString("ComCandidateList"),
					Strings.getString("SupervisorCentres"),
					Strings.getString("FindMyCentre"), 
					Strings.getString("AboutElections2014"),
			};
			

			// Icons must match the titles in count and order, because the adapter pairs them by
			// index.
			this.menuIcons = new Integer[] { R.drawable.homeicon,
					R.drawable.gov, R.drawable.vote,
					R.drawable.public1,
					R.drawable.candidatesmenu,
					R.drawable.supervisor,
					R.drawable.findmycentre, R.drawable.about1
			};

			
		} else {
		
			this.menuTitles = new String[] { Strings.getString("Home"),
					Strings.getString("Governorates"),
					Strings.getString("Centres"),
					Strings.getString("PublicCentres"),
					Strings.getString("ComCandidateList"),
					Strings.getString("SupervisorCentres"),
					Strings.getString("FindMyCentre"), 
					Strings.getString("PickupPoints"), 
					Strings.getString("AboutElections2014"),
			};

			this.menuIcons = new Integer[] {R.drawable.homeicon,
				R.drawable.gov, R.drawable.vote,
				R.drawable.public1,
				R.drawable.candidatesmenu,
				R.drawable.supervisor,
				R.drawable.findmycentre,
				R.drawable.pickupcenters, 
				R.drawable.about1};
				}
		
		TextView textView = (TextView) getView().findViewById(
				R.id.rightMenuBarText);
		textView.setText(Strings.getString("MainMenu"));

		IconListAdapter menuAdapter = new IconListAdapter(getActivity(),
				menuTitles, menuIcons);

		listView = (ListView) getView().findViewById(R.id.rightMenuUnderList);

		listView.setAdapter(menuAdapter);
		listView.setOnItemClickListener(new RightMenuClickListener(this));
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Passing false leaves attaching the view to the fragment manager, which places it in the
		// container.
		return inflater.inflate(R.layout.rightmenufragment, container, false);

	}

	@Override
	public final void onResume() {
		super.onResume();
		AppLog.info("Am I called ??");

	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		setUserVisibleHint(true);
	}

	public RightMenuFragment() {
	}
}
