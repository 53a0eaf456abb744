package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2715364.main;

final class ResultDialogListener implements DialogInterface.OnClickListener{
	private ResultDispatchRunnable runnable;
	
	ResultDialogListener(ResultDispatchRunnable resultdispatchrunnable){
        runnable = resultdispatchrunnable;
    }
	
	/**
	 * Acts only on a successful result, keyed by the host item's uiControl. 1 finishes, 6 finishes
	 * with result 2, and 7 and 8 return to main, with 8 also asking for a reload. Other values
	 * only close the dialog.
	 */
	public final void onClick(DialogInterface dialoginterface, int i){
	       
        if(runnable.result.data.success){
        	 Intent intent;
               switch(runnable.host.item.uiControl){
               case 1:
            	   runnable.host.activity.finish();
                   break;

               case 6:
            	   runnable.host.activity.setResult(2);
            	   runnable.host.activity.finish();
                   break;

               case 7:
            	   Intent intent2 = new Intent(runnable.host.activity, main.class);
            	   intent2.setFlags(67108864);
            	   intent2.addFlags(0x20000000);
            	   runnable.host.activity.startActivity(intent2);
                   break;

               case 8:
            	   intent = new Intent(runnable.host.activity, main.class);
            	   intent.setFlags(67108864);
            	   intent.putExtra("RELOAD", true);
            	   runnable.host.activity.startActivity(intent);
                   break;
               }
               
       }
	}
}
