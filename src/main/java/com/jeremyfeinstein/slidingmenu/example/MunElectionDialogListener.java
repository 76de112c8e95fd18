/*
 * Button listener for the alert CentreInformationFragment shows when a centre has no municipal
 * eligibility.
 */
package com.jeremyfeinstein.slidingmenu.example;

import android.content.DialogInterface;

final class MunElectionDialogListener
  implements DialogInterface.OnClickListener
{
  MunElectionDialogListener(CentreInformationFragment fragment)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
