package com.velmerix.goodnight;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

/**
 * Started service that sends one tracking request on a background thread and then stops itself.
 */
public class HTMLreader extends Service {

	private static boolean	bStop = true;
	private static boolean	bStartedAlready = false;
	private ThreadGroup		myThreads = new ThreadGroup("ServiceWorker");
	public static final String TAG = "HTMLreader";

	private HttpClient httpClient;




	// ==== class for service =========
	class ServiceWorker implements Runnable {

		private int counter = -1;

		//	constructor
		public ServiceWorker(int i) {
			//	store parameter for later use
			counter = i;
		}

		/**
		 * The request runs here, off the main thread, because Android does not allow network calls
		 * on the UI thread.
		 */
		public void run() {
			updateTracking();

			// Stops the service once the request finishes, even if it failed, because
			// updateTracking catches every exception.
			HTMLreader.this.stopSelf();
		}
	}

	public HTMLreader() {
	}

	// sends the tracking query to the server; the response is not read
	public void updateTracking() {
		BufferedReader in = null;
		try {

			String sURL = "http://www.appvendor.example/goodnight/gn.asp";

			// The URL is Global.tracking as it stands when the request runs, appended unencoded.
			sURL = sURL + "?" + Global.tracking;
			Log.v(TAG, sURL);

			HttpGet request = new HttpGet(sURL);

			// Get the response
			HttpResponse response = httpClient.execute(request);
			in = new BufferedReader(
					new InputStreamReader(response.getEntity().getContent()));

			in.close();
			in = null;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	// service life cycle

	@Override
	public void onCreate() {
		super.onCreate();
		Log.v(TAG, "in onCreate()");
		// The client has to exist before onStartCommand starts a worker that uses it.
		httpClient = CustomHttpClient.getHttpClient();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {     // call after onCreate()
		super.onStartCommand(intent, flags, startId);
		Log.v(TAG, "in onStartCommand");


		//	prime our worker thread and get it running
		// Every start call launches another worker, so repeated starts send repeated requests.
		new Thread(myThreads, new ServiceWorker(1), "HTMLreader").start();
		return START_STICKY;
	}


	@Override
	public void onDestroy() {
		Log.v(TAG, "in onDestroy()");
		// Interrupting the group does not cancel an HTTP call that is already in progress.
		myThreads.interrupt();
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		Log.v(TAG, "in onBind()");
		return null;
	}
}
