/*
 * Handles a button press in an AlertDialogActivity's dialog. A result dialog turns its result type
 * into an activity result and finishes, or for types 7 and 8 brings the main activity forward
 * instead. A dialog that is not a result dialog passes any action stored on the activity to
 * ActionDispatcher.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2715364.component.AlertDialogActivity;
import cn.zhui.client2715364.main;

public final class DialogClickListener implements DialogInterface.OnClickListener {
	private AlertDialogActivity activity;
	
	public DialogClickListener(AlertDialogActivity activity){
		this.activity = activity;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		if (AlertDialogActivity.isResultDialog(this.activity)) {
		    // Types 1, 2 and 6 pass through as the same result code; any other type except 7 and 8
		    // finishes with no result set.
		    switch (AlertDialogActivity.getResultType(this.activity)) {
		    	case 1:
			        this.activity.setResult(1);
			        break;                                                                           
			    case 2:
			        this.activity.setResult(2);
			        break; 	
		    	case 6:
		    		activity.setResult(6);
		    		break;
	            case 7:
	                // CLEAR_TOP with SINGLE_TOP reuses a running main instance and drops the
	                // activities above it; returning skips finish().
	                Intent intent = new Intent(this.activity, main.class);
	                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
	                this.activity.startActivity(intent);
	                return;
	            case 8:
	        		intent= new Intent(this.activity, main.class);
	        		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
	        		// Same as type 7, with a RELOAD extra set to true.
	        		intent.putExtra("RELOAD", true);
	        		this.activity.startActivity(intent);
	        		return;
	            default:
	            	break;
		    	}

			this.activity.finish();
		} else if (AlertDialogActivity.getAction(this.activity) != null) {
			ActionDispatcher.dispatch(this.activity, AlertDialogActivity.getAction(this.activity), null);
		}
	}
}
