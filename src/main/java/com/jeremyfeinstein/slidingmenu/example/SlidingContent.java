/*
 * Shows the sample list in the content frame. It passes false to setSlidingActionBarEnabled, where
 * SlidingTitleBar passes true.
 */
package com.jeremyfeinstein.slidingmenu.example;

import android.os.Bundle;

import com.gu.elections.main.R;

public class SlidingContent extends BaseActivity
{
  public SlidingContent()
  {
    super(R.string.title_bar_content);
  }

  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.content_frame);
    getSupportFragmentManager()
    .beginTransaction()
    .replace(R.id.content_frame, new SampleListFragment())
    .commit();

    setSlidingActionBarEnabled(false);
  }
}
