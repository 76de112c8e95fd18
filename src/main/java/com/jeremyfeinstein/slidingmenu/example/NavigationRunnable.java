/*
 * When run, it starts activities from the BaseActivity it was given, choosing them by the menu
 * position. For positions 7 and 8 it reads that activity's pickupMode, which RightMenuFragment
 * sets when it builds the menu. The menu list and this switch must agree position by position.
 */
package com.jeremyfeinstein.slidingmenu.example;

import android.content.Intent;
import android.os.Bundle;

/**
 * Carries out one menu choice at a right-menu position. Every case first restarts
 * ExampleListActivity and then opens its target above it.
 */
final class NavigationRunnable
  implements Runnable
{
  private final int position;
  private BaseActivity activity;

  NavigationRunnable(BaseActivity activity, int position)
  {
    this.position = position;
    this.activity = activity;
  }

  /**
   * Any position with no case, and position 8 when pickupMode is not 1, starts nothing.
   */
  public final void run()
  {
    Intent localIntent;
    switch (this.position)
    {
    // Home only needs the reset to ExampleListActivity and starts nothing after it.
    case 0:
      localIntent = new Intent(this.activity, ExampleListActivity.class);
      // CLEAR_TOP closes any activities above an existing ExampleListActivity in the task, so each
      // choice starts from the same base. NO_ANIMATION hides that reset step.
      localIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
      this.activity.startActivity(localIntent);
      break;
    case 1:
      localIntent = new Intent(this.activity, ExampleListActivity.class);
      localIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
      this.activity.startActivity(localIntent);

      // The second intent puts the chosen screen on top of the reset list, so Back returns to
      // ExampleListActivity.
      localIntent = new Intent(this.activity, GovtListActivity.class);
      localIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      this.activity.startActivity(localIntent);

      break;
    case 2:

      localIntent = new Intent(this.activity, ExampleListActivity.class);
      localIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
      this.activity.startActivity(localIntent);


      localIntent = new Intent(this.activity, LeftAndRightActivity.class);
      localIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      this.activity.startActivity(localIntent);

      break;
    case 3:

      localIntent = new Intent(this.activity, ExampleListActivity.class);
      localIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
      this.activity.startActivity(localIntent);


      localIntent = new Intent(this.activity, PublicActivity.class);
      localIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      this.activity.startActivity(localIntent);
     
      break;
    case 4:
      localIntent = new Intent(this.activity, ExampleListActivity.class);
      localIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
      this.activity.startActivity(localIntent);
      localIntent = new Intent(this.activity, CandidateListActivity.class);
      // Cases 4 through 8 add NEW_TASK to the target intent; cases 1 to 3 use CLEAR_TOP alone.
      localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      this.activity.startActivity(localIntent);

      break;
    case 5 :
      localIntent = new Intent(this.activity, ExampleListActivity.class);
      localIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
      this.activity.startActivity(localIntent);


      localIntent = new Intent(this.activity, LeftAndRightActivity.class);
      // Case 2 opens the same LeftAndRightActivity with no extras; here it gets the int extra
      // centreType set to 3.
      Bundle b = new Bundle();
      
      b.putInt("centreType", 3);
      localIntent.putExtras(b);
      localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      this.activity.startActivity(localIntent);

      break;

      
    case 6 : 
      localIntent = new Intent(this.activity, ExampleListActivity.class);
      localIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
      this.activity.startActivity(localIntent);

      localIntent = new Intent(this.activity, FindMyCentreActivity.class);
      localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      this.activity.startActivity(localIntent);
      
      break;
      
    case 7: 
    	
    	// RightMenuFragment stored the pickup mode in the activity. With 0 the menu has
    	// eight entries and position 7 is About. Otherwise position 7 is the pickup points screen.
    	if (activity.pickupMode == 0) {
    		localIntent = new Intent(this.activity, ExampleListActivity.class);
    		localIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
    		this.activity.startActivity(localIntent);
    		
    		localIntent = new Intent(this.activity, AboutUsActivity.class);
    		localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    		activity.startActivity(localIntent);
    		// start About us activity
    	} else {
    		localIntent = new Intent(this.activity, ExampleListActivity.class);
    		localIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
    		this.activity.startActivity(localIntent);
    		
    		localIntent = new Intent(this.activity, PickUpActivity.class);
		    localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    		activity.startActivity(localIntent);
    		
    	}
    	break;
	
    // Position 8 is present only in the nine-entry menu, where it is About.
    case 8: 
    	if (activity.pickupMode == 1) {
    		localIntent = new Intent(this.activity, ExampleListActivity.class);
    		localIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
    		this.activity.startActivity(localIntent);
    		
    		localIntent = new Intent(this.activity, AboutUsActivity.class);
    		localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    		activity.startActivity(localIntent);
    		// start About us activity
    	}
    	break;

    }
  
  }

  

}
