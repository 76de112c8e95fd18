/*
 * Builds list rows that pair the text at one index with the image resource at that same index,
 * inflating list_single fresh for each row. items goes to ArrayAdapter for the row count and is
 * also read here. images is indexed by the same position, so it needs at least as many entries as
 * items. When Strings.language is 2, the image moves to the left edge and the text sits to its
 * right.
 */
package com.jeremyfeinstein.slidingmenu.example;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gu.elections.main.R;
import com.gu.support.AppLog;
import com.gu.support.Strings;

import java.util.ArrayList;

public final class ImageListAdapter extends ArrayAdapter {

	  private final Activity activity;

	  /**
	   * Raw list; each element is cast to CharSequence when shown, so it must be one.
	   */
	  private ArrayList items;

	  private Integer[] images;

	  public ImageListAdapter(Activity activity,
	                       ArrayList items,Integer[] images) {

	    super(activity, R.layout.list_single,items);


	    this.activity = activity;
	    this.items = items;
	    this.images = images;
	   
	  }

	  @Override
	  public final View getView(int position, View view, ViewGroup parent) {

	      LayoutInflater inflater = activity.getLayoutInflater();

	      View rowView= inflater.inflate(R.layout.list_single, null, true);

	      TextView txtTitle = (TextView) rowView.findViewById(R.id.txt);

	      ImageView imageView = (ImageView) rowView.findViewById(R.id.img);

	      // Logs once for every row built, because views are never reused.
	      AppLog.info("Creating Row ---");
	      
	      if(Strings.language == 2) {
	    	  
	    	  final DisplayMetrics dm = activity.getResources().getDisplayMetrics();
	    	  
	    	  
	    		final RelativeLayout.LayoutParams imageParameters = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
	    		final RelativeLayout.LayoutParams textParameters= (RelativeLayout.LayoutParams) txtTitle.getLayoutParams();
	    		
	    		imageParameters.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
	    		// A value of 0 clears the XML right alignment so that the left rule alone places
	    		// the image.
	    		imageParameters.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,0);
	    		
	    		textParameters.addRule(RelativeLayout.RIGHT_OF,R.id.img);
	    		// Pixel values are truncated: at density 1.5 the left margin is 22 (from 22.5) and
	    		// the top margin is 18.
	    		textParameters.setMargins((int)(15 * dm.density),(int)(12 * dm.density),0,0);
	    	  

	      }
	      
	      txtTitle.setText((CharSequence)items.get(position));

	      // A null entry fails on unboxing, and a shorter array fails on the index.
	      imageView.setImageResource(images[position]);
	      return rowView;
	  }
}
