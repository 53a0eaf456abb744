/*
 * Handles the button of the plain result dialog shown by ResultDispatchRunnable. On a successful
 * result it acts on the uiControl of the host's item, not of the result. A failed result, or any
 * code other than 1, 6, 7 and 8, only closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2715364.main;

final class ResultDialogListener implements DialogInterface.OnClickListener{
	private ResultDispatchRunnable runnable;
	
	ResultDialogListener(ResultDispatchRunnable runnable){
        this.runnable = runnable;
    }
	
	public final void onClick(DialogInterface dialog, int which){
	       
        if(runnable.result.data.success){
        	 Intent intent;
               switch(runnable.host.item.uiControl){
               case 1:
            	   runnable.host.activity.finish();
                   break;

               // Code 6 reports result 2 to the caller before finishing, while code 1 finishes
               // with no result set.
               case 6:
            	   runnable.host.activity.setResult(2);
            	   runnable.host.activity.finish();
                   break;

               case 7:
            	   intent = new Intent(runnable.host.activity, main.class);
            	   // CLEAR_TOP with SINGLE_TOP brings an existing main to the front and removes
            	   // the activities above it. Code 8 leaves out SINGLE_TOP and adds RELOAD set to
            	   // true.
            	   intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            	   intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            	   runnable.host.activity.startActivity(intent);
                   break;

               case 8:
            	   intent = new Intent(runnable.host.activity, main.class);
            	   intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            	   intent.putExtra("RELOAD", true);
            	   runnable.host.activity.startActivity(intent);
                   break;
               }
               
       }
	}
}
