/*
 * Item click listener that CentreInformationFragment attaches to the list in its eligible blocks
 * dialog, built with that fragment.
 */
package com.jeremyfeinstein.slidingmenu.example;

import android.view.View;
import android.widget.AdapterView;

final class BlockItemClickListener
  implements AdapterView.OnItemClickListener
{
  BlockItemClickListener(CentreInformationFragment fragment)
  {
  }

  public final void onItemClick(AdapterView l, View v, int position, long id)
  {
  }
}
