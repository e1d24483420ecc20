package com.velmerix.goodnight;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Util {

	// today's date as yyyyMMdd
	public static String getTodayYYYYMMDD() {
		// Locale.US keeps the digits ASCII on any device locale; a new formatter each call, since
		// SimpleDateFormat is not safe to share between threads.
		return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
	}

	// the current time as HHmm
	public static String getCurTimeHHMM() {
		// HH is the 24-hour clock, so 3:05 pm gives 1505.
		return new SimpleDateFormat("HHmm", Locale.US).format(new Date());
	}
}
