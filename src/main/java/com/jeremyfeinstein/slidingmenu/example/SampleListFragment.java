/*
 * Shows twenty identical sample rows. They are added in onActivityCreated, once the activity
 * exists, because the adapter needs it as its context.
 */
package com.jeremyfeinstein.slidingmenu.example;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gu.elections.main.R;

public class SampleListFragment extends ListFragment
{
  public void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    SampleListAdapter adapter = new SampleListAdapter(this, getActivity());
    for (int i = 0; i < 20; i++) {
      adapter.add(new SampleListItem(this, "Sample List", android.R.drawable.ic_menu_search));
    }
    setListAdapter(adapter);
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.list, null);
  }
}
