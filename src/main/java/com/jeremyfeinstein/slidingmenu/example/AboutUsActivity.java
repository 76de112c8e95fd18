/*
 * Shows AboutUsFragment in the content frame of a BaseActivity whose sliding menu opens from the
 * right. BaseActivity.onCreate first sets the title resource passed to its constructor, and this
 * class then replaces it with the AboutElections2014 string. Any exception during setup is logged,
 * not thrown. The fragment is replaced on every create, re-creation included.
 */
package com.jeremyfeinstein.slidingmenu.example;

import android.os.Bundle;
import android.util.Log;

import com.gu.elections.main.R;
import com.gu.support.Strings;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class AboutUsActivity extends BaseActivity {

	public AboutUsActivity() {
		super(R.string.title_activity_govt_list);
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try{
			
		String currentTitle = Strings.getString("AboutElections2014");	
		setTitle(currentTitle);
		
		getSlidingMenu().setMode(SlidingMenu.RIGHT);
		getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		
		setContentView(R.layout.content_frame);

		
		getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new AboutUsFragment())
				.commit();
		}catch(Exception e){
			Log.i("About Us Activity", "an error occurred - " + e.getMessage());
			e.printStackTrace();
		}
	}

	
	
	
}
