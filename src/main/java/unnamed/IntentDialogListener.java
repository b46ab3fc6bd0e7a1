/*
 * Dialog button handler that, whichever button fires it, starts the intent given at construction
 * through the main activity's launch helper; it does not close the dialog itself.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.telvifen.samsungcatalog.activities.MainActivity;

public class IntentDialogListener implements DialogInterface.OnClickListener{
  final MainActivity activity;
  private final Intent intent;
  public IntentDialogListener(MainActivity activity, Intent intent) {
     this.activity = activity;
     this.intent = intent;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which) {
    MainActivity.launchFromActivity(activity, intent);
  }
}
