/*
 * Robolectric tests of card mode, started from the start screen: startMode presses a ModeSelector
 * button and builds the activity from the intent that click fired. Helpers tap strip thumbnails,
 * read the resource an ImageView's drawable came from, and click drawer rows. The tests cover the
 * default Home set, switching among the five sets, copying checked messages through
 * ListCheckboxActivity's result to the clipboard, and the What's hot pages with their store link.
 * The app keeps its state in static Global fields, so @Before resets the set, the selection and
 * the title.
 */
package com.velmerix.goodnight;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CardModeTest {

	@Before
	public void startWithTheHomeSet() {
		// Global fields persist across tests in one JVM, so a set or title left by an earlier test
		// would change what MainActivity shows first.
		Global.imageResource = Global.homeImageResource;
		Global.picSelected = 0;
		Global.m_storedTitle = "";
	}

	// presses a start screen button and starts the screen that it asks for
	static <T extends Activity> T startMode(int button, Class<T> screen) {
		ModeSelector selector = ModeSelectorTest.launch();
		selector.findViewById(button).performClick();
		// The next started intent is the one this click fired, because launch cleared the earlier
		// ones; building from it gives the screen the same extras the app sends.
		return Robolectric.buildActivity(screen, shadowOf(selector).getNextStartedActivity()).setup().get();
	}

	static void tapThumbnail(Activity activity, int position) {
		// Running pending main-looper work lets the RecyclerView lay out its rows; before that,
		// findViewHolderForAdapterPosition can return null.
		shadowOf(getMainLooper()).idle();
		RecyclerView strip = (RecyclerView) activity.findViewById(R.id.strip);
		strip.findViewHolderForAdapterPosition(position).itemView.performClick();
	}

	static int picture(ImageView view) {
		// Returns the R.drawable id the drawable was created from, so assertions compare resource
		// ids.
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	static int stripSize(Activity activity) {
		return ((RecyclerView) activity.findViewById(R.id.strip)).getAdapter().getItemCount();
	}

	/**
	 * Passes item as both position and id, which reaches MainActivity's drawer listener and so
	 * selectItem.
	 */
	private static void choose(MainActivity main, int item) {
		((ListView) main.findViewById(R.id.drawerList)).performItemClick(null, item, item);
	}

	@Test
	public void cardModeShowsTheHomeSetAndATappedThumbnail() {
		MainActivity main = startMode(R.id.card, MainActivity.class);
		// The Home set holds 51 pictures, shows w4 first, and has s1 at position 3.
		assertEquals(51, stripSize(main));
		assertEquals(R.drawable.w4, picture(Global.m_mainImage));
		tapThumbnail(main, 3);
		assertEquals(R.drawable.s1, picture(Global.m_mainImage));
	}

	@Test
	public void drawerSwitchesPictureSets() {
		MainActivity main = startMode(R.id.card, MainActivity.class);
		int[][] sets = {Global.loveImageResource, Global.shadowImageResource, Global.msgImageResource,
				Global.quoteImageResource, Global.homeImageResource};
		// Ends on position 0, so switching back to Home is checked too.
		int[] items = {1, 2, 3, 4, 0};
		String[] titles = {"Love", "Shadow", "Message", "Quote", "Home"};
		// Choosing position 3 first shows that each switch resets the main picture to the new
		// set's first entry.
		tapThumbnail(main, 3);
		for (int i = 0; i < sets.length; i++) {
			choose(main, items[i]);
			// Picture sets change in place, so no activity may start.
			assertNull(shadowOf(main).getNextStartedActivity());
			assertSame(sets[i], Global.imageResource);
			assertEquals(items[i], Global.categorySelected);
			assertEquals(sets[i].length, stripSize(main));
			assertEquals(sets[i][0], picture(Global.m_mainImage));
			assertEquals(titles[i], main.getActionBar().getTitle());
			tapThumbnail(main, 1);
			assertEquals(sets[i][1], picture(Global.m_mainImage));
		}
	}

	// opens "night msg" from the card screen, checks the given rows, presses Copy and hands the
	// result back; returns the message
	private static String copyMessages(int... rows) {
		MainActivity main = startMode(R.id.card, MainActivity.class);
		// Drawer position 5 is the message list, started for a result with BDAY_MSG_REQUEST.
		choose(main, 5);
		ShadowActivity.IntentForResult open = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(Global.BDAY_MSG_REQUEST, open.requestCode);
		ListCheckboxActivity list = Robolectric.buildActivity(ListCheckboxActivity.class, open.intent).setup().get();
		ListView lv = (ListView) list.findViewById(R.id.lv);
		for (int row : rows) {
			shadowOf(lv).performItemClick(row);
		}
		((ViewGroup) lv.getParent()).getChildAt(1).performClick();

		// The list screen must finish with RESULT_OK; receiveResult then plays its result intent
		// back into MainActivity, and the clipboard must hold the same "message" extra.
		ShadowActivity result = shadowOf(list);
		assertTrue(list.isFinishing());
		assertEquals(Activity.RESULT_OK, result.getResultCode());
		shadowOf(main).receiveResult(open.intent, result.getResultCode(), result.getResultIntent());
		ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
		String message = result.getResultIntent().getStringExtra("message");
		assertEquals(message, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		return message;
	}

	/**
	 * Toggling rows 0, 1, 2 and then 1 leaves rows 0 and 2 checked, so the message is the first
	 * and third strings, each followed by a newline.
	 */
	@Test
	public void checkedMessagesGoToTheClipboard() {
		// row 1 is checked and unchecked again
		assertEquals(Global.mListString[0] + "\n" + Global.mListString[2] + "\n", copyMessages(0, 1, 2, 1));
		assertEquals("Message copied", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void copyWithNothingCheckedReturnsAnEmptyMessage() {
		// With no row checked, Copy still returns RESULT_OK, and the clipboard receives the empty
		// text.
		assertEquals("", copyMessages());
	}

	@Test
	public void whatsHotLoadsItsPagesAndATapOpensTheStoreOnce() throws Exception {
		MainActivity main = startMode(R.id.card, MainActivity.class);
		// Drawer position 6 starts HotActivity.
		choose(main, 6);
		HotActivity hot = Robolectric.buildActivity(HotActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		int[] views = {R.id.webview1, R.id.webview2, R.id.webview3, R.id.webview4};
		for (int i = 0; i < views.length; i++) {
			WebView view = (WebView) hot.findViewById(views[i]);
			assertEquals("file:///android_asset/" + Global.hotItem[i] + ".html", shadowOf(view).getLastLoadedUrl());
			// Opening each asset throws IOException, failing the test, if the page file is not
			// among the assets.
			hot.getAssets().open(Global.hotItem[i] + ".html").close();
		}
		long now = SystemClock.uptimeMillis();
		// A down, a move and an up at one point make a single tap on the third page; the second
		// read returning null proves the store is started only once.
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
			hot.findViewById(R.id.webview3).dispatchTouchEvent(MotionEvent.obtain(now, now, action, 5, 5, 0));
		}
		assertEquals(Uri.parse("market://details?id=com.velmerix.happybirthday2"), shadowOf(hot).getNextStartedActivity().getData());
		assertNull(shadowOf(hot).getNextStartedActivity());
	}
}
