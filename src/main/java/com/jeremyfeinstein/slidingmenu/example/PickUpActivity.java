/*
 * Shows the pickup points screen: a right-side sliding menu that opens from anywhere on the
 * screen, with a PickupMapFragment in the content frame.
 */
package com.jeremyfeinstein.slidingmenu.example;

import android.os.Bundle;
import android.util.Log;

import com.gu.elections.main.R;
import com.gu.support.Strings;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class PickUpActivity extends BaseActivity {
	
	  @Override
	  public void onCreate(Bundle savedInstanceState)
	  {
	    // BaseActivity's setup must run first, since the sliding menu used below comes from it.
	    super.onCreate(savedInstanceState);
	    
	    try {
	    // Replaces the title set from the constructor's resource with the string from Strings.
	    setTitle(Strings.getString("PickupPoints"));
	        
	    getSlidingMenu().setMode(SlidingMenu.RIGHT);
	    getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);

	    setContentView(R.layout.content_frame);
	    // set the Above View. On re-creation the FragmentManager restores it, with its map, itself.
	    if (savedInstanceState == null)
	    getSupportFragmentManager()
	    .beginTransaction()
	    .replace(R.id.content_frame, new PickupMapFragment())
	    .commit();
	    
			} catch (Exception e) {
				// Any exception during setup is logged and swallowed, so the activity stays open
				// with whatever was set up before the failure.
				Log.i("Candidate List Activity", "an error occurred - " + e.getMessage());
				e.printStackTrace();
			
		}
	    
	  }
	  public PickUpActivity()
	  {
	    super(R.string.title_activity_pickup_list_ar);
	  }
}
