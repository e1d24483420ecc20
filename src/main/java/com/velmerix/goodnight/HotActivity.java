/*
 * Shows four local HTML pages in WebViews and opens a market details page for a related app when
 * one of them is tapped. onCreate reads the screen size, looks up the four WebViews, and sizes the
 * two LinearLayout containers and every WebView from that size. It then loads the asset pages
 * named by Global.hotItem. One touch listener is shared by all four views and maps each view id to
 * a package name.
 */
package com.velmerix.goodnight;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

public class HotActivity extends Activity {
	private static final String TAG = "HotActivity";

	/**
	 * Index i here pairs with Global.hotItem[i] in loadUrl, and getView fills the slots.
	 */
	WebView webview[] = new WebView[4];

	private static int m_scrnWidth;
	private static int m_scrnHeight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Display display = getWindowManager().getDefaultDisplay();
		m_scrnHeight = display.getHeight();
		m_scrnWidth = display.getWidth();
		setContentView(R.layout.hotlist_main);

		// getView must run before initDisplay and loadUrl, because both dereference every webview
		// slot.
		setTitle();
		getView();		
		initDisplay();

		loadUrl();

	}

	private void setTitle(){
		getActionBar().setTitle("What's hot?");
	}

	private void getView(){
		// get the original view
		webview[0] = (WebView)findViewById(R.id.webview1);	
		webview[1] = (WebView)findViewById(R.id.webview2);
		webview[2] = (WebView)findViewById(R.id.webview3);
		webview[3] = (WebView)findViewById(R.id.webview4);
	}

	private void initDisplay(){
		LinearLayout layout1 = (LinearLayout)findViewById(R.id.layout1);
		LinearLayout layout2 = (LinearLayout)findViewById(R.id.layout2);

		ViewGroup.LayoutParams parm1 = layout1.getLayoutParams();
		ViewGroup.LayoutParams parm2 = layout2.getLayoutParams();
		// Each container gets a fixed share of the screen height, e.g. 1920 / 2.4 = 800 pixels.
		parm1.height = (int)(m_scrnHeight / 2.4);
		parm2.height = parm1.height;
		layout1.setLayoutParams(parm1);
		layout2.setLayoutParams(parm2);

		// layout for the webview (fill up in portrait mode)
		for (int i=0; i < webview.length; i++){		    
			WebSettings ws = webview[i].getSettings();
			ws.setJavaScriptEnabled(true);
			ws.setAllowFileAccess(true);
			ws.setPluginState( WebSettings.PluginState.ON );

			ViewGroup.LayoutParams parm = webview[i].getLayoutParams();
			// A 1080-pixel-wide screen gives 1080 / 2.5 = 432 wide and 432 * 1.67 = 721 high after
			// truncation.
			int imgWidth = (int)(m_scrnWidth / 2.5);
			int imgHeight = (int)(imgWidth * 1.67);	// trial and err
			parm.width = imgWidth;
			parm.height = imgHeight;
			webview[i].setLayoutParams(parm);
			webview[i].setOnTouchListener(webviewTouchListener);

		}
	}

	private void showActivity(String activityID){
		final Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id=" + activityID));
		startActivity(intent);  
	}

	View.OnTouchListener webviewTouchListener = new View.OnTouchListener()
	{
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// only the end of a touch (the finger lifting) opens the store, once per tap
			if (event.getAction() != MotionEvent.ACTION_UP) return false;
			// A view id not listed below falls through the switch and opens nothing.
			int viewID = v.getId();
			switch (viewID){
			case R.id.webview1: 
				showActivity("com.velmerix.photoframe");				
				break;		
			case R.id.webview3:  
				showActivity("com.velmerix.happybirthday2");
				break;
			case R.id.webview2:  
				showActivity("com.velmerix.photoword");
				break;
			case R.id.webview4:  
				showActivity("com.velmerix.morning");
				break;
			}
			// Returning false leaves the event unconsumed, so the WebView still handles it.
			return false;
		}
	};


	// load url
	private void loadUrl() {
		// Global.hotItem needs at least four entries, one asset page name per WebView.
		for (int i = 0; i < webview.length; i++){
			String sUrl = "file:///android_asset/" + Global.hotItem[i] + ".html";
			webview[i].loadUrl(sUrl);
		}
	} 
}
