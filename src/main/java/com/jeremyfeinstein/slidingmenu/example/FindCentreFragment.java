/*
 * Builds the find-centre screen in two stages. onCreateView only inflates the layout.
 * onViewCreated runs after it and does the setup: it fades in a background, gives the pager a
 * MainPagerAdapter built on the activity's fragment manager, and adds two titled tabs that share
 * one selection listener. Both listeners receive this fragment. The package-private pager and
 * actionBar fields stay null until onViewCreated has run.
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
import com.gu.tabs.MainPagerAdapter;
import com.gu.tabs.NonSwipeableViewPager;

/**
 * Fragment holding a two-page pager and two action bar tabs, kept in step by
 * FindCentrePageChangeListener and FindCentreTabSelectionListener.
 */
public final class FindCentreFragment extends SherlockFragment {
	
	ActionBar actionBar;
	 
	
	 @Override
	 public final View onCreateView(LayoutInflater inflater, ViewGroup container,
	 Bundle savedInstanceState)
	 {
		 
	   // With a null parent, the root's layout_ attributes are not resolved against container.
	   View v = inflater.inflate(R.layout.find_my_centre_layout, null);
	   
	  return v;
	 }
	 
	 /**
	  * Both tabs are built through this one field, so afterwards it holds only the second tab.
	  */
	 private ActionBar.Tab tab;
	 	 
	  NonSwipeableViewPager pager;
	 
	  
	  
	 @Override
	    public final void onViewCreated(View view, Bundle savedInstanceState) {
	        super.onViewCreated(view, savedInstanceState);
	        
	        
	        actionBar = getSherlockActivity().getSupportActionBar();
	        // Tab navigation mode must be on for the tabs added below to appear in the bar.
	        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
	        // A view built again adds its two tabs again, so the bar's old ones go first.
	        actionBar.removeAllTabs();
	        
	        setHasOptionsMenu(true);
	   
	        
			
		    pager = (NonSwipeableViewPager)view.findViewById(R.id.searchPager);
		     
		   
		     FragmentManager	  manager  = getSherlockActivity().getSupportFragmentManager();
		   
		    
		 
		 // getView() returns the same tree that was passed in as view.
		 RelativeLayout main =  (RelativeLayout) getView().findViewById(R.id.findMyCentreLayout);
		 Drawable myImage=getResources().getDrawable(R.drawable.newbg);
		 // Drawable alpha runs from 0 to 255, so 40 draws the background at about 16% opacity.
		 myImage.setAlpha(40);
		
		 
		 main.setBackgroundDrawable(myImage);
		 
		 FindCentrePageChangeListener tabPageListener = new FindCentrePageChangeListener(this);
				  
		
		
		     // The page listener is attached before the adapter, so it is already in place when
		     // the pager gets its pages.
		     pager.setOnPageChangeListener(tabPageListener);
		     
		     MainPagerAdapter  findCentrePagerAdapter  = new MainPagerAdapter(manager);
		     
		     pager.setAdapter(findCentrePagerAdapter);
		     
		     
		     
		     FindCentreTabSelectionListener tabSelectionListener = new FindCentreTabSelectionListener(this);
		     
		     
		        tab = actionBar.newTab()
		                .setText(Strings.getString("FindByCPR"))
		                .setTabListener(tabSelectionListener);
		      
		            // The explicit indices 0 and 1 put the tabs in the order they are created
		            // here.
		            actionBar.addTab(tab, 0);
		      
		    tab=actionBar.newTab()
		          .setText(Strings.getString("FindByBlockNumber"))
		          .setTabListener(tabSelectionListener);
		      
		      actionBar.addTab(tab, 1);
		      
	       
	  
	 }

	
	
	 
	  
}
