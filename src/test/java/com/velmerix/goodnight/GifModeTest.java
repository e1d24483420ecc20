/*
 * Tests GIF mode: GifPictureSelector loads the first GIF's page into Global.m_webview, lists every
 * name of Global.gifName in the strip, and loads a tapped GIF's page. It also checks that card
 * mode falls back to its set's first picture after a GIF pick beyond that set's end.
 */
package com.velmerix.goodnight;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GifModeTest {

	@Test
	public void gifModeDrawsEveryGifAndLoadsATappedOnesPage() {
		GifPictureSelector gif = CardModeTest.startMode(R.id.gif, GifPictureSelector.class);
		assertEquals("file:///android_asset/gifgn1.html", shadowOf(Global.m_webview).getLastLoadedUrl());

		RecyclerView strip = (RecyclerView) gif.findViewById(R.id.strip);
		MyAdapter adapter = (MyAdapter) strip.getAdapter();
		assertEquals(36, adapter.getItemCount());
		for (int i = 0; i < adapter.getItemCount(); i++) {
			// Binding every position by hand draws all 36, not only those on screen; the assertion
			// message names any GIF whose drawable is null.
			MyAdapter.ViewHolder holder = adapter.createViewHolder(strip, 0);
			adapter.bindViewHolder(holder, i);
			assertNotNull(Global.gifName[i], holder.picHeader.getDrawable());
		}

		CardModeTest.tapThumbnail(gif, 3);
		assertEquals("file:///android_asset/gifgn4.html", shadowOf(Global.m_webview).getLastLoadedUrl());
	}

	@Test
	public void cardModeAfterGifModeShowsPicturesAgain() {
		// Love was the last set shown; the last GIF was picked, past the end of that set
		Global.imageResource = Global.loveImageResource;
		CardModeTest.startMode(R.id.gif, GifPictureSelector.class);
		Global.picSelected = Global.gifName.length - 1;
		MainActivity main = CardModeTest.startMode(R.id.card, MainActivity.class);
		assertFalse(Global.m_gifMode);
		// MainActivity resets the out-of-range picSelected to 0, so Love's first picture f1 shows
		// and thumbnail 1 gives f2.
		assertEquals(R.drawable.f1, CardModeTest.picture(Global.m_mainImage));
		CardModeTest.tapThumbnail(main, 1);
		assertEquals(R.drawable.f2, CardModeTest.picture(Global.m_mainImage));
	}
}
