/*
 * Dialog button handler that dismisses the dialog it was clicked in; unlike cancel(), dismiss()
 * does not run the dialog's cancel listener.
 */
package unnamed;

import android.content.DialogInterface;

import com.telvifen.samsungcatalog.activities.MainActivity;

public class DismissDialogListener implements DialogInterface.OnClickListener{
  final MainActivity activity;
  public DismissDialogListener(MainActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
