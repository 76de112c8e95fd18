/*
 * Forwards each tap on a right-menu list row to RightMenuFragment.selectItem with the row's
 * position. The view and id are not used.
 */
package com.jeremyfeinstein.slidingmenu.example;

import android.view.View;
import android.widget.AdapterView;

final class RightMenuClickListener
  implements AdapterView.OnItemClickListener
{
  private RightMenuFragment fragment;

  RightMenuClickListener(RightMenuFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id) {
	  fragment.selectItem(position);
}
}
