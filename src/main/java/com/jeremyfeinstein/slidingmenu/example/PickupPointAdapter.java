package com.jeremyfeinstein.slidingmenu.example;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gu.db.beans.ResultBean;
import com.gu.elections.main.R;
import com.gu.support.Strings;

import java.util.ArrayList;

/**
 * Shows one row per pickup point, with the name or code, the distance in kilometres once one is
 * known, and a second line of text. Rows are reused through a ViewHolder kept in each view's tag.
 * Language 2 aligns the text left and sets its margins in density-scaled pixels; other languages
 * keep the layout's own placement.
 */
public final class PickupPointAdapter extends ArrayAdapter{

	private final Activity activity;
	/**
	 * The same list given to the superclass, so row positions and the adapter's items match.
	 */
	private ArrayList points;
	
	public PickupPointAdapter(Activity activity, ArrayList points) {
		super(activity, R.layout.pickup_list_cell, points);
		
		this.activity = activity;
		this.points = points;
	}
	
   @Override
   public View getView(int position, View view, ViewGroup parent) {
		
       View rowView = view;
       ViewHolder holder;
		
       // Only a new row is inflated and searched for its text views; a reused row takes them from
       // its tag.
       if (rowView == null) {
             LayoutInflater inflater = activity.getLayoutInflater();
             rowView = inflater.inflate(R.layout.pickup_list_cell, null, true);

             holder = new ViewHolder();
             holder.subtitleView = (TextView) rowView.findViewById(R.id.pickupPointTxt);
             
             holder.titleView = (TextView) rowView.findViewById(R.id.pickupPointAddTxt);
             rowView.setTag(holder);
       } else {
             holder = (ViewHolder) rowView.getTag();
       }
       
      ResultBean resultBean = (ResultBean) points.get(position);
       
      if(Strings.language==2){
    	  
    	  String displayText = resultBean.getCode();
   
    	  // ratio holds metres, turned into kilometres rounded to one decimal: 2345 becomes 2.345,
    	  // then 23.45 tenths, rounded to 23, shown as 2.3KM.
    	  double ratio = Math.round((resultBean.getRatio() / 1000) * 10)  / 10.0;
    	  
    	  // Only a positive ratio adds the distance; otherwise the bare code is shown.
    	  if(resultBean.getRatio() > 0)
    		  displayText = resultBean.getCode() + " (" + ratio + "KM" + ")";
    	  
    	  holder.subtitleView.setText(displayText);
    	  holder.subtitleView.setGravity(Gravity.LEFT);
    	  holder.titleView.setText(resultBean.getSubtitle());

      }else{
    	  
    	  String displayText = resultBean.getName();
    	  double ratio = Math.round((resultBean.getRatio() / 1000) * 10)  / 10.0;
    	  
    	  if(resultBean.getRatio() > 0)
    		  displayText = resultBean.getName() + " (" + ratio + "KM" + ")";
    	     	  
    	  holder.subtitleView.setText(displayText);
    	  // Language 2 uses the code and subtitle aligned left; other languages use the name and
    	  // title aligned right.
    	  holder.subtitleView.setGravity(Gravity.RIGHT);
    	  holder.titleView.setText(resultBean.getTitle());
      }
       
      if(Strings.language==2){
    	  
  		// Sizes are in dp times the screen density: at density 1.5 they become 15, 12, 7 and 18
  		// pixels.
  		final float scale = activity.getResources().getDisplayMetrics().density;
  		final int bPaddingIcon= (int) (10 * scale);
  		final int tPaddingIcon= (int) (8 * scale);
  		
  		final int bPaddingText= (int) (5 * scale);
  		final int tPaddingText= (int) (12 * scale);
  		
    	  // The row's own layout params are changed in place, so a reused row keeps these rules.
    	  RelativeLayout.LayoutParams subtitleParams = (RelativeLayout.LayoutParams) holder.subtitleView.getLayoutParams();
    	  subtitleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT); 
    	  // A rule value of 0 removes ALIGN_PARENT_RIGHT, so the text aligns to the left edge
    	  // only.
    	  subtitleParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
    	  subtitleParams.setMargins(tPaddingIcon, bPaddingText, bPaddingIcon, 0);
    	  
    	  RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) holder.titleView.getLayoutParams();
    	  titleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    	  titleParams.setMargins(tPaddingIcon, tPaddingText, bPaddingIcon, 0);

      }
       
      return rowView;
   }
   
}
