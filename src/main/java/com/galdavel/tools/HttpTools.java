package com.galdavel.tools;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;

public class HttpTools {

	/**
	 * Returns the body as UTF-8 text, or "error" on any failure or a reply other than 200. What is
	 * not ASCII in the url, such as a city name, is percent-encoded first.
	 */
	public static String HttpGet(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(new URI(url).toASCIIString()).openConnection();
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return "error";
			}
			try (InputStream ins = conn.getInputStream()) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buf = new byte[4096];
				for (int n; (n = ins.read(buf)) != -1;) {
					out.write(buf, 0, n);
				}
				return out.toString("UTF-8");
			}
		} catch (Exception e) {
			e.printStackTrace();
			return "error";
		}
	}
}
