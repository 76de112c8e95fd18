/*
 * Shows the public centres list: a right-side sliding menu that opens from anywhere on the screen,
 * with a CentreListFragment in the content frame.
 */
package com.jeremyfeinstein.slidingmenu.example;

import android.os.Bundle;
import android.util.Log;

import com.gu.elections.main.R;
import com.gu.support.Strings;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class PublicActivity extends BaseActivity {

    public PublicActivity() {
	        super(R.string.title_activity_public_list);
    }
    @Override
	  public void onCreate(Bundle savedInstanceState)
	  {
	    super.onCreate(savedInstanceState);
	    
	    try {
	    // Replaces the title set from the constructor's resource with the string from Strings.
	    setTitle(Strings.getString("PublicCentres"));
	        
	    getSlidingMenu().setMode(SlidingMenu.RIGHT);
	    getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);

	    // The layout must be set before the transaction, because content_frame, the container it
	    // fills, is defined there.
	    setContentView(R.layout.content_frame);
	    // set the Above View
	    getSupportFragmentManager()
	    .beginTransaction()
	    .replace(R.id.content_frame, new CentreListFragment())
	    .commit();
	    
			} catch (Exception e) {
				// Setup errors are logged and swallowed, so the activity stays open.
				Log.i("Left Right Activity", "an error occurred - " + e.getMessage());
				e.printStackTrace();
			
		}
	    
	  }
}
