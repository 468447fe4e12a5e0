/*
 * Stand-in for the web server and for the form service the page posts to: no real server comes with
 * this project. It serves the files of the built app and answers onModuleLoad_FormPanel's POST to
 * /myFormHandler with an HTML list of the multipart fields it received.
 *
 * Start: java stubs/FormHandlerServer.java target/<finalName> 8080
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FormHandlerServer {
	private static final Map<String, String> TYPES = Map.of("html", "text/html; charset=UTF-8",
			"js", "application/javascript", "css", "text/css", "png", "image/png", "gif", "image/gif",
			"jpg", "image/jpeg", "svg", "image/svg+xml");
	// \b keeps NAME from matching the "name=" inside "filename=".
	private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
	private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

	public static void main(String[] args) throws IOException {
		Path root = Path.of(args[0]).toAbsolutePath().normalize();
		HttpServer server = HttpServer.create(new InetSocketAddress(Integer.parseInt(args[1])), 0);
		server.createContext("/", exchange -> serveFile(root, exchange));
		server.createContext("/myFormHandler", FormHandlerServer::handleForm);
		server.start();
		System.out.println("Serving " + root + " on http://localhost:" + args[1] + "/");
	}

	private static void serveFile(Path root, HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Path file = root.resolve(path.endsWith("/") ? path.substring(1) + "index.html" : path.substring(1)).normalize();
		if (!file.startsWith(root) || !Files.isRegularFile(file)) {
			reply(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
			return;
		}
		String name = file.getFileName().toString();
		String type = TYPES.getOrDefault(name.substring(name.lastIndexOf('.') + 1), "application/octet-stream");
		reply(exchange, 200, type, Files.readAllBytes(file));
	}

	/** Parses the multipart/form-data body and lists each field: text values, or a file's name and size. */
	private static void handleForm(HttpExchange exchange) throws IOException {
		String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
		Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
		if (!"POST".equals(exchange.getRequestMethod()) || !boundary.find()) {
			reply(exchange, 400, "text/plain", "Expected a multipart/form-data POST".getBytes(StandardCharsets.UTF_8));
			return;
		}
		// ISO-8859-1 maps each byte to one char, so indexes and lengths below count bytes.
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
		StringBuilder html = new StringBuilder("<ul>");
		for (String part : body.split("(?:\r\n)?--" + Pattern.quote(boundary.group(1)))) {
			int headerEnd = part.indexOf("\r\n\r\n");
			if (headerEnd < 0) {
				continue;
			}
			String headers = part.substring(0, headerEnd);
			String content = part.substring(headerEnd + 4);
			Matcher name = NAME.matcher(headers);
			Matcher filename = FILENAME.matcher(headers);
			if (!name.find()) {
				continue;
			}
			html.append("<li>").append(escape(utf8(name.group(1)))).append(": ");
			if (filename.find()) {
				html.append("file ").append(escape(utf8(filename.group(1)))).append(", ")
						.append(content.length()).append(" bytes");
			} else {
				html.append(escape(utf8(content)));
			}
			html.append("</li>");
		}
		html.append("</ul>");
		reply(exchange, 200, "text/html; charset=UTF-8", html.toString().getBytes(StandardCharsets.UTF_8));
	}

	private static String utf8(String bytes) {
		return new String(bytes.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static void reply(HttpExchange exchange, int status, String type, byte[] data) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, data.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(data);
		}
	}
}
