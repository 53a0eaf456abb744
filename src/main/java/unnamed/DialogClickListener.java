package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2715364.component.AlertDialogActivity;
import cn.zhui.client2715364.main;

public final class DialogClickListener implements DialogInterface.OnClickListener {
	private AlertDialogActivity activity;
	
	public DialogClickListener(AlertDialogActivity a){
		activity = a;
	}
	
	/**
	 * Result dialogs set a result code and finish. Other dialogs dispatch the activity's action,
	 * if one is set, and stay open.
	 */
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		if (AlertDialogActivity.isResultDialog(this.activity)) {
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
	            // Types 7 and 8 reopen main without finishing this activity. Type 8 also passes
	            // RELOAD as true.
	            case 7:
	                Intent localIntent = new Intent(this.activity, main.class);
	                localIntent.setFlags(67108864);
	                localIntent.addFlags(536870912);
	                this.activity.startActivity(localIntent);
	                return;
	            case 8:
	        		localIntent= new Intent(this.activity, main.class);
	        		localIntent.setFlags(67108864);
	        		localIntent.addFlags(536870912);
	        		localIntent.putExtra("RELOAD", true);
	        		this.activity.startActivity(localIntent);
	        		return;
	            // Unknown types finish without setting any result.
	            default:
	            	break;
		    	}

			this.activity.finish();
		} else if (AlertDialogActivity.getAction(this.activity) != null) {
			ActionDispatcher.dispatch(this.activity, AlertDialogActivity.getAction(this.activity), null);
		}
	}
}
