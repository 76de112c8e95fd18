/*
 * Shows the same sample list as SlidingContent, with one difference: it passes true to
 * setSlidingActionBarEnabled instead of false.
 */
package com.jeremyfeinstein.slidingmenu.example;

import android.os.Bundle;

import com.gu.elections.main.R;

public class SlidingTitleBar extends BaseActivity
{
  public SlidingTitleBar()
  {
    super(R.string.title_bar_slide);
  }

  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.content_frame);
    getSupportFragmentManager()
    .beginTransaction()
    .replace(R.id.content_frame, new SampleListFragment())
    .commit();

    setSlidingActionBarEnabled(true);
  }
}
