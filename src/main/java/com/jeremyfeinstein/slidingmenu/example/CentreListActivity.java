/*
 * Fragment that turns the activity's action bar into four tabs, labelled with governorate names,
 * over a non-swipeable pager whose pages come from TabsPagerAdapter. Both the page change listener
 * and the tab selection listener get this fragment. The tab given by selectedTab is added as the
 * selected one. pageType goes to every page and is kept in the saved state across re-creation.
 */
package com.jeremyfeinstein.slidingmenu.example;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragment;
import com.gu.elections.main.R;
import com.gu.support.Strings;
import com.gu.tabs.NonSwipeableViewPager;
import com.gu.tabs.TabsPagerAdapter;

public class CentreListActivity extends SherlockFragment {

	NonSwipeableViewPager pager;
	ActionBar actionBar;
	/**
	 * Index 0 to 3 of the tab added as selected; with any other value no tab is added as selected.
	 */
	private int selectedTab = 0;
	private int pageType = 1;
	
	/**
	 * The framework re-creates fragments through this constructor, which leaves selectedTab 0;
	 * onViewCreated takes pageType back from the saved state, and the pager its page.
	 */
	public CentreListActivity(){
		
	}
	
	public CentreListActivity(int selectedTab, int pageType){
		this.selectedTab = selectedTab;
		this.pageType = pageType;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// The view is inflated with no parent and attached by the framework when returned.
		View view = inflater.inflate(R.layout.activity_centre_list, null);
		return view;
	}
	private ActionBar.Tab tab;
	
	public void onViewCreated(View v, Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);
		if (savedInstanceState != null) {
			pageType = savedInstanceState.getInt("pageType");
		}
		
		actionBar = getSherlockActivity().getSupportActionBar();
		// Tab navigation must be on before tabs can be added to the bar.
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		// A view built again adds its four tabs again, so the bar's old ones go first.
		actionBar.removeAllTabs();
		setHasOptionsMenu(true);  
		
		pager = (NonSwipeableViewPager) v.findViewById(R.id.centreListPager);
		
		FragmentManager fm = getSherlockActivity().getSupportFragmentManager();
		
		RelativeLayout relativeLayout = (RelativeLayout)getView().findViewById(R.id.centreListMainContainer);
		Drawable d=getResources().getDrawable(R.drawable.newbg);
		// Alpha runs from 0 to 255, so 40 leaves the background faint behind the list.
		d.setAlpha(40);

		relativeLayout.setBackgroundDrawable(d);
		
		CentrePageChangeListener cpcl = new CentrePageChangeListener(this);
		
		pager.setOnPageChangeListener(cpcl);
		
		// Pages are built from pageType after any saved value has been restored above.
		TabsPagerAdapter tpa = new TabsPagerAdapter(fm, pageType);
		pager.setAdapter(tpa);
		
		CentreTabSelectionListener tsl = new CentreTabSelectionListener(this);

		String gov1 ="";
		String gov2 = "";
		String gov3 = "";
		String gov4 = "";
		
		// Language 1 takes the alternative Arabic names and any other language the English labels.
		// Both read governorates 1, 2, 3 and 5, in that tab order.
		if(Strings.language==1){
			gov1 = Strings.getArabicGovernorateAlt(1);
			gov2 = Strings.getArabicGovernorateAlt(2);
			gov3 = Strings.getArabicGovernorateAlt(3);
			gov4 = Strings.getArabicGovernorateAlt(5);
		}else{
			gov1 = Strings.getEnglishGovernorateLabel(1);
			gov2 = Strings.getEnglishGovernorateLabel(2);
			gov3 = Strings.getEnglishGovernorateLabel(3);
			gov4 = Strings.getEnglishGovernorateLabel(5);
		}
		
		// Tabs are added in order at positions 0 to 3, each selected only if its position equals
		// selectedTab; for example, selectedTab 2 selects the tab labelled gov3.
		tab = actionBar.newTab().setText(gov1).setTabListener(tsl);
		if(this.selectedTab==0){
			actionBar.addTab(tab, 0, true);
		}else
		{
			actionBar.addTab(tab, 0, false);
		}
		tab = actionBar.newTab().setText(gov2).setTabListener(tsl);

		if(this.selectedTab==1){
			actionBar.addTab(tab, 1, true);
		}else
		{
			actionBar.addTab(tab, 1, false);
		}
		
		tab = actionBar.newTab().setText(gov3).setTabListener(tsl);
		if(this.selectedTab==2){
			actionBar.addTab(tab, 2, true);
		}else
		{
			actionBar.addTab(tab, 2, false);
		}
		
		tab = actionBar.newTab().setText(gov4).setTabListener(tsl);

		if(this.selectedTab==3){
			actionBar.addTab(tab, 3, true);
		}else
		{
			actionBar.addTab(tab, 3, false);
		}
		
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("pageType", pageType);
	}

}
