/*
 * Shows CandidateTabFragment in the content frame of a BaseActivity whose sliding menu opens from
 * the right and answers touches across the whole screen. The title is the ComCandidateList string,
 * which replaces the title resource set by BaseActivity.onCreate. Setup errors are logged, not
 * thrown.
 */
package com.jeremyfeinstein.slidingmenu.example;

import android.os.Bundle;
import android.util.Log;

import com.gu.elections.main.R;
import com.gu.support.Strings;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class CandidateListActivity extends BaseActivity{

	public CandidateListActivity() {

		super(R.string.title_activity_candidate_list_ar);
	}

	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);

		try{
		
		String currentTitle = Strings.getString("ComCandidateList");
		setTitle(currentTitle);
		
		getSlidingMenu().setMode(SlidingMenu.RIGHT);
		getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		
		setContentView(R.layout.content_frame);
		
		// On re-creation the FragmentManager restores the tabs fragment and its pages itself.
		if(savedInstanceState==null)
			getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new CandidateTabFragment())
				.commit();
		}catch(Exception e){
			Log.i("Candidate List Activity", "an error occurred - " + e.getMessage());
			e.printStackTrace();
		}
		
	}
	
}
