package com.velmerix.goodnight;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * RecyclerView adapter over picture resource ids; clicks update the shared main image, web view or
 * video view in Global.
 */
public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
	private static final String TAG = "MyAdapter";
	private ArrayList<Integer> mDataset;  // only the picid will be saved
	private Context mContext;
	private RecyclerView mRecyclerView;

	// Provide a suitable constructor (depends on the kind of dataset)
	public MyAdapter(ArrayList<Integer> myDataset, RecyclerView myRecyclerView, Context myContext) { 
		mRecyclerView = myRecyclerView;
		mDataset = myDataset;
		mContext = myContext;
	}

	public void add(int position, int item) {
		mDataset.add(position, item);	
		notifyItemInserted(position);
	}

	/**
	 * Removes by value, not index, since the argument boxes to Integer and matches the
	 * List.remove(Object) overload here only via indexOf; a missing value gives -1 and remove
	 * throws.
	 */
	public void remove(int item) {
		int position = mDataset.indexOf(item);
		mDataset.remove(position);
		notifyItemRemoved(position);
	} 
	
	Handler handler = new Handler();

	// Create new views (invoked by the layout manager)
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
		// create a new view
		View v = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.row_layout, parent, false);	

		// the view's size is set in the ViewHolder
		ViewHolder vh = new ViewHolder(v);
		return vh;
	}

	// Replace the contents of a view (invoked by the layout manager)
	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		if (Global.m_gifMode){	
			try
		    {
		        // In GIF mode the image comes from Global.gifName by position, not from
		        // mDataset; both must line up in length and order.
		        InputStream ims = mContext.getAssets().open(Global.gifName[position] + ".gif");
		         
				// Any failure opening or decoding leaves the recycled view showing its previous
				// image.
				Drawable d = Drawable.createFromStream(ims, null);
				ims.close();
		     				
				holder.picHeader.setImageDrawable(d);   // gif
		    }
		    catch(Exception ex)
		    {
		    	
		    }			
		}
		else if (Global.m_mp4Mode) {
			holder.picHeader.setImageResource(mDataset.get(position));
		}
		else {		
			holder.picHeader.setImageResource(mDataset.get(position));
		}		
	}

	// Return the size of your dataset (invoked by the layout manager)
	@Override
	public int getItemCount() {
		return mDataset.size();
	}


	// Provide a reference to the views for each data item
	// Complex data items may need more than one view per item, and
	// you provide access to all the views for a data item in a view holder
	public class ViewHolder extends RecyclerView.ViewHolder {
		public ImageView picHeader;		

		public ViewHolder(View v) {
			super(v);

			picHeader = (ImageView) v.findViewById(R.id.picupper);			
			
			ViewGroup.LayoutParams parm = picHeader.getLayoutParams();
			parm.width = Global.m_imageWidth;
			// Fixed 4:3 ratio; a width of 400 gives a height of 300.
			parm.height = Global.m_imageWidth * 3 / 4;
			picHeader.setLayoutParams(parm);

			v.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Global.adClickCount++;

					// show gif or pic
					Global.picSelected = ViewHolder.this.getPosition();
					if (Global.m_gifMode){
						Global.m_webview.loadUrl("file:///android_asset/" + Global.gifName[Global.picSelected] + ".html"); 
					}
					else if (Global.m_mp4Mode){
						Global.m_mainImage.setVisibility(View.VISIBLE);
						Global.m_webview.setVisibility(View.GONE);
						Global.m_videoview.setVisibility(View.GONE);									
						Global.m_mainImage.setImageResource(Global.imageResource[Global.picSelected]);
						Global.m_mainImage.setClickable(true);		
						// The listener is replaced on every pick, so a tap plays the video of the
						// currently selected picture.
						Global.m_mainImage.setOnClickListener(new View.OnClickListener() {
							@Override
        					public void onClick(View v) {
								Global.m_mainImage.setVisibility(View.GONE);
								Global.m_videoview.setVisibility(View.VISIBLE);
							
								String uriPath = "android.resource://" + mContext.getPackageName() + "/" + Global.mp4RawResource[Global.picSelected];
								Log.v(TAG, "load video " + uriPath);
								Uri uri = Uri.parse(uriPath);
								Global.m_videoview.setVideoURI(uri);
								Global.m_videoview.requestFocus();
								Global.m_videoview.start();								
                			}
    					});					
					}
					else{
						Global.m_mainImage.setImageResource(Global.imageResource[Global.picSelected]);
						Global.m_mainImage.setClickable(true);
					}										
				}
			});
		}
	}
}
