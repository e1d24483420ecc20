/*
 * Shows a promotional alert dialog chosen by a type code: a title, an image, and OK/Cancel
 * buttons. Tapping the image or OK opens Global.link in a view intent. show keeps the context and
 * the created dialog in static fields so the image's click handler can reach them later. It writes
 * the chosen market URI into Global.link, which HalloweenDialogListener also reads when OK is
 * pressed.
 */
package com.velmerix.goodnight;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

public class HalloweenDialog {
	private static final String TAG = "HalloweenDialog";
	/**
	 * The image handler dismisses through this field. It is assigned only after that handler is
	 * attached, which works because the handler reads it only when tapped.
	 */
	public static AlertDialog ad = null;
	public static Context m_ctx = null;
	
	public static void show(Context c, int type)
	{
		m_ctx = c;
		int defaultLang = Global.ENG;
        View promptView;         
        AlertDialog.Builder alertDialogBuilder;			

		LayoutInflater li = LayoutInflater.from(c);	
		String OKbuttonText = "OK";
		String CancelbuttonText = "Cancel";
		String title = "";
		
		// Create a prompts view for the alert box
        promptView = li.inflate(R.layout.halloween, null);
        ImageView imgPicture = (ImageView)promptView.findViewById(R.id.imgPicture);
        
		// Example: show(ctx, Global.AD_3) sets the good-morning title, the morning_ad image and
		// its link. A type outside AD_1..AD_5 reaches the final return before any dialog is built,
		// so ad and link keep their earlier values.
		if(type  == Global.AD_1 ) {  // video
			title = "Try our Birthday Video";
			imgPicture.setImageResource(R.drawable.hbvideo_ad);
			Global.link  = "market://details?id=com.velmerix.happybirthdayvideo";
		}
		else if(type  == Global.AD_2){  // gif
			title = "Try our Birthday Card and GIF";      
			imgPicture.setImageResource(R.drawable.birthday);
			Global.link  = "market://details?id=com.velmerix.happybirthday";
		}	
		else if(type  == Global.AD_3 ){  //morning
			title = "Try our Good Morning Card and GIF";      
			imgPicture.setImageResource(R.drawable.morning_ad);
			Global.link  = "market://details?id=com.velmerix.goodmorning";
		
		}
	    else if(type  == Global.AD_4 ){  // getwell
			title = "Try our Get Well Card and GIF";      
			imgPicture.setImageResource(R.drawable.getwell_ad);
			Global.link  = "market://details?id=com.velmerix.getwell";
		}	
	    else if(type  == Global.AD_5 ){  // festival photo frame
			title = "Try our Festival Photo Frame";      
			imgPicture.setImageResource(R.drawable.festival_photo_frame_ad);
			Global.link  = "market://details?id=com.velmerix.goodmorningvideo";
		}	
		else
			return;

		// AlertDialog closes itself only for its own buttons, so the image tap must call dismiss
		// itself after starting the market view.
		imgPicture.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Log.v(TAG, "download app");
                
                Intent it = new Intent(android.content.Intent.ACTION_VIEW);
                it.setData(Uri.parse(Global.link));    // go market
                m_ctx.startActivity(it);  
                 
                ad.dismiss();
            }
        });			
	
		alertDialogBuilder = new AlertDialog.Builder(c);
		alertDialogBuilder.setTitle(title);
		alertDialogBuilder.setView(promptView);
	 
		// create alert dialog
		HalloweenDialogListener listener = new HalloweenDialogListener(promptView, c, defaultLang);		    	
		// One listener serves both buttons. It acts only on the positive button, so Cancel simply
		// closes the dialog.
		alertDialogBuilder.setPositiveButton(OKbuttonText, listener);
		alertDialogBuilder.setNegativeButton(CancelbuttonText, listener);
		ad = alertDialogBuilder.create();
		ad.show();	  
	}
}
