/*
 * Backs a list view with an array of block names, inflating the block_list_cell layout for each
 * row and putting the name at that row's index into its blockListText view.
 */
package com.gu.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.gu.elections.main.R;

/**Adapter for showing a list of block names.**/

public final class BlockListAdapter extends ArrayAdapter{
	private final Activity activity;
	private final String blockNames[];
	public BlockListAdapter(Activity activity,String blockNames[]){
		super(activity, R.layout.block_list_cell,blockNames);
		this.activity=activity;
		this.blockNames=blockNames;
	}
	 @Override
	    public final View getView(final int position, View convertView, ViewGroup parent) {
	        final LayoutInflater inflater = activity.getLayoutInflater();
	        // A new cell is inflated on every call, and its text comes straight from blockNames,
	        // so position must lie inside that array.
	        View view = inflater.inflate(R.layout.block_list_cell, null, true);
	        final TextView textView = (TextView)view.findViewById(R.id.blockListText);
	        textView.setText(blockNames[position]);
	        return view;
	    }
	    
}
