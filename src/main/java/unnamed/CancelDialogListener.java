/*
 * Dialog button handler that cancels the dialog it was clicked in, whichever button fired it, so
 * the dialog's cancel listener runs as well as its dismissal.
 */
package unnamed;

import android.content.DialogInterface;

import com.telvifen.samsungcatalog.activities.MainActivity;

public class CancelDialogListener implements DialogInterface.OnClickListener{
  final MainActivity activity;
  public CancelDialogListener(MainActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.cancel();
  }
}
