package com.velmerix.goodnight;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Simple message box with a title, a message and an OK button.
 */
public class Alerts {

	public static void showAlert(String title, String message, Context c) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(c);
		alertDialogBuilder.setTitle(title);
		alertDialogBuilder.setMessage(message);
		// A null listener means OK only closes the dialog.
		alertDialogBuilder.setPositiveButton("OK", null);
		alertDialogBuilder.create().show();
	}
}
