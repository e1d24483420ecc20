/*
 * Feeds a ListView one row per entry of Global.mListString, pairing each text with the icon at the
 * same index of Global.mListImage and a check box whose state is read from the static isSelected
 * map. Building an adapter resets every position to unchecked. Code that toggles rows writes
 * isSelected, and getView only reads it back, so a change shows only after the row is redrawn.
 */
package com.velmerix.goodnight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;

/**
 * Rows of Global.mListString, each with its icon and a check box; isSelected holds every row's
 * checked state by position.
 */
public class ListCheckboxAdapter extends BaseAdapter {
	/**
	 * Static, so the checked state is shared by every instance and outlives the adapter; each new
	 * adapter overwrites positions 0 to length-1 with false.
	 */
	public static HashMap<Integer, Boolean> isSelected = new HashMap<Integer, Boolean>();
	private LayoutInflater mInflater;

	public ListCheckboxAdapter(Context context) {
		mInflater = LayoutInflater.from(context);
		for (int i = 0; i < Global.mListString.length; i++) {
			isSelected.put(i, false);
		}
	}

	@Override
	public int getCount() {
		return Global.mListString.length;
	}

	@Override
	public Object getItem(int position) {
		return Global.mListString[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A recycled row keeps its holder in its tag, so findViewById runs only when a row is
		// first inflated.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.listcheckbox_row, parent, false);
			holder = new ViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.text = (TextView) convertView.findViewById(R.id.text);
			holder.cBox = (CheckBox) convertView.findViewById(R.id.check);
			convertView.setTag(holder);
		}
		else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.icon.setImageResource(Global.mListImage[position]);
		holder.text.setText(Global.mListString[position]);
		// Unboxing the Boolean needs an entry for this position; the constructor puts one for
		// every index below getCount.
		holder.cBox.setChecked(isSelected.get(position));
		return convertView;
	}

	public static class ViewHolder {
		public ImageView icon;
		public TextView text;
		public CheckBox cBox;
	}
}
