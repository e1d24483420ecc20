/*
 * Tests the tracking call made at launch: ModeSelector starts the HTMLreader service, which runs
 * until it stops itself. The JVM proxy properties send its plain-HTTP request to a TrackingServer
 * on loopback. The first test checks that exactly one query arrives and that it holds the UID,
 * today's date, a four-digit time and the country. The second checks that the service still stops
 * when nothing listens on the port.
 */
package com.velmerix.goodnight;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import tracking.TrackingServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrackingTest {
	// CustomHttpClient keeps the proxy that it first saw, so both tests use one port
	private static int port;

	@Before
	public void proxyAtTheStandIn() throws Exception {
		// A free port is found once, by binding port 0 and closing the socket, and is then reused
		// by every test here.
		if (port == 0) {
			try (ServerSocket free = new ServerSocket(0)) {
				port = free.getLocalPort();
			}
		}
		System.setProperty("http.proxyHost", InetAddress.getLoopbackAddress().getHostAddress());
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	// launches the start screen, then runs the service that it started until the service stops
	private static void launchAndRunTracking() throws Exception {
		Intent started = shadowOf(ModeSelectorTest.launch()).getNextStartedService();
		assertEquals(HTMLreader.class.getName(), started.getComponent().getClassName());
		HTMLreader service = Robolectric.buildService(HTMLreader.class, started).create().startCommand(0, 1).get();
		// Polls up to 200 times at 50 ms each, about ten seconds, for the service to stop itself.
		for (int i = 0; i < 200 && !shadowOf(service).isStoppedBySelf(); i++) {
			Thread.sleep(50);
		}
		assertTrue(shadowOf(service).isStoppedBySelf());
	}

	@Test
	public void launchSendsTheTrackingQueryAndTheServiceStops() throws Exception {
		TrackingServer server = new TrackingServer(port);
		try {
			launchAndRunTracking();
		} finally {
			server.stop();
		}
		// Equality with singletonList requires exactly one recorded query, identical to
		// Global.tracking.
		assertEquals(Collections.singletonList(Global.tracking), server.queries);
		String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
		assertTrue(Global.tracking, Global.tracking.matches("UID='" + Global.UID + "'&testing=N&appname='GN'&ver=0&eventdate="
				+ today + "&eventtime=\\d{4}&country='" + Locale.getDefault().getCountry() + "'"));
	}

	@Test
	public void withTheServerDownTheServiceStillStops() throws Exception {
		launchAndRunTracking();
	}
}
