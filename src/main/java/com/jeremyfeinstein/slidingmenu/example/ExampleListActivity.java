package com.jeremyfeinstein.slidingmenu.example;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.gu.elections.main.R;
import com.gu.support.AppLog;
import com.gu.support.Strings;

import java.util.ArrayList;
import java.util.HashMap;

public class ExampleListActivity extends SherlockActivity {
	private ProgressDialog progressDialog;

	/**
	 * Labels for the main list. Position i must match case i in openMenuItem and entry i of
	 * menuIcons.
	 */
	private ArrayList menuItems = null;

	/**
	 * Must have the same length and order as menuItems.
	 */
	private Integer[] menuIcons = null;

	/**
	 * 1 inserts Pickup Points at position 6 and moves About to 7. 0 leaves About at 6.
	 */
	private int pickupMenuEnabled = 0;

	static {
		new HashMap();
		new HashMap();
	}
	
	/**
	 * Appends the labels in openMenuItem's order. It never clears, so callers clear the adapter
	 * first.
	 */
	private void loadMenuItems() {
		menuItems.add(Strings.getString("Governorates"));
		menuItems.add(Strings.getString("Centres"));
		menuItems.add(Strings.getString("PublicCentres"));
		menuItems.add(Strings.getString("ComCandidateList"));
		menuItems.add(Strings.getString("SupervisorCentres"));
		menuItems.add(Strings.getString("FindMyCentre"));
		if (pickupMenuEnabled == 1) {
			menuItems.add(Strings.getString("PickupPoints"));
		}
		menuItems.add(Strings.getString("AboutElections2014"));

	}

	/**
	 * Case 4 opens the centre list with centreType 3. Positions 6 and 7 depend on
	 * pickupMenuEnabled. Any other value starts nothing.
	 */
	public final void openMenuItem(int position) {
		switch (position) {
		case 0:
			startActivity(new Intent(this, GovtListActivity.class));
			break;
		case 1:
			startActivity(new Intent(this, LeftAndRightActivity.class));
			break;
		case 2:
			startActivity(new Intent(this, PublicActivity.class));
			break;
		case 3:
			startActivity(new Intent(this, CandidateListActivity.class));
			break;
		case 4:
			Intent intent = new Intent(this, LeftAndRightActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt("centreType", 3);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case 5:
			startActivity(new Intent(this, FindMyCentreActivity.class));
			break;
		case 6:
			if (pickupMenuEnabled == 1) {
				startActivity(new Intent(this, PickUpActivity.class));
			} else {
				startActivity(new Intent(this, AboutUsActivity.class));
			}
			break;
		// Position 7 exists only when the pickup entry is shown. Otherwise it starts nothing.
		case 7:
			if (pickupMenuEnabled == 1) {
				startActivity(new Intent(this, AboutUsActivity.class));
			}
			
			break;

		}
	}

	private ImageListAdapter adapter;

	private ListView listView;

	@Override
	public void onCreate(Bundle bundle) {

		super.onCreate(bundle);

		// Language 1 is the default. On first run that default is also stored under language-elec.
		Strings.language = 1;
		SharedPreferences.Editor editor = getPreferences(Context.MODE_PRIVATE)
				.edit();

		SharedPreferences langPreferences = getPreferences(Context.MODE_PRIVATE);
		if (langPreferences.contains("language-elec")) {
			Strings.language = langPreferences.getInt("language-elec",
					1);
		} else {
			editor.putInt("language-elec", 1);
			editor.commit();
		}

		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(this);
		// Both mode and pickupMenuEnabled take the stored flag. On first run 0 is stored, so the
		// pickup entry stays hidden.
		if (preferences.contains("showPickupMenu")) {
			Strings.mode = preferences.getInt("showPickupMenu", 1);
			pickupMenuEnabled = preferences.getInt("showPickupMenu",
					1);
		} else {
			Strings.mode = 0;
			pickupMenuEnabled = 0;
			SharedPreferences.Editor prefEditor = preferences.edit();
			prefEditor.putInt("showPickupMenu", 0);
			prefEditor.commit();
		}

		// Called only after language and mode have been set above.
		Strings.loadStrings();
		
		android.support.v4.a.ProtectedInfo.getProtectedInfo("vmbEScHKyCU=");
		
		android.support.v4.a.ProtectedInfo.getProtectedInfo("BS6OZKEtDPpCnFfz+mvq6Q==");
		
		menuItems = new ArrayList();
		// set menu icons and items
		String[] menuItemLabels = null;
		// Two label sets keep the positions that openMenuItem expects for each pickup setting.
		if (pickupMenuEnabled == 0) {
			menuItemLabels = new String[] { Strings.getString("Governorates"),
					Strings.getString("Centres"),
					Strings.getString("PublicCentres"),
					Strings.getString("ComCandidateList"),
					Strings.getString("SupervisorCentres"),
					Strings.getString("FindMyCentre"),
					Strings.getString("AboutElections2014"), };
		} else {
			menuItemLabels = new String[] { Strings.getString("Governorates"),
					Strings.getString("Centres"),
					Strings.getString("PublicCentres"),
					Strings.getString("ComCandidateList"),
					Strings.getString("SupervisorCentres"),
					Strings.getString("FindMyCentre"),
					Strings.getString("PickupPoints"),
					Strings.getString("AboutElections2014"), };
		}

		for (int i = 0; i < menuItemLabels.length; i++) {
			menuItems.add(menuItemLabels[i]);
		}
		AppLog.info("Size of the adapter list is " + menuItems.size());
		// Icons must pair by index with the labels chosen above, with 7 or 8 entries.
		if (pickupMenuEnabled == 0) {
			menuIcons = new Integer[] { R.drawable.gov, R.drawable.vote,
					R.drawable.public1, R.drawable.candidatesmenu,
					R.drawable.supervisor, R.drawable.findmycentre,
					R.drawable.about1 };
		} else {
			menuIcons = new Integer[] { R.drawable.gov, R.drawable.vote,
					R.drawable.public1, R.drawable.candidatesmenu,
					R.drawable.supervisor, R.drawable.findmycentre,
					R.drawable.pickupcenters, R.drawable.about1 };
		}
		// set progress dialog
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("Please wait...");
		progressDialog.setCancelable(false);
		setTitle(R.string.app_name);
		setContentView(R.layout.activity_main_menu);

		RelativeLayout mainPageLayout = (RelativeLayout) this
				.findViewById(R.id.mainPageLayout);
		Resources res = getResources();
		Drawable background = res.getDrawable(R.drawable.newbg);
		// Alpha 60 of 255 gives the background roughly a quarter of full opacity.
		background.setAlpha(60);
		mainPageLayout.setBackgroundDrawable(background);
		// fill and set list view
		adapter = new ImageListAdapter(this, menuItems, menuIcons);
		listView = (ListView) findViewById(R.id.mainMenuList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ExampleItemClickListener(this));
		getResources().getAssets();
		// Language 2 shows the English title. Any other value shows the Arabic one.
		if (Strings.language == 2) {
			this.setTitle("Bahrain Elections 2014");
		} else {
			this.setTitle("انتخابات البحرين 2014");
		}
		
		//Invoke the service to perform the first check at this time itself
		Intent intent = new Intent(getApplicationContext(),DataSyncService.class);
		// Started through the application context. A repeat start is ignored by the service's
		// started flag.
		getApplicationContext().startService(intent);
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getSupportMenuInflater().inflate(R.menu.example_list, menu);

		// The item shows the label of the language it switches to.
		if (Strings.language == 2) {
			menu.getItem(0).setTitle("ع");
		} else {
			menu.getItem(0).setTitle("EN");
		}

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Handle presses on the action bar items
		switch (item.getItemId()) {

		// Toggles between 1 and 2, rebuilds the labels and saves the choice. It also updates the
		// title.
		case R.id.languageSelectionEnglish:
			if (Strings.language == 1) {
				AppLog.info("im here??");
				item.setTitle("ع");
				Strings.language = 2;
			} else {
				AppLog.info("im here??2");
				item.setTitle("EN");
				Strings.language = 1;
			}
			// Cleared first because loadMenuItems only appends.
			adapter.clear();
			loadMenuItems();
			adapter.notifyDataSetChanged();
			SharedPreferences.Editor editor = getPreferences(
					Context.MODE_PRIVATE).edit();
			editor.putInt("language-elec", Strings.language);
			editor.commit();
			if (Strings.language == 2) {
				this.setTitle("Bahrain Elections 2014");
			} else {
				this.setTitle("انتخابات البحرين 2014");
			}
			return true;

		// Sets language 1 instead of toggling, then rebuilds and saves the same way.
		case R.id.ddText:
			Strings.language = 1;
	
			adapter.clear();
			loadMenuItems();
			adapter.notifyDataSetChanged();
			SharedPreferences.Editor editor2 = getPreferences(
					Context.MODE_PRIVATE).edit();
			editor2.putInt("language-elec", Strings.language);
			editor2.commit();
			if (Strings.language == 2) {
				this.setTitle("Bahrain Elections 2014");
			} else {
				this.setTitle("انتخابات البحرين 2014");
			}
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}

}
