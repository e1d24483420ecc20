/*
 * Shows one picture set at a time: Global.imageResource feeds a horizontal thumbnail strip through
 * MyAdapter, and Global.picSelected picks the picture shown in the main ImageView. Drawer
 * positions 0 to 4 replace the set, reset the selection to its first picture and set the action
 * bar title. That title is kept in Global.m_storedTitle, so a recreated screen shows it again.
 * Position 5 opens ListCheckboxActivity for a result, which is copied to the clipboard, and
 * position 6 opens HotActivity; the Home button opens the drawer.
 */
package com.velmerix.goodnight;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Card mode: the main picture, a strip of thumbnails of the chosen picture set, and a drawer that
 * switches sets or opens the message list and "What's hot?".
 */
public class MainActivity extends Activity {
	private static final String TAG = "MainActivity";

	// drawer positions in R.array.nav_drawer_items after the five picture sets
	private static final int NIGHT_MSG = 5;
	private static final int WHATS_HOT = 6;

	/**
	 * Order matches drawer positions 0 to 4, so selectItem indexes this array by the clicked
	 * position; for example, position 1 selects loveImageResource.
	 */
	private static final int[][] pictureSets = {
		Global.homeImageResource, Global.loveImageResource, Global.shadowImageResource,
		Global.msgImageResource, Global.quoteImageResource
	};

	DrawerLayout mDrawerLayout;
	RecyclerView mRecyclerView;
	String[] nav_drawer_items;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Global.m_gifMode = false;

		// MyAdapter sizes every thumbnail from this width
		Display display = getWindowManager().getDefaultDisplay();
		// A 1080-pixel-wide display gives 270, a quarter of the width.
		Global.m_imageWidth = display.getWidth() / 4;
		setContentView(R.layout.main);

		Global.m_mainImage = (ImageView) findViewById(R.id.mainImage);
		mRecyclerView = (RecyclerView) findViewById(R.id.strip);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		// a GIF picked in GIF mode may lie beyond the end of this set
		if (Global.picSelected >= Global.imageResource.length) {
			Global.picSelected = 0;
		}
		showPictures();

		nav_drawer_items = getResources().getStringArray(R.array.nav_drawer_items);
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer);
		ListView drawerList = (ListView) findViewById(R.id.drawerList);
		drawerList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, nav_drawer_items));
		drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				mDrawerLayout.closeDrawers();
				selectItem(position);
			}
		});

		getActionBar().setDisplayHomeAsUpEnabled(true);
		// An empty stored title leaves the default title in place; a title chosen earlier is
		// restored here because Global's static fields outlive the activity.
		if (Global.m_storedTitle.length() > 0) {
			getActionBar().setTitle(Global.m_storedTitle);
		}
	}

	private void selectItem(int position) {
		// Positions 0 to 4 are picture sets; positions above 6 do nothing.
		if (position < pictureSets.length) {
			Global.categorySelected = position;
			Global.imageResource = pictureSets[position];
			// Resetting to 0 keeps picSelected inside the new set, which may be shorter than the
			// old one.
			Global.picSelected = 0;
			showPictures();
			Global.m_storedTitle = nav_drawer_items[position];
			getActionBar().setTitle(Global.m_storedTitle);
		}
		else if (position == NIGHT_MSG) {
			// onActivityResult checks this request code before it copies the returned message.
			startActivityForResult(new Intent(this, ListCheckboxActivity.class), Global.BDAY_MSG_REQUEST);
		}
		else if (position == WHATS_HOT) {
			startActivity(new Intent(this, HotActivity.class));
		}
	}

	// fills the strip from Global.imageResource and shows the selected picture
	private void showPictures() {
		ArrayList<Integer> list = new ArrayList<Integer>();
		for (int id : Global.imageResource) {
			list.add(id);
		}
		// Replacing the adapter redraws the strip for the current set; the main picture is then
		// taken from picSelected, which must be below the set's length.
		mRecyclerView.setAdapter(new MyAdapter(list, mRecyclerView, this));
		Global.m_mainImage.setImageResource(Global.imageResource[Global.picSelected]);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// The Up arrow enabled in onCreate arrives here as android.R.id.home and opens the
			// drawer instead of navigating up.
			mDrawerLayout.openDrawer(Gravity.START);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled result leaves the clipboard unchanged; data is read only when resultCode is
		// RESULT_OK.
		if (requestCode == Global.BDAY_MSG_REQUEST && resultCode == RESULT_OK) {
			ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
			clipboard.setPrimaryClip(ClipData.newPlainText("message", data.getStringExtra("message")));
			Toast.makeText(this, "Message copied", Toast.LENGTH_SHORT).show();
		}
	}
}
