/*
 * Base for the screens with a right-hand sliding menu. A subclass passes a title resource, and
 * onCreate puts the menu_frame layout behind the content. It adds a RightMenuFragment there on
 * first creation, or picks up the one the FragmentManager restored. selectMenuItem toggles the
 * menu, then navigates through a delayed NavigationRunnable.
 */
package com.jeremyfeinstein.slidingmenu.example;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.gu.elections.main.R;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;

public class BaseActivity extends SlidingFragmentActivity {

	private int titleRes;
	private SherlockFragment menuFragment;
	
	public int pickupMode;
	
	public BaseActivity(int titleRes){
		this.titleRes = titleRes;
	}
	
	   public final void selectMenuItem(int position){
		    // The toggle starts at once, while the NavigationRunnable for the chosen position is
		    // posted to run 350 ms later on the calling thread's Handler.
		    toggle();
	        Runnable navigationRunnable = new NavigationRunnable(this, position);
	        Handler handler = new Handler();
	        handler.postDelayed(navigationRunnable, 350);      
	    }
	
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setTitle(titleRes);
		
		// set the Behind View
		setBehindContentView(R.layout.menu_frame);
		// A restored activity already has its menu fragment back, so a new one is added only on
		// first creation.
		if (savedInstanceState == null) {
			FragmentTransaction t = this.getSupportFragmentManager().beginTransaction();
			menuFragment = new RightMenuFragment();
			t.replace(R.id.menu_frame, menuFragment);
			t.commit();
		} else {
			menuFragment = (SherlockFragment)this.getSupportFragmentManager().findFragmentById(R.id.menu_frame);
		}
		
		// customize the SlidingMenu
        SlidingMenu sm = getSlidingMenu();
        sm.setBehindOffsetRes(R.dimen.slidingmenu_offset);
	    sm.setFadeDegree(0.35f);
	    sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.main, menu);
		// Returning false keeps the inflated options menu from being shown.
		return false;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		// Any options item, the home icon included, opens or closes the sliding menu before the
		// default handling runs.
		this.toggle();
		
		return super.onOptionsItemSelected(item);
	}
	
}
