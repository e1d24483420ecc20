package com.velmerix.goodnight;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Multi-select list of messages; copyText returns the checked ones as the "message" result.
 */
public class ListCheckboxActivity extends Activity  {

	public static final String TAG="ListCheckboxActivity";
	ListView list;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listcheckbox_main);

		setTitle();

		list = (ListView) findViewById(R.id.lv);
		ListCheckboxAdapter adapter = new ListCheckboxAdapter(this);
		list.setAdapter(adapter);
		//When using a ListView, you should always ensure that your items are focusable. 
		//If views inside the layout cause the items to lose focus, some key events like D-pad movements will not behave properly.  
		list.setItemsCanFocus(false);  //now the row is clickable (so handle click event)

		list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override		
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				// Rows must carry the adapter's ViewHolder as their tag, or this cast fails.
				ListCheckboxAdapter.ViewHolder vHollder = (ListCheckboxAdapter.ViewHolder) view.getTag();
				vHollder.cBox.toggle();
				// change the checkbox state of item
				ListCheckboxAdapter.isSelected.put(position, vHollder.cBox.isChecked());
			}
		});
	}

	private void setTitle(){
		getActionBar().setTitle("night msg");		
	}

	public void copyText(View target){
		String msg = "";		
		Log.v(TAG, "copyText " + list.getCount());

		for(int i =0;i<list.getCount();i++){	
			// Every position below getCount must have an entry in isSelected; a missing key
			// unboxes null and throws.
			if(ListCheckboxAdapter.isSelected.get(i)){				
				// Each selected line ends with a newline; with nothing selected the result is an
				// empty string.
				msg += Global.mListString[i] + "\n";
			}
		}		
		Log.v(TAG, "copyText " + msg);

		Intent intent = new Intent();
		intent.putExtra("message",msg);
		// Returns to the caller with RESULT_OK even when no item is selected.
		setResult(RESULT_OK, intent);
		finish();		
	}
}
