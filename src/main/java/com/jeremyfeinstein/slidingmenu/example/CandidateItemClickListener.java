/*
 * Item click listener that CentreInformationFragment's candidate dialog attaches to its candidate
 * list, built with that fragment as argument.
 */
package com.jeremyfeinstein.slidingmenu.example;

import android.view.View;
import android.widget.AdapterView;

final class CandidateItemClickListener
  implements AdapterView.OnItemClickListener
{
  CandidateItemClickListener(CentreInformationFragment fragment)
  {
  }

  public final void onItemClick(AdapterView l, View v, int position, long id)
  {
  }
}
