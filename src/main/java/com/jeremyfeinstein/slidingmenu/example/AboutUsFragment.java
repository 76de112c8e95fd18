/*
 * Shows the about_us layout as a fragment and reports that it has options menu items, so the host
 * activity's menu callbacks include it.
 */
package com.jeremyfeinstein.slidingmenu.example;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockFragment;
import com.gu.elections.main.R;

public final class AboutUsFragment extends SherlockFragment
{
  @Override
public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    setHasOptionsMenu(true);
    return inflater.inflate(R.layout.about_us, null);
  }
}
