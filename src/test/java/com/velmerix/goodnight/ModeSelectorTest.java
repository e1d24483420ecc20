/*
 * Tests the start screen, ModeSelector: its mode buttons, what it keeps in the "myPrefs"
 * preferences, its upgrade notice and promo dialogs, and its storage permission request. launch
 * sets up the activity, idles the main looper and clears the started intents, so each test sees
 * only what it triggers; CardModeTest and TrackingTest reuse it. Values seeded in preferences
 * before launch decide which dialog appears.
 */
package com.velmerix.goodnight;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ModeSelectorTest {

	static ModeSelector launch() {
		ModeSelector activity = Robolectric.buildActivity(ModeSelector.class).setup().get();
		// Work posted during setup runs only when the main looper idles, so dialogs and started
		// intents exist before a test inspects them.
		shadowOf(getMainLooper()).idle();
		// drops the permission request, so that what a test starts comes next
		shadowOf(activity).clearNextStartedActivities();
		return activity;
	}

	private static SharedPreferences prefs() {
		// Reads the same preference file whose values the tests below expect ModeSelector to
		// write.
		return RuntimeEnvironment.getApplication().getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
	}

	private static String started(ModeSelector activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void gifAndCardButtonsStartTheirModes() {
		ModeSelector activity = launch();
		activity.findViewById(R.id.gif).performClick();
		// Each button sets Global.mode before it starts its screen, and the started intents are
		// read back in order.
		assertEquals(Global.MODE_GIF, Global.mode);
		assertEquals(GifPictureSelector.class.getName(), started(activity));
		activity.findViewById(R.id.card).performClick();
		assertEquals(Global.MODE_CARD, Global.mode);
		assertEquals(MainActivity.class.getName(), started(activity));
	}

	@Test
	public void firstLaunchStoresVersionAndUidWithoutNoticeAndALaterLaunchKeepsTheUid() {
		// With empty preferences, launch shows no dialog, stores version 12, and creates a UID of
		// "UID" plus digits, kept in both preferences and Global.UID.
		launch();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(12, prefs().getInt("version", 0));
		String uid = prefs().getString("UID", "");
		assertTrue(uid.matches("UID\\d+"));
		assertEquals(uid, Global.UID);

		// Clearing Global.UID shows that the second launch reads the UID back from preferences
		// instead of making a new one.
		Global.UID = "";
		launch();
		assertEquals(uid, Global.UID);
		assertEquals(uid, prefs().getString("UID", ""));
	}

	@Test
	public void upgradeNoticeShowsOnceForAnOlderVersion() {
		// A stored version of 11, below 12, makes the notice appear; that launch stores 12, so the
		// next launch shows none.
		prefs().edit().putInt("version", 11).commit();
		launch();
		ShadowAlertDialog notice = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Upgrade Notice", notice.getTitle());
		assertEquals("Add more GIF. Thank you!", notice.getMessage());

		// reset clears the latest dialog, so the null check sees only the second launch.
		ShadowAlertDialog.reset();
		launch();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void promoShowsOnItsLaunchCountAndOkOpensItsLink() {
		// A launch count of 5 under "goodnight5" shows the promo, and that launch raises the count
		// to 6.
		prefs().edit().putInt("version", 12).putInt("goodnight5", 5).commit();
		ModeSelector activity = launch();
		AlertDialog promo = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Try our Birthday Video", shadowOf(promo).getTitle());
		ImageView picture = (ImageView) promo.findViewById(R.id.imgPicture);
		assertEquals(R.drawable.hbvideo_ad, shadowOf(picture.getDrawable()).getCreatedFromResId());
		assertEquals(6, prefs().getInt("goodnight5", 0));

		// OK posts the store start; idling the looper runs it before the started activity is read.
		promo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
		assertEquals(Uri.parse("market://details?id=com.velmerix.happybirthdayvideo"),
				shadowOf(activity).getNextStartedActivity().getData());
	}

	@Test
	public void eachPromoTypeHasItsOwnLinkCancelOpensNothingAndOtherTypesShowNoDialog() {
		ModeSelector activity = launch();
		Set<String> links = new HashSet<String>();
		// Each type in Global.AD must show a dialog and set Global.link to a market URI; a set
		// size equal to AD.length proves that no two types share a link.
		for (int type : Global.AD) {
			ShadowAlertDialog.reset();
			HalloweenDialog.show(activity, type);
			assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
			assertTrue(Global.link.startsWith("market://details?id=com.velmerix."));
			links.add(Global.link);
		}
		assertEquals(Global.AD.length, links.size());

		// Cancel on the last dialog starts nothing.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(getMainLooper()).idle();
		assertNull(shadowOf(activity).getNextStartedActivity());

		ShadowAlertDialog.reset();
		// Type AD_1 + 1 shows no dialog at all.
		HalloweenDialog.show(activity, Global.AD_1 + 1);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void storagePermissionIsAskedAndADenialClosesTheScreen() {
		ModeSelector activity = launch();
		ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);

		// A grant keeps the screen open; a denial shows a toast and finishes the screen.
		activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
				new int[]{PackageManager.PERMISSION_GRANTED});
		assertFalse(activity.isFinishing());
		activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
				new int[]{PackageManager.PERMISSION_DENIED});
		assertEquals("Cannot proceed if permission is not granted to write to storage.", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}
}
