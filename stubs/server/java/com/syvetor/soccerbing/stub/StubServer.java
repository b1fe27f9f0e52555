package com.syvetor.soccerbing.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend, which can't be had: a small HTTP server on loopback that answers
 * each request path, GET or POST alike, with the file <data folder>/<path>.json (a trailing slash
 * of the path is dropped), a path that names a file of the data folder itself (an image its data
 * names, img/*.png, or a download) with that file, and an unknown path with status 404 and an "error" text. The data
 * folder is stubs/server/data, or the system property stub.data; the port is that of the app's
 * base_url setting (18080), or the system property stub.port (base_url must then name the same
 * port). Each request it got (method, path, parameters of the query and of a form body) is kept
 * for tests. Run it alone with main(), or call start()/stop() from a test or the start class.
 */
public class StubServer {

	/** One request as the server got it. */
	public static class Request {
		public final String method;
		public final String path;
		public final Map<String, String> params;

		Request(String method, String path, Map<String, String> params) {
			this.method = method;
			this.path = path;
			this.params = params;
		}
	}

	private static HttpServer server;
	private static File dataDir;
	private static final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());

	public static void start() throws IOException {
		start(new File(System.getProperty("stub.data", "stubs/server/data")));
	}

	/** Starts on the default port, answering from the given data folder. */
	public static void start(File data) throws IOException {
		start(Integer.getInteger("stub.port", 18080), data);
	}

	public static synchronized void start(int port, File data) throws IOException {
		stop();
		dataDir = data;
		requests.clear();
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", StubServer::handle);
		server.start();
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	/** The requests got since the start, oldest first. */
	public static List<Request> requests() {
		synchronized (requests) {
			return new ArrayList<Request>(requests);
		}
	}

	private static void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
		Map<String, String> params = new LinkedHashMap<String, String>();
		parse(ex.getRequestURI().getRawQuery(), params);
		parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
		requests.add(new Request(ex.getRequestMethod(), path, params));

		File file = new File(dataDir, path);
		String type = URLConnection.guessContentTypeFromName(path);
		if (!file.isFile()) {
			file = new File(dataDir, path + ".json");
			type = "application/json; charset=utf-8";
		} else if (type == null) {
			type = "application/octet-stream";
		}
		int code = 200;
		byte[] body;
		if (!path.isEmpty() && !path.contains("..") && file.isFile()) {
			body = Files.readAllBytes(file.toPath());
		} else {
			code = 404;
			body = ("{\"status\":404,\"error\":\"NOT_FOUND: " + path + "\"}").getBytes(StandardCharsets.UTF_8);
		}
		ex.getResponseHeaders().set("Content-Type", code == 200 ? type : "application/json; charset=utf-8");
		ex.sendResponseHeaders(code, body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	private static void parse(String s, Map<String, String> params) {
		if (s == null || s.isEmpty()) {
			return;
		}
		for (String pair : s.split("&")) {
			int i = pair.indexOf('=');
			String key = i < 0 ? pair : pair.substring(0, i);
			String value = i < 0 ? "" : pair.substring(i + 1);
			params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
	}

	public static void main(String[] args) throws IOException {
		start();
		System.out.println("Backend stand-in on http://127.0.0.1:" + server.getAddress().getPort()
				+ "/ serving " + dataDir.getAbsolutePath());
	}
}
