/*
 * Binds SampleListItem objects to rows of the row layout, showing each item's icon and title. A
 * new row is inflated only when the list passes no view to reuse; otherwise the given row is
 * filled again.
 */
package com.jeremyfeinstein.slidingmenu.example;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gu.elections.main.R;

public final class SampleListAdapter extends ArrayAdapter
{
  public SampleListAdapter(SampleListFragment sampleListFragment, Context context)
  {
    // The resource id 0 is never inflated, because getView below is overridden and builds rows
    // itself.
    super(context, 0);
  }

  public final View getView(int position, View convertView, ViewGroup parent) {
    if (convertView == null)
      convertView = LayoutInflater.from(getContext()).inflate(R.layout.row, null);
    ((ImageView)convertView.findViewById(R.id.row_icon)).setImageResource(((SampleListItem)getItem(position)).icon);
    ((TextView)convertView.findViewById(R.id.row_title)).setText(((SampleListItem)getItem(position)).title);

    return convertView;
  }
}
