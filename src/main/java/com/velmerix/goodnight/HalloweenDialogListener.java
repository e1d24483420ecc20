/*
 * Handles the promo dialog's buttons: only the positive button opens Global.link in a view intent,
 * using the context passed in. Any other button does nothing here, and the dialog closes by
 * AlertDialog's default.
 */
package com.velmerix.goodnight;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

public class HalloweenDialogListener implements DialogInterface.OnClickListener
{
	private static final String TAG = "HalloweenDialogListener";
	private View promptView;
	private Context context;
	int defaultLang;
	
	
	public HalloweenDialogListener(View promptView, Context c, int l)
	{
		this.promptView = promptView;
		context = c;
		defaultLang = l;
	}
	public void onClick(DialogInterface dialog, int id)
	{
		if(id == DialogInterface.BUTTON_POSITIVE) 
		{
			Log.v(TAG, "download app");
			Intent it = new Intent(android.content.Intent.ACTION_VIEW);
			it.setData(Uri.parse(Global.link));    // go market
			context.startActivity(it);  
			
		}
	}	
}
