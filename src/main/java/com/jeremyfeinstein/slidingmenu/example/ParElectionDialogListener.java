/*
 * Button listener for the alert CentreInformationFragment shows when a centre has no parliamentary
 * eligibility.
 */
package com.jeremyfeinstein.slidingmenu.example;

import android.content.DialogInterface;

final class ParElectionDialogListener
  implements DialogInterface.OnClickListener
{
  ParElectionDialogListener(CentreInformationFragment fragment)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
