/*
 * Opens the centre details carried in the centreInformation extra, which
 * SouthTabFragment.openCentreInfo puts in the intent. A non-empty cprNumber shows
 * CentreDetailFragment under the FindByCPR title. Any other request shows
 * CentreInformationFragment, titled FindByBlockNumber when searchType is 1, and otherwise
 * CentreInfo. The menu slides from the right, and setup errors are logged.
 */
package com.jeremyfeinstein.slidingmenu.example;

import android.os.Bundle;
import android.util.Log;

import com.gu.db.beans.CentreInfoParcelBean;
import com.gu.elections.main.R;
import com.gu.support.AppLog;
import com.gu.support.Strings;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class CentreInformationActivity extends BaseActivity  {

	public CentreInformationActivity() {

		super(R.string.title_activity_centre_information);
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try{
		
			String currentTitle = Strings.getString("CentreInfo");
			setTitle(currentTitle);
			
			// The key must match the one used by the activity that started this screen.
			CentreInfoParcelBean c = (CentreInfoParcelBean) getIntent().getParcelableExtra("centreInformation");
			
			if(c==null){
				
				AppLog.info("******************** CPB IS NULL???");
				
			}
			
			AppLog.info("********************" + c.toString());
			
			getSlidingMenu().setMode(SlidingMenu.RIGHT);
			getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
			
			setContentView(R.layout.content_frame);
			
			//check to see if this was tailored from a CPR initiated search
			
			if(c!=null && c.cprNumber!=null && !c.cprNumber.equalsIgnoreCase("")){
				
				//CPR search
				currentTitle = Strings.getString("FindByCPR");
				setTitle(currentTitle);
				
				// A non-empty cprNumber routes to CentreDetailFragment with the FindByCPR title. On
				// re-creation the FragmentManager restores the fragment itself.
				if(savedInstanceState==null)
					getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new CentreDetailFragment(c)).commit();

			}else{
			
				// Any searchType other than 1 keeps the CentreInfo title set above; the fragment
				// chosen is the same either way.
				if(c.searchType==1){

					//block number search
					currentTitle = Strings.getString("FindByBlockNumber");
					setTitle(currentTitle);
					
				}
				
				if(savedInstanceState==null)
					getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new CentreInformationFragment(c)).commit();
			}
			
		
		}catch(Exception e){
			Log.i("Left Right Activity", "an error occurred - " + e.getMessage());
			e.printStackTrace();
		}
	}
}
