/*
 * Stand-in for the app's tracking server (gn.asp), which can't be had here: a small HTTP server on
 * this machine's loopback. It answers GET /goodnight/gn.asp with 200 and records and prints every
 * query string that it receives. The app reaches it as its HTTP proxy (http.proxyHost and
 * http.proxyPort), so the URL in HTMLreader stays as it is.
 *
 * Run: java stubs/tracking/TrackingServer.java [port]   (port 8080 when none is given)
 */
package tracking;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TrackingServer {
	public static final String PATH = "/goodnight/gn.asp";

	private final HttpServer server;
	public final List<String> queries = new CopyOnWriteArrayList<String>();

	public TrackingServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	private void handle(HttpExchange exchange) throws IOException {
		// through a proxy the request line holds the whole URL; its path and query are what count
		boolean tracking = exchange.getRequestMethod().equals("GET") && PATH.equals(exchange.getRequestURI().getPath());
		if (tracking) {
			String query = exchange.getRequestURI().getRawQuery();
			queries.add(query);
			System.out.println("tracking: " + query);
		}
		exchange.sendResponseHeaders(tracking ? 200 : 404, -1);
		exchange.close();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		new TrackingServer(port);
		System.out.println("tracking stand-in on " + InetAddress.getLoopbackAddress().getHostAddress() + ":" + port);
	}
}
