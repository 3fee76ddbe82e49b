// Stand-in for the app's backend (base URL .../api/music/): a small working replacement in plain Java
// on a loopback port, with wallpapers from data.tsv and placeholder media it serves itself.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Answers {"code":100,"message":"","content":...} (another code on an error) to wx/login,
 * play/getVideo, play/getPhoto, play/addOperation, play/getOperationList and user/addWatchHis,
 * and serves media/&lt;id&gt;.png and media/&lt;id&gt;.mp4. The user is the one of the
 * "authorization" header (the token wx/login gave). State lives in memory and starts empty.
 */
public class MusicServer {
    public static HttpServer server;
    // Endpoints asked, in order ("wx/login", "play/getVideo", ...)
    public static final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    // user/addWatchHis records and non-like operations, as "userId,resourcesType,resourcesId[,operationType]"
    public static final List<String> watchHistory = Collections.synchronizedList(new ArrayList<>());
    public static final List<String> operations = Collections.synchronizedList(new ArrayList<>());
    // Liked items per user: key "resourcesType:resourcesId" → the item as answered (tracks keep their fields)
    public static final Map<String, LinkedHashMap<String, Map<String, Object>>> likes = new LinkedHashMap<>();
    // Wallpaper items per "type:categoryId", and each item's type, category, title and base like count
    public static final Map<String, List<String[]>> catalogue = new LinkedHashMap<>();
    public static final byte[] PNG = png();
    public static final byte[] VIDEO = video();

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }

    // Starts on 127.0.0.1 at a free port and returns url()
    public static String start() throws IOException {
        return start(0);
    }

    public static synchronized String start(int port) throws IOException {
        if (server == null) {
            requests.clear();
            watchHistory.clear();
            operations.clear();
            likes.clear();
            loadCatalogue();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", MusicServer::handle);
            server.start();
        }
        return url();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    // The base URL for the app's music.api.url setting
    public static String url() {
        return root() + "api/music/";
    }

    public static String root() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    // data.tsv from the class path (the build copies it), else from stubs/server under the working directory
    public static void loadCatalogue() throws IOException {
        catalogue.clear();
        InputStream in = MusicServer.class.getResourceAsStream("data.tsv");
        if (in == null) {
            in = new FileInputStream(new File("stubs/server/data.tsv"));
        }
        try (InputStream data = in) {
            for (String line : new String(data.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                String[] f = line.trim().split("\t");
                if (f.length < 4 || line.startsWith("#")) continue;
                List<String[]> items = new ArrayList<>();
                for (int n = 1; n <= Integer.parseInt(f[3]); n++) {
                    // id, type, categoryId, title, base like count (10 + n)
                    String id = String.valueOf(Integer.parseInt(f[0]) * 10000 + Integer.parseInt(f[1]) * 100 + n);
                    items.add(new String[]{id, f[0], f[1], f[2] + " " + n, String.valueOf(10 + n)});
                }
                catalogue.put(f[0] + ":" + f[1], items);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String[] seg = path.split("/");
        String name = seg.length < 2 ? "" : seg[seg.length - 2] + "/" + seg[seg.length - 1];
        byte[] out;
        String type = "application/json; charset=utf-8";
        int status = 200;
        if (name.startsWith("media/")) {
            out = path.endsWith(".mp4") ? VIDEO : PNG;
            type = path.endsWith(".mp4") ? "video/mp4" : "image/png";
            // A range request (a partial preload) gets that slice of the file
            String range = ex.getRequestHeaders().getFirst("Range");
            if (range != null && range.matches("bytes=\\d+-\\d*")) {
                String[] r = range.substring(6).split("-", -1);
                int from = Math.min(Integer.parseInt(r[0]), out.length);
                int to = r[1].isEmpty() ? out.length - 1 : Math.min(Integer.parseInt(r[1]), out.length - 1);
                ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + out.length);
                out = java.util.Arrays.copyOfRange(out, from, Math.max(from, to + 1));
                status = 206;
            }
        } else {
            requests.add(name);
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            String token = ex.getRequestHeaders().getFirst("authorization");
            String answer;
            try {
                Object parsed = body.isEmpty() ? new LinkedHashMap<>() : parse(body, new int[]{0});
                answer = answer(name, (Map<String, Object>) parsed, token == null ? "" : token);
            } catch (RuntimeException e) {
                answer = reply(101, "请求有误", null);
            }
            if (answer == null) {
                status = 404;
                answer = reply(404, "接口不存在", null);
            }
            out = answer.getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    // The answer of one endpoint, null for an unknown one
    public static synchronized String answer(String name, Map<String, Object> req, String token) {
        if (name.equals("wx/login")) {
            String deviceId = str(req, "deviceId");
            if (deviceId.isEmpty()) return reply(101, "缺少设备标识", null);
            // The same device always gets the same user and token, also after a restart of the server
            String userId = String.valueOf(10000000 + Math.floorMod(deviceId.hashCode(), 90000000));
            return reply(100, "", map("authorization", "token-" + userId, "userId", userId));
        }
        if (name.equals("play/getVideo") || name.equals("play/getPhoto")) {
            String mediaType = name.equals("play/getVideo") ? "0" : "1";
            List<Object> list = new ArrayList<>();
            for (String[] item : catalogue.getOrDefault(mediaType + ":" + str(req, "categoryId"), new ArrayList<>())) {
                list.add(media(item, user(token)));
            }
            return reply(100, "", page(list, req, mediaType.equals("0") ? "list" : "photoList"));
        }
        String userId = user(token);
        if (!name.equals("play/addOperation") && !name.equals("play/getOperationList") && !name.equals("user/addWatchHis")) {
            return null;
        }
        if (userId.isEmpty()) return reply(102, "请先登录", null);
        LinkedHashMap<String, Map<String, Object>> liked = likes.computeIfAbsent(userId, k -> new LinkedHashMap<>());
        String resourcesType = str(req, "resourcesType");
        String id = str(req, "resourcesId");
        if (name.equals("user/addWatchHis")) {
            watchHistory.add(userId + "," + resourcesType + "," + id);
            return reply(100, "", "");
        }
        if (name.equals("play/getOperationList")) {
            // The user's liked items of that type, newest first
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> e : liked.entrySet()) {
                if (str(req, "operationType").equals("0") && e.getKey().startsWith(resourcesType + ":")) {
                    String[] item = find(resourcesType, e.getKey().substring(resourcesType.length() + 1));
                    list.add(0, item == null ? e.getValue() : media(item, userId));
                }
            }
            return reply(100, "", page(list, req, "list"));
        }
        // play/addOperation
        if (id.isEmpty()) return reply(101, "缺少资源", null);
        String[] item = find(resourcesType, id);
        if (!resourcesType.equals("2") && item == null) return reply(101, "资源不存在", null);
        if (!str(req, "operationType").equals("0")) {
            operations.add(userId + "," + resourcesType + "," + id + "," + str(req, "operationType"));
            return reply(100, "", "");
        }
        String key = resourcesType + ":" + id;
        if (str(req, "status").equals("0")) {
            liked.remove(key);
        } else if (item != null) {
            liked.put(key, map("id", id));
        } else {
            // A track is on the user's device only: keep the fields it came with, so it plays from the list
            liked.put(key, map("id", id, "muTitle", str(req, "title"), "signer", str(req, "signer"),
                    "muImg", str(req, "img"), "audioUrl", str(req, "audioUrl"), "like", true));
        }
        return reply(100, "", map("like", liked.containsKey(key), "likeCount", String.valueOf(likers(key) + (item == null ? 0 : Integer.parseInt(item[4])))));
    }

    public static String[] find(String type, String id) {
        for (Map.Entry<String, List<String[]>> e : catalogue.entrySet()) {
            if (e.getKey().startsWith(type + ":")) {
                for (String[] item : e.getValue()) if (item[0].equals(id)) return item;
            }
        }
        return null;
    }

    public static int likers(String key) {
        int n = 0;
        for (Map<String, Map<String, Object>> liked : likes.values()) if (liked.containsKey(key)) n++;
        return n;
    }

    // One wallpaper item with the fields of the app's MediaDetailsInfo; a video's imgUrl is the video itself
    public static Map<String, Object> media(String[] item, String userId) {
        String file = root() + "media/" + item[0];
        String key = item[1] + ":" + item[0];
        boolean video = item[1].equals("0");
        return map("id", item[0], "title", item[3], "layoutType", 0, "movUrl", video ? file + ".mp4" : "",
                "visitUrl", file + ".png", "imgUrl", file + (video ? ".mp4" : ".png"),
                "likeCount", String.valueOf(Integer.parseInt(item[4]) + likers(key)),
                "like", likes.containsKey(userId) && likes.get(userId).containsKey(key), "ahthorAvatar", root() + "media/avatar.png");
    }

    // Page "page" (from 1) of pageSize items as {listName: [...], lastPage}
    public static Map<String, Object> page(List<Object> all, Map<String, Object> req, String listName) {
        int page = Math.max(1, num(req, "page", 1));
        int size = Math.max(1, num(req, "pageSize", 12));
        int from = Math.min((page - 1) * size, all.size());
        int to = Math.min(from + size, all.size());
        return map(listName, new ArrayList<>(all.subList(from, to)), "lastPage", to >= all.size());
    }

    public static String user(String token) {
        return token.startsWith("token-") ? token.substring(6) : "";
    }

    public static String str(Map<String, Object> req, String key) {
        Object v = req.get(key);
        return v == null ? "" : String.valueOf(v);
    }

    public static int num(Map<String, Object> req, String key, int fallback) {
        try {
            return (int) Double.parseDouble(str(req, key));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    public static String reply(int code, String message, Object content) {
        return json(map("code", code, "message", message, "content", content));
    }

    public static String json(Object o) {
        if (o == null || o instanceof Boolean || o instanceof Number) return String.valueOf(o);
        StringBuilder b = new StringBuilder();
        if (o instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                b.append(b.length() == 0 ? "{" : ",").append(json(String.valueOf(e.getKey()))).append(':').append(json(e.getValue()));
            }
            return b.length() == 0 ? "{}" : b.append('}').toString();
        }
        if (o instanceof List) {
            for (Object v : (List<?>) o) b.append(b.length() == 0 ? "[" : ",").append(json(v));
            return b.length() == 0 ? "[]" : b.append(']').toString();
        }
        b.append('"');
        for (char c : String.valueOf(o).toCharArray()) {
            if (c == '"' || c == '\\') b.append('\\').append(c);
            else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
            else b.append(c);
        }
        return b.append('"').toString();
    }

    // JSON text to Map / List / String / Boolean / null; numbers stay as their text
    public static Object parse(String s, int[] p) {
        while (Character.isWhitespace(s.charAt(p[0]))) p[0]++;
        char c = s.charAt(p[0]);
        if (c == '{' || c == '[') {
            Map<String, Object> m = new LinkedHashMap<>();
            List<Object> l = new ArrayList<>();
            p[0]++;
            while (true) {
                while (Character.isWhitespace(s.charAt(p[0]))) p[0]++;
                if (s.charAt(p[0]) == '}' || s.charAt(p[0]) == ']') break;
                if (c == '{') {
                    String key = (String) parse(s, p);
                    while (s.charAt(p[0]) != ':') p[0]++;
                    p[0]++;
                    m.put(key, parse(s, p));
                } else {
                    l.add(parse(s, p));
                }
                while (Character.isWhitespace(s.charAt(p[0]))) p[0]++;
                if (s.charAt(p[0]) == ',') p[0]++;
            }
            p[0]++;
            return c == '{' ? m : l;
        }
        if (c == '"') {
            StringBuilder b = new StringBuilder();
            p[0]++;
            while ((c = s.charAt(p[0]++)) != '"') {
                if (c == '\\') {
                    c = s.charAt(p[0]++);
                    if (c == 'u') {
                        c = (char) Integer.parseInt(s.substring(p[0], p[0] + 4), 16);
                        p[0] += 4;
                    } else {
                        c = c == 'n' ? '\n' : c == 't' ? '\t' : c == 'r' ? '\r' : c == 'b' ? '\b' : c == 'f' ? '\f' : c;
                    }
                }
                b.append(c);
            }
            return b.toString();
        }
        int start = p[0];
        while (p[0] < s.length() && ",}] \t\r\n".indexOf(s.charAt(p[0])) < 0) p[0]++;
        String t = s.substring(start, p[0]);
        return t.equals("null") ? null : t.equals("true") || t.equals("false") ? (Object) Boolean.valueOf(t) : t;
    }

    // A grey 8x8 PNG: signature, IHDR, IDAT (deflated rows), IEND
    public static byte[] png() {
        byte[] rows = new byte[8 * (1 + 8 * 3)];
        for (int i = 0; i < rows.length; i++) rows[i] = (byte) (i % 25 == 0 ? 0 : 0x99);
        Deflater deflater = new Deflater();
        deflater.setInput(rows);
        deflater.finish();
        byte[] buf = new byte[256];
        byte[] idat = java.util.Arrays.copyOf(buf, deflater.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, 8, 0, 0, 0, 8, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", idat);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    public static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] head = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(head);
        crc.update(data);
        out.writeBytes(int4(data.length));
        out.writeBytes(head);
        out.writeBytes(data);
        out.writeBytes(int4((int) crc.getValue()));
    }

    public static byte[] int4(int v) {
        return new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
    }

    // A placeholder MP4: an "ftyp" box and a 4 KB "free" box, no tracks
    public static byte[] video() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(int4(24));
        out.writeBytes("ftypisom".getBytes(StandardCharsets.US_ASCII));
        out.writeBytes(int4(0));
        out.writeBytes("isommp41".getBytes(StandardCharsets.US_ASCII));
        out.writeBytes(int4(8 + 4096));
        out.writeBytes("free".getBytes(StandardCharsets.US_ASCII));
        out.writeBytes(new byte[4096]);
        return out.toByteArray();
    }
}
