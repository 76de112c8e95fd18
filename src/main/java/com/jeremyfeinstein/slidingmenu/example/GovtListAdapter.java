/*
 * Turns each name into a freshly inflated govt_list_cell row. The names array goes to
 * ArrayAdapter, which uses it for the row count, and is also kept here for getView to index. When
 * Strings.language is 2, the text is pinned to the left with density-scaled margins; for other
 * values the layout's own placement stands.
 */
package com.jeremyfeinstein.slidingmenu.example;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gu.elections.main.R;
import com.gu.support.Strings;

public final class GovtListAdapter extends ArrayAdapter {

	  private final Activity activity;

	  private final String[] names;

	  public GovtListAdapter(Activity activity,
	                       String[] names) {

	    super(activity, R.layout.govt_list_cell, names);


	    this.activity = activity;
	    this.names = names;
	    
	   
	  }

	  @Override
	  public final View getView(int position, View view, ViewGroup parent) {

	      LayoutInflater inflater = activity.getLayoutInflater();

	      // A new row is inflated on every call, so the layout changes below never carry over to
	      // another position. With a null root, the true attach flag has no effect.
	      View rowView= inflater.inflate(R.layout.govt_list_cell, null, true);

	      TextView txtTitle = (TextView) rowView.findViewById(R.id.govtListText);

	      
	      
	      if(Strings.language == 2) {
	    	  
	    	  final DisplayMetrics dm = activity.getResources().getDisplayMetrics();
	    	  
	    	  
	    		final RelativeLayout.LayoutParams textParameters= (RelativeLayout.LayoutParams) txtTitle.getLayoutParams();
	    		
	    		textParameters.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
	    		// A rule value of 0 removes any right alignment from the XML, which would
	    		// otherwise stretch the text between both edges.
	    		textParameters.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,0);
	    		
	    		// Margins go left, top, right, bottom in pixels; at density 2.0 this gives 44, 44,
	    		// 20 and 0.
	    		textParameters.setMargins((int)(22 * dm.density),(int)(22 * dm.density),(int)(10 * dm.density),0);
	    		txtTitle.setGravity(Gravity.LEFT);
	    	  

	      }
	      
	      // position must be less than names.length.
	      txtTitle.setText(names[position]);
	      
	      return rowView;
	  }
}
