/*
 * Acts as the launch screen: it reads and updates stored preferences, starts the HTMLreader
 * service and lets the user pick between card mode and GIF mode. getAndStorePref runs first in
 * onCreate because it fills mStoredVer, Global.UID, Global.language and Global.trackingCommon. The
 * upgrade notice and the tracking assignment read those values right after it. Each mode button
 * sets Global.mode and starts the matching activity. On API 23 and above, a missing storage
 * permission is requested, and a denial closes the activity in onRequestPermissionsResult.
 */
package com.velmerix.goodnight;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Toast;

import java.util.Locale;

public class ModeSelector extends Activity {	
	private static final String TAG = "ModeSelector";
	private static final String sAlertMessageTitle_Chn = "升級提示";
	private static final String sAlertMessageTitle_Sch = "升级提示";
	private static final String sAlertMessageTitle_Eng = "Upgrade Notice";
	private static final String sAlertMessage_Chn = "加入GIF動畫卡。謝謝!";
	private static final String sAlertMessage_Sch = "加入GIF动画卡。谢谢!";
	private static final String sAlertMessage_Eng = "Add more GIF. Thank you!";

	private static final String VERSION = "version";
	private static final String UID = "UID";


	// compared with the stored version to decide whether to show the upgrade notice
	private static int mThisVer = 12;
	/**
	 * Stays 0 when no version is stored, which keeps the upgrade notice off on a first launch. A
	 * stored 11 against mThisVer 12 shows the notice once, since the new value is written back
	 * right away.
	 */
	private static int mStoredVer = 0;

	int m_scrnWidth=0;
	int m_scrnHeight=0;


	private static final int PERMISSION_REQUEST_STORAGE = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		

		getAndStorePref();
		Global.tracking = Global.trackingCommon;
		startService(new Intent(this, HTMLreader.class));

		// show the upgrade page
		if (mThisVer > mStoredVer && mStoredVer > 0)
		{	
			// Any language value other than ENG or CHN falls through to the simplified Chinese
			// text.
			if (Global.language == Global.ENG){
				Alerts.showAlert(sAlertMessageTitle_Eng, sAlertMessage_Eng, ModeSelector.this);				
			}
			else if (Global.language == Global.CHN){						
				Alerts.showAlert(sAlertMessageTitle_Chn, sAlertMessage_Chn, ModeSelector.this);
			}
			else{
				Alerts.showAlert(sAlertMessageTitle_Sch, sAlertMessage_Sch, ModeSelector.this);				
			}
		}

		Display display = getWindowManager().getDefaultDisplay();
		m_scrnHeight = display.getHeight();
		m_scrnWidth = display.getWidth();
		setContentView(R.layout.mode_selector);

		// One animation instance is shared by both buttons.
		Animation animScale = AnimationUtils.loadAnimation(this, R.anim.anim_scale);

		//font
		Typeface face = Typeface.createFromAsset(getAssets(), "Love Letters.ttf");	

		// card
		final Button btnCard = (Button) findViewById(R.id.card);
		btnCard.setTypeface(face);
		// gif mode
		final Button btnGIF = (Button) findViewById(R.id.gif);
		btnGIF.setTypeface(face);

		btnCard.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				v.startAnimation(animScale);
				card(null);
			}
		});

		btnGIF.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				v.startAnimation(animScale);
				gif(null);				
			}
		});

		//Check if storage permission is granted.
		isStoragePermissionGranted();
	}

	@Override
	protected void onStart(){
		Log.v(TAG, "on Start");
		super.onStart();
	}

	@Override
	protected void onRestart(){
		Log.v(TAG, "on Restart");
		super.onRestart();
	}
	@Override
	protected void onResume(){
		Log.v(TAG, "on Resume");
		super.onResume();
	}

	private void createTrackingCommon(){
		String country = Locale.getDefault().getCountry();
		// ver carries the version read before this launch's write, so it is 0 on a first launch.
		// Text values are wrapped in single quotes.
		Global.trackingCommon = "UID='" + Global.UID + "'&testing=N&appname='GN'&ver=" + mStoredVer
				+ "&eventdate=" + Util.getTodayYYYYMMDD() + "&eventtime=" + Util.getCurTimeHHMM() +
				"&country='" + country + "'";
	}


	public void card(View target) {
		Global.mode = Global.MODE_CARD;
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
	}

	public void gif(View target) {
		Global.mode = Global.MODE_GIF;
		Intent intent = new Intent(this, GifPictureSelector.class);
		startActivity(intent);
	}

	public void getAndStorePref() {
		SharedPreferences myPrefs = this.getSharedPreferences("myPrefs", MODE_PRIVATE);
		SharedPreferences.Editor myPrefsEditor = myPrefs.edit();

		// version checking - do once
		mStoredVer = myPrefs.getInt(VERSION, 0);
		myPrefsEditor.putInt(VERSION, mThisVer);

		// UID
		Global.UID = myPrefs.getString(UID, "");

		// generate a UID from the current time
		if (Global.UID.length() == 0) {
			// The millisecond timestamp is generated only when no UID is stored, then persisted so
			// later launches reuse it.
			Global.UID = "UID" + System.currentTimeMillis();
			myPrefsEditor.putString(UID, Global.UID);
		}
		createTrackingCommon();



		// language - do once
		Global.language = Global.ENG;
		// Language is reset to ENG and rewritten on every launch, whatever value was stored
		// before.
		myPrefsEditor.putInt(Global.LANGUAGE, Global.language);

		// Display Halloween Image
		int halloween_count = myPrefs.getInt(Global.HALLOWEEN, 0);
		// The count stored before this launch is checked against each entry of Global.AD. For
		// example, a count of 3 with 3 listed in Global.AD shows the dialog, and a value listed
		// twice shows it twice.
		for (int i = 0; i < Global.AD.length; i++){
			if (halloween_count == Global.AD[i]){
				HalloweenDialog.show(this, halloween_count);
			}
		}
		halloween_count++;
		myPrefsEditor.putInt(Global.HALLOWEEN, halloween_count);

		// commit writes the version, UID, language and count together and blocks until done, so
		// none of these edits is stored unless this line runs.
		myPrefsEditor.commit();
	}
	
	private void showLongToastMsg(String msg){
		Toast toast = Toast.makeText(this, msg, Toast.LENGTH_LONG);
		toast.show();
	}	

	public  boolean isStoragePermissionGranted() {
		if (Build.VERSION.SDK_INT >= 23) {
			if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
					== PackageManager.PERMISSION_GRANTED) {
				Log.v(TAG,"Permission is granted");
				return true;
			} else {
				Log.v(TAG,"Permission is revoked");
				// The answer arrives asynchronously in onRequestPermissionsResult under
				// PERMISSION_REQUEST_STORAGE, so false here only means the request is pending.
				ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_STORAGE);
				return false;
			}
		}
		else { //permission is automatically granted on sdk<23 upon installation
			Log.v(TAG,"Permission is granted");
			return true;
		}
	}


	@Override
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
		switch (requestCode) {
		case PERMISSION_REQUEST_STORAGE:
			// An empty grantResults array, as when the request is cancelled, counts as a denial
			// and finishes the activity.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				Log.v(TAG, "Permission: " + permissions[0] + "was " + grantResults[0]);
			}else{
				showLongToastMsg("Cannot proceed if permission is not granted to write to storage.");
				finish();
			}
			break;
		}
	}

}
