package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the two servers the app calls, which can't be reached here: the weather server
 * (/telematics/v3/weather?location=NAME, XML) and the IP-to-city server
 * (/service/getIpInfo2.php?ip=X, JSON), and for the weather pictures the replies point at.
 * The app's URLs stay as written: start() sets the JVM's http.proxyHost and http.proxyPort, so
 * every http:// request comes to this server on 127.0.0.1. Loopback addresses are placed in the
 * city of the system property stub.city (北京 when unset).
 */
public class StubServer {

	static final String[][] IP_RANGES = { { "61.135.", "北京" }, { "202.96.", "上海" },
			{ "113.108.", "广州" }, { "218.88.", "成都" } };
	static final String[] KINDS = { "晴", "多云", "阴", "小雨", "小雪" };
	static final String[] PICTURES = { "qing", "duoyun", "yin", "xiaoyu", "xiaoxue" };
	static final int[] COLOURS = { 0xFFC107, 0x90CAF9, 0x9E9E9E, 0x1E88E5, 0x80DEEA };
	static final String[] WINDS = { "北风", "南风", "东风", "西风" };
	static final String[] WEEK = { "周一", "周二", "周三", "周四", "周五", "周六", "周日" };

	static HttpServer server;

	/**
	 * Starts the server once, on a free port, and points the JVM's http proxy at it.
	 */
	public static synchronized void start() throws IOException {
		if (server == null) {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			server.createContext("/", StubServer::handle);
			server.start();
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		}
	}

	static void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		Map<String, String> query = new HashMap<String, String>();
		String raw = ex.getRequestURI().getQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				query.put(pair.substring(0, eq), pair.substring(eq + 1));
			}
		}

		byte[] body;
		if (path.equals("/telematics/v3/weather")) {
			body = weather(query.getOrDefault("location", "")).getBytes(StandardCharsets.UTF_8);
		} else if (path.equals("/service/getIpInfo2.php")) {
			String ip = query.getOrDefault("ip", "");
			if ("myip".equals(ip)) {
				ip = ex.getRemoteAddress().getAddress().getHostAddress();
			}
			body = ipInfo(ip).getBytes(StandardCharsets.UTF_8);
		} else if (path.startsWith("/images/")) {
			body = picture(path);
		} else {
			body = null;
		}

		if (body == null) {
			ex.sendResponseHeaders(404, -1);
		} else {
			ex.sendResponseHeaders(200, body.length);
			ex.getResponseBody().write(body);
		}
		ex.close();
	}

	/**
	 * {"code":0,"data":{"city":...}} for a loopback (127.x) or a known address, a non-zero code otherwise.
	 */
	static String ipInfo(String ip) {
		String city = ip.startsWith("127.") ? System.getProperty("stub.city", "北京") : null;
		for (String[] range : IP_RANGES) {
			if (ip.startsWith(range[0])) {
				city = range[1];
			}
		}
		return city == null ? "{\"code\":1,\"data\":\"invalid ip\"}"
				: "{\"code\":0,\"data\":{\"city\":\"" + city + "\"}}";
	}

	/**
	 * Four days of weather, worked out from the name and the date; no currentCity for no name.
	 */
	static String weather(String name) {
		LocalDate today = LocalDate.now();
		StringBuilder xml = new StringBuilder("<CityWeatherResponse><error>")
				.append(name.isEmpty() ? "-3</error><status>No result available" : "0</error><status>success")
				.append("</status><date>").append(today).append("</date>");
		if (!name.isEmpty()) {
			xml.append("<results><currentCity>").append(name).append("</currentCity><index><title>穿衣</title>")
					.append("<zs>舒适</zs><tipt>穿衣指数</tipt><des>适合穿长袖衬衫。</des></index><weather_data>");
			String host = "http://127.0.0.1:" + server.getAddress().getPort() + "/images/";
			for (int i = 0; i < 4; i++) {
				LocalDate day = today.plusDays(i);
				int seed = Math.floorMod((name + day).hashCode(), 1000);
				int low = seed % 25 - 5;
				int kind = low < 0 ? 4 : seed % 4;
				int high = low + 2 + seed % 9;
				String date = WEEK[day.getDayOfWeek().getValue() - 1];
				if (i == 0) {
					date += " " + day.getMonthValue() + "月" + day.getDayOfMonth() + "日 (实时：" + (low + high) / 2 + "℃)";
				}
				xml.append("<date>").append(date).append("</date><dayPictureUrl>").append(host).append("day/")
						.append(PICTURES[kind]).append(".png</dayPictureUrl><nightPictureUrl>").append(host)
						.append("night/").append(PICTURES[kind]).append(".png</nightPictureUrl><weather>")
						.append(KINDS[kind]).append("</weather><wind>").append(WINDS[seed % 4]).append(1 + seed % 5)
						.append("级</wind><temperature>").append(high).append(" ~ ").append(low)
						.append("℃</temperature>");
			}
			xml.append("</weather_data></results>");
		}
		return xml.append("</CityWeatherResponse>").toString();
	}

	/**
	 * /images/day/KIND.png or /images/night/KIND.png: a disc in the kind's colour, darker by night.
	 */
	static byte[] picture(String path) throws IOException {
		for (int kind = 0; kind < PICTURES.length; kind++) {
			if (path.endsWith("/" + PICTURES[kind] + ".png")) {
				Color colour = new Color(COLOURS[kind]);
				BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_ARGB);
				Graphics2D g = image.createGraphics();
				g.setColor(path.startsWith("/images/night/") ? colour.darker().darker() : colour);
				g.fillOval(4, 4, 40, 40);
				g.dispose();
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				ImageIO.write(image, "png", out);
				return out.toByteArray();
			}
		}
		return null;
	}
}
