package com.velmerix.goodnight;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.webkit.WebView;

import java.util.ArrayList;

/**
 * GIF mode: a web view showing the chosen GIF's page and a strip of GIF thumbnails.
 */
public class GifPictureSelector extends Activity {
	private static final String TAG = "GifPictureSelector";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// These flags are static and shared with card mode; MainActivity sets m_gifMode back to
		// false when it starts.
		Global.m_gifMode = true;
		Global.m_mp4Mode = false;

		Display display = getWindowManager().getDefaultDisplay();
		// A quarter of the screen width per thumbnail; a 1080 px wide screen gives 270.
		Global.m_imageWidth = display.getWidth() / 4;
		setContentView(R.layout.gif_picture_selector);

		Global.m_webview = (WebView) findViewById(R.id.webview);
		// Opens on the first GIF's page, so gifName must not be empty.
		Global.m_webview.loadUrl("file:///android_asset/" + Global.gifName[0] + ".html");

		// one entry per name in Global.gifName; MyAdapter draws each from its .gif asset
		ArrayList<Integer> list = new ArrayList<Integer>();
		for (int i = 0; i < Global.gifName.length; i++) {
			list.add(i);
		}
		RecyclerView recyclerView = (RecyclerView) findViewById(R.id.strip);
		recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		recyclerView.setAdapter(new MyAdapter(list, recyclerView, this));
	}
}
