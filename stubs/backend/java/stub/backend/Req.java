// Stand-in for the app's backend (the real one cannot be had): part of a small in-memory test server.
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One incoming request: path values, query and form fields (Retrofit 1.9 FormUrlEncoded; a List
 * field arrives as repeated keys), the top-level values of a JSON object body (the Qiu API's
 * {@code @Body}), headers.
 */
final class Req {

    final String method;
    final String path;
    private final HttpExchange exchange;
    private final Map<String, String> pathValues;
    private final Map<String, List<String>> fields = new LinkedHashMap<>();
    /** The file parts of a multipart/form-data body. */
    private final Map<String, byte[]> files = new LinkedHashMap<>();

    Req(HttpExchange exchange, String path, Map<String, String> pathValues) throws IOException {
        this.exchange = exchange;
        this.method = exchange.getRequestMethod();
        this.path = path;
        this.pathValues = pathValues;
        parse(exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            try (InputStream in = exchange.getRequestBody()) {
                parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } else if (type != null && type.startsWith("multipart/form-data")) {
            try (InputStream in = exchange.getRequestBody()) {
                parseMultipart(in.readAllBytes(), type.substring(type.indexOf("boundary=") + 9));
            }
        } else if (type != null && type.startsWith("application/json")) {
            try (InputStream in = exchange.getRequestBody()) {
                JsonElement json = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        if (e.getValue().isJsonPrimitive()) {
                            fields.computeIfAbsent(e.getKey(), k -> new ArrayList<>()).add(e.getValue().getAsString());
                        }
                    }
                }
            }
        }
    }

    /**
     * Splits the body at "--boundary"; each part's headers end at a blank line. A part with a
     * filename is a file, any other a text field.
     */
    private void parseMultipart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary.replace("\"", "");
        for (String part : text.split(Pattern.quote(delimiter))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            if (head.contains("filename=")) {
                files.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                String value = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                fields.computeIfAbsent(name.group(1), k -> new ArrayList<>()).add(value);
            }
        }
    }

    private void parse(String encoded) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            fields.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** A {name} segment of the route. */
    String pathValue(String name) {
        return pathValues.get(name);
    }

    /** First query/form value, or null when absent. */
    String field(String name) {
        List<String> values = fields.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    List<String> fields(String name) {
        return fields.getOrDefault(name, Collections.emptyList());
    }

    /** The bytes of a multipart file part, or null when absent. */
    byte[] file(String name) {
        return files.get(name);
    }

    String requireField(String name) throws ApiError {
        String value = field(name);
        if (value == null || value.isEmpty()) {
            throw ApiError.args("missing field " + name);
        }
        return value;
    }

    int intField(String name, int fallback) throws ApiError {
        String value = field(name);
        if (value == null || value.isEmpty()) {
            return fallback;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw ApiError.args(name + " is not a number");
        }
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }
}
