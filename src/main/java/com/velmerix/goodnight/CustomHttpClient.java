package com.velmerix.goodnight;

import org.apache.http.client.HttpClient;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

/**
 * One HttpClient shared by the app, made on first use. It honours the JVM's proxy settings
 * (http.proxyHost, http.proxyPort).
 */
public class CustomHttpClient {
	private static HttpClient httpClient = null;

	/**
	 * Synchronized so that two first callers can't each build a client; every later call returns
	 * the same instance.
	 */
	public static synchronized HttpClient getHttpClient() {
		if (httpClient == null) {
			// The app's requests are plain http. Android's framework holds older copies of some
			// org.apache.http.conn.ssl classes, which httpclient's default https setup can't load.
			PoolingHttpClientConnectionManager connections = new PoolingHttpClientConnectionManager(
					RegistryBuilder.<ConnectionSocketFactory>create()
							.register("http", PlainConnectionSocketFactory.getSocketFactory()).build());
			// Only the http scheme is registered, so a request to an https URL finds no socket
			// factory and fails.
			httpClient = HttpClientBuilder.create().useSystemProperties().setConnectionManager(connections).build();
		}
		return httpClient;
	}
}
