/* Part of the backend stand-in (see StubServer): one parsed request. */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Req {

    /** An uploaded file part. */
    public static class Upload {
        public final String field;
        public final String name;
        public final byte[] bytes;

        Upload(String field, String name, byte[] bytes) {
            this.field = field;
            this.name = name;
            this.bytes = bytes;
        }
    }

    public final String path;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final List<Upload> files = new ArrayList<>();
    /** The user whose token came with the request, or null. */
    public final Store.User user;

    Req(HttpExchange ex, Store store) throws IOException {
        path = ex.getRequestURI().getPath();
        parseForm(ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
        user = store.byToken(ex.getRequestHeaders().getFirst("token"));
    }

    public String get(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    public boolean has(String name) {
        return !get(name).isEmpty();
    }

    public int num(String name, int dflt) {
        try {
            return has(name) ? (int) Double.parseDouble(get(name)) : dflt;
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    public double dbl(String name) {
        try {
            return Double.parseDouble(get(name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A required parameter: answers {code 0, msg} when it is missing. */
    public String need(String name, String msg) throws StubServer.Fail {
        if (!has(name)) {
            throw new StubServer.Fail(msg);
        }
        return get(name);
    }

    /** The page slice [from, to) of a list for the page/limit parameters (page 1 first). */
    public <T> List<T> page(List<T> all, int defaultLimit) {
        int page = Math.max(1, num("page", 1));
        int limit = Math.max(1, num("limit", defaultLimit));
        int from = Math.min(all.size(), (page - 1) * limit);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
    }

    private void parseForm(String s) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = part.substring(0, head);
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String field = attr(headers, "name");
            String file = attr(headers, "filename");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (file != null) {
                files.add(new Upload(field, file, bytes));
            } else if (field != null) {
                params.put(field, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String headers, String name) {
        int i = headers.indexOf(" " + name + "=\"");
        if (i < 0) {
            i = headers.indexOf(";" + name + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int start = i + name.length() + 3;
        return headers.substring(start, headers.indexOf('"', start));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
