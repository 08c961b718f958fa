// Stand-in for the app's backend (not obtainable): routes of PrivoTiaService and the URLs the app builds, over in-memory state.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

/**
 * Serves the app's HTTP API and static files from in-memory state seeded from a Catalog. handle
 * sends paths under /secure/ to api, which parses the path segments, query, JSON or multipart body
 * and session cookie into a Req. It then checks login and the XSRF token for writes and hands over
 * to route, which dispatches by method and segment pattern. Other paths go to file, which serves
 * stored uploads first and then files under the data folder. API calls run synchronized on the
 * Backend, so users, sessions, playlists, likes, plays and the counters are touched by one request
 * at a time, while uploads is a ConcurrentHashMap that file reads outside that lock. Answers are
 * Out values, mostly JSON built from insertion-ordered maps so keys keep their written order.
 */
final class Backend {
    /**
     * Default page size of page(); notifications may replace it with a positive perPage query
     * value.
     */
    static final int PER_PAGE = 5;
    /**
     * How many items top() keeps for the popular and new-release channels and an artist's top
     * tracks.
     */
    static final int TOP = 10;
    /**
     * api sets this cookie, together with XSRF-TOKEN, on every API reply.
     */
    static final String SESSION_COOKIE = "victor_session";
    /**
     * Relative path used by userItems for a user without an avatar; url() prefixes it with the
     * request's base.
     */
    static final String DEFAULT_IMAGE = "client/assets/images/default/artist_small.jpg";
    /**
     * Channel slugs indexed by channel number. Index 0 is empty, so in channel() an empty segment
     * (index 0) and an unknown slug (index -1) both give 404.
     */
    static final String[] CHANNELS = {"", "discover", "popular-albums", "popular-tracks", "new-releases", "genres", "genre"};
    static final String[] CHANNEL_NAMES = {"", "Discover", "Popular Albums", "Popular Tracks", "New Releases", "Genres", "Genre"};
    /**
     * Top-level prefixes of zone ids kept in the timezones value list; ids under other prefixes,
     * and ids without a slash, are left out.
     */
    static final List<String> REGIONS = Arrays.asList("Africa", "America", "Antarctica", "Arctic", "Asia", "Atlantic", "Australia", "Europe", "Indian", "Pacific");

    /**
     * id is the session cookie value and the key in sessions; token is the XSRF token the app must
     * echo in the x-xsrf-token header; user stays null until login or register.
     */
    static final class Session {
        String id;
        String token;
        Integer user;
    }

    /**
     * The like sets are insertion-ordered, which likedList relies on to put the newest like first.
     */
    static final class User {
        int id;
        String email, salt, hash, first, last, avatar, country;
        String language = "en", timezone = "UTC";
        final Set<Integer> tracks = new LinkedHashSet<>(), albums = new LinkedHashSet<>(), artists = new LinkedHashSet<>();

        String displayName() {
            String name = ((first == null ? "" : first) + " " + (last == null ? "" : last)).trim();
            return name.isEmpty() ? email.substring(0, email.indexOf('@')) : name;
        }

        /**
         * Returns the live set itself, so like() adds to it directly; any other type gives null,
         * which library uses to answer 404.
         */
        Set<Integer> likes(String type) {
            return type.equals("track") ? tracks : type.equals("album") ? albums : type.equals("artist") ? artists : null;
        }
    }

    /**
     * tracks keeps the order tracks were added, and addTracks keeps its ids distinct.
     */
    static final class Playlist {
        int id, owner;
        String name, description, image;
        boolean isPublic;
        final List<Integer> tracks = new ArrayList<>();
    }

    /**
     * One multipart part or one stored upload; filename and type are null when the part's headers
     * lack them.
     */
    static final class Part {
        String filename, type;
        byte[] bytes;
    }

    record Out(int code, String type, byte[] body) {
    }

    /**
     * Built by api: path segments decoded one by one, form-decoded query, JSON object body or
     * multipart parts, the effective method after any _method override, and the session, which is
     * never null once api has set it.
     */
    final class Req {
        String method, base, xsrf;
        List<String> seg = new ArrayList<>();
        Map<String, String> query = new HashMap<>();
        JsonObject json = new JsonObject();
        Map<String, Part> parts = new HashMap<>();
        Session session;

        /**
         * A missing segment reads as an empty string, so checks like r.seg(1).equals("logout")
         * need no bounds test.
         */
        String seg(int i) {
            return i < seg.size() ? seg.get(i) : "";
        }

        /**
         * A JSON field wins; only when the key is absent is a multipart part of that name read as
         * UTF-8 text, so handlers read JSON and forms alike. A JSON null gives null.
         */
        JsonElement el(String key) {
            JsonElement e = json.get(key);
            if (e == null && parts.containsKey(key)) return new JsonPrimitive(new String(parts.get(key).bytes, StandardCharsets.UTF_8));
            return e == null || e.isJsonNull() ? null : e;
        }

        /**
         * Numbers and booleans come back in their string form; absent fields, objects and arrays
         * give null.
         */
        String str(String key) {
            JsonElement e = el(key);
            return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
        }

        /**
         * The page query value, at least 1: a missing or non-numeric value gives 1, and '-3' gives
         * 1.
         */
        int page() {
            try {
                return Math.max(1, Integer.parseInt(query.getOrDefault("page", "1")));
            } catch (NumberFormatException e) {
                return 1;
            }
        }

        /**
         * null while the session is not logged in.
         */
        User user() {
            return session.user == null ? null : users.get(session.user);
        }
    }

    /**
     * serializeNulls keeps null fields such as avatar and next_page_url in the JSON as null
     * instead of leaving them out; disableHtmlEscaping writes characters like '<', '&' and '='
     * literally.
     */
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /**
     * Source for session ids, XSRF tokens, password salts and upload names, all made by token().
     */
    private final SecureRandom random = new SecureRandom();
    private final Catalog cat;
    private final Path data;

    /**
     * Keyed by session id; an entry is removed only at logout.
     */
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<Integer, Playlist> playlists = new LinkedHashMap<>();
    /**
     * Maps a user id to the ids that user follows; followers() scans every entry to find the
     * reverse.
     */
    private final Map<Integer, Set<Integer>> following = new HashMap<>();
    private final Map<Integer, List<Map<String, Object>>> notifications = new HashMap<>();
    /**
     * Each entry is {user id or 0 when anonymous, track id, epoch millis}; scores() counts plays
     * per track id.
     */
    private final List<long[]> plays = new ArrayList<>();
    /**
     * Maps a stored path such as 'storage/avatars/3-xxxxxxxx.png' to its bytes and type; file()
     * serves it at that same path.
     */
    private final Map<String, Part> uploads = new ConcurrentHashMap<>();
    /**
     * nextNotification numbers notifications across all users, not per user.
     */
    private int nextUser = 1, nextPlaylist = 1, nextNotification = 1, nextUpload = 1;

    /** Starts with the catalogue's users, their follows and notifications; registered users come after them. */
    Backend(Catalog cat, Path data) {
        this.cat = cat;
        this.data = data;
        for (Catalog.User c : cat.users) {
            User u = new User();
            u.id = c.id;
            u.email = c.email;
            u.first = c.first;
            u.last = c.last;
            // Catalogue passwords get a salt and hash like registered ones, so login checks both
            // kinds the same way.
            setPassword(u, c.password);
            users.put(u.id, u);
            // The follow list is copied into a new insertion-ordered set rather than shared with
            // the Catalog.
            following.put(u.id, new LinkedHashSet<>(c.follows));
            List<Map<String, Object>> list = new ArrayList<>();
            // Each notification gets a global id and the server's start time as created_at.
            for (String text : c.notifications) list.add(map("id", nextNotification++, "name", text, "model_type", "notification", "created_at", Instant.now().toString()));
            notifications.put(u.id, list);
            // Keeps nextUser past every catalogue id so registered ids cannot collide, e.g.
            // catalogue ids 1, 2 and 7 leave nextUser at 8.
            nextUser = Math.max(nextUser, u.id + 1);
        }
    }

    // ---- HTTP plumbing ----

    void handle(HttpExchange ex) throws IOException {
        // try-with-resources closes the exchange when the reply is done or writing it fails.
        try (ex) {
            String raw = ex.getRequestURI().getRawPath();
            List<String> cookies = new ArrayList<>();
            Out out;
            try {
                // Only API calls take the Backend lock; static files and uploads are served
                // without it.
                if (raw.startsWith("/secure/")) {
                    synchronized (this) {
                        out = api(ex, raw.substring("/secure/".length()), cookies);
                    }
                } else {
                    // The leading '/' is dropped and the rest percent-decoded with decode, which
                    // keeps '+' literal.
                    out = file(decode(raw.substring(1)));
                }
            } catch (Exception e) {
                e.printStackTrace();
                out = error(500, "Server error: " + e);
            }
            for (String c : cookies) ex.getResponseHeaders().add("Set-Cookie", c);
            ex.getResponseHeaders().set("Content-Type", out.type());
            // -1 tells HttpServer that no body follows; otherwise the length declared here must
            // equal the bytes written below.
            ex.sendResponseHeaders(out.code(), out.body().length == 0 ? -1 : out.body().length);
            if (out.body().length > 0) {
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(out.body());
                }
            }
        }
    }

    private Out api(HttpExchange ex, String path, List<String> cookies) throws IOException {
        Req r = new Req();
        r.base = "http://" + ex.getRequestHeaders().getFirst("Host");
        // Split before decoding, so an encoded '/' (%2F) stays inside its segment
        for (String s : path.split("/", -1)) r.seg.add(decode(s));
        String rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            // Pairs without '=' or with an empty name are skipped, and a repeated name keeps its
            // last value; here '+' decodes to a space, unlike in path segments.
            for (String kv : rawQuery.split("&")) {
                int eq = kv.indexOf('=');
                if (eq > 0) r.query.put(decodeForm(kv.substring(0, eq)), decodeForm(kv.substring(eq + 1)));
            }
        }
        byte[] body = ex.getRequestBody().readAllBytes();
        // String.valueOf turns a missing header into the text 'null', so startsWith needs no null
        // check.
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            // The boundary is everything after 'boundary=' with quotes removed, e.g.
            // 'multipart/form-data; boundary=abc' gives 'abc'.
            r.parts = multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (body.length > 0) {
            // A malformed body throws and ends as a 500; valid JSON that is not an object leaves
            // r.json empty.
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) r.json = e.getAsJsonObject();
        }
        r.method = ex.getRequestMethod();
        String spoofed = r.str("_method");
        // A POST carrying _method, in JSON or as a form part, is routed as that method, e.g.
        // _method=put becomes PUT; other methods are never overridden.
        if (r.method.equals("POST") && spoofed != null) r.method = spoofed.toUpperCase(Locale.ROOT);
        r.xsrf = ex.getRequestHeaders().getFirst("x-xsrf-token");
        // Either the session named by the cookie or a new anonymous one.
        r.session = session(ex.getRequestHeaders().get("Cookie"));

        Out out;
        // Writes are every method but GET. Outside auth and track, a write without a login gets
        // the 2xx 'Unauthenticated.' string. Every write except login, register and password email
        // must then echo the session's XSRF token, logout included, or gets 419; a missing header
        // never matches. Track writes, which log plays, are allowed anonymously but still need the
        // token.
        boolean write = !r.method.equals("GET");
        String area = r.seg(0);
        if (write && !area.equals("auth") && r.user() == null && !area.equals("track")) {
            out = unauthenticated();
        } else if (write && (!area.equals("auth") || r.seg(1).equals("logout")) && !r.session.token.equals(r.xsrf)) {
            out = error(419, "CSRF token mismatch.");
        } else {
            out = route(r);
        }
        // Both cookies are re-sent on every API reply, renewing their 14-day Max-Age (1209600
        // seconds); after logout r.session is the new session, so these lines hand out its id and
        // token. XSRF-TOKEN lacks HttpOnly so the app can read it.
        cookies.add("XSRF-TOKEN=" + r.session.token + "; Max-Age=1209600; Path=/");
        cookies.add(SESSION_COOKIE + "=" + r.session.id + "; Max-Age=1209600; Path=/; HttpOnly");
        return out;
    }

    /**
     * Takes the first session cookie, across all Cookie headers, whose value is a known session; a
     * missing or unknown one, such as a cookie from before a restart, yields a new anonymous
     * session.
     */
    private Session session(List<String> cookieHeaders) {
        if (cookieHeaders != null) {
            for (String header : cookieHeaders) {
                for (String c : header.split(";")) {
                    String[] kv = c.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals(SESSION_COOKIE) && sessions.containsKey(kv[1])) return sessions.get(kv[1]);
                }
            }
        }
        return newSession();
    }

    private Session newSession() {
        Session s = new Session();
        s.id = token(40);
        s.token = token(40);
        sessions.put(s.id, s);
        return s;
    }

    /**
     * Each character is drawn on its own from the 62 letters and digits.
     */
    private String token(int length) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(chars.charAt(random.nextInt(chars.length())));
        return sb.toString();
    }

    /**
     * '+' is escaped to %2B first so it stays a literal plus instead of becoming a space, e.g.
     * 'a+b%20c' decodes to 'a+b c'.
     */
    private static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    /**
     * Form decoding, where '+' means a space, e.g. 'a+b' gives 'a b'.
     */
    private static String decodeForm(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static Map<String, Part> multipart(byte[] body, String boundary) {
        Map<String, Part> parts = new HashMap<>();
        // ISO-8859-1 maps each byte to exactly one char, so indexes found in text are byte offsets
        // into body and binary parts are copied unchanged.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int pos = text.indexOf(delimiter);
        // Each pass reads the part starting at pos, which sits on a delimiter.
        while (pos >= 0) {
            // Headers start after the CRLF that ends the delimiter line.
            int headersStart = pos + delimiter.length() + 2;
            // '--boundary--' closes the body.
            if (text.startsWith("--", pos + delimiter.length())) break;
            int headersEnd = text.indexOf("\r\n\r\n", headersStart);
            int next = text.indexOf("\r\n" + delimiter, headersEnd);
            // A part with no blank line after its headers, or with no following delimiter, ends
            // parsing; parts read so far are kept.
            if (headersEnd < 0 || next < 0) break;
            Part part = new Part();
            String name = null;
            for (String line : text.substring(headersStart, headersEnd).split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    name = attribute(line, "name");
                    part.filename = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    part.type = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            // Content runs from after the blank line (4 bytes) up to the CRLF before the next
            // delimiter.
            part.bytes = Arrays.copyOfRange(body, headersEnd + 4, next);
            // Parts without a name are dropped, and a repeated name keeps the last part.
            if (name != null) parts.put(name, part);
            // Skips the CRLF so pos lands on the next delimiter.
            pos = next + 2;
        }
        return parts;
    }

    /**
     * Reads a quoted attribute that follows a space or ';', so 'name' does not match inside
     * 'filename'. For 'form-data; name="file"; filename="a.png"', name gives 'file' and filename
     * gives 'a.png'; an absent or unquoted attribute gives null.
     */
    private static String attribute(String header, String name) {
        int i = header.indexOf(" " + name + "=\"");
        if (i < 0) i = header.indexOf(";" + name + "=\"");
        if (i < 0) return null;
        int start = i + name.length() + 3;
        return header.substring(start, header.indexOf('"', start));
    }

    private Out file(String path) throws IOException {
        Part upload = uploads.get(path);
        if (upload != null) return new Out(200, upload.type, upload.bytes);
        // A catalogue alias may map the requested path to another file; the content type follows
        // the alias target's extension.
        String target = cat.aliases.getOrDefault(path, path);
        Path root = data.toAbsolutePath().normalize();
        Path f = root.resolve(target).normalize();
        // After normalising, the file must lie under the data folder, so a path such as '../x'
        // gets 404, as do the empty path and directories.
        if (!path.isEmpty() && f.startsWith(root) && Files.isRegularFile(f)) return new Out(200, contentType(target), Files.readAllBytes(f));
        return error(404, "Not found.");
    }

    private static String contentType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".webp")) return "image/webp";
        if (n.endsWith(".json")) return "application/json";
        return "application/octet-stream";
    }

    /**
     * Status 200 whatever the body is, including the bare JSON string from unauthenticated.
     */
    private Out ok(Object body) {
        return new Out(200, "application/json", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Error bodies are {"status":"error","message":...} with the given status code.
     */
    private Out error(int code, String message) {
        return new Out(code, "application/json", gson.toJson(map("status", "error", "message", message)).getBytes(StandardCharsets.UTF_8));
    }

    private Out forbidden() {
        return error(403, "This action is unauthorized.");
    }

    /** A 2xx JSON string instead of an object: the app's library screens take it as a lost session. */
    private Out unauthenticated() {
        return ok("Unauthenticated.");
    }

    /**
     * Builds an insertion-ordered map from alternating String keys and values, so JSON keys come
     * out in written order; map("a", 1, "b", null) gives {"a":1,"b":null} under serializeNulls.
     */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /**
     * Anything that is not a decimal int, including '' and '5.0', gives null, which lookups in
     * users and playlists then fail to find.
     */
    private static Integer id(String s) {
        try {
            return Integer.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static boolean matches(Req r, String method, String... pattern) {
        if (!r.method.equals(method) || r.seg.size() != pattern.length) return false;
        for (int i = 0; i < pattern.length; i++) {
            if (!pattern[i].equals("*") && !pattern[i].equals(r.seg.get(i))) return false;
        }
        return true;
    }

    // ---- routes ----

    private Out route(Req r) {
        // The first pattern that matches wins, so specific routes must stay ahead of the generic
        // users and playlists blocks.
        if (matches(r, "POST", "auth", "register")) return register(r);
        if (matches(r, "POST", "auth", "login")) return login(r);
        if (matches(r, "POST", "auth", "logout")) return logout(r);
        if (matches(r, "POST", "auth", "password", "email")) return forgotPassword(r);
        if (matches(r, "POST", "track", "plays", "*", "log")) return logPlay(r);

        if (matches(r, "GET", "channel", "*") || matches(r, "GET", "channel", "*", "")) return channel(r);
        if (matches(r, "GET", "value-lists", "*")) return valueLists(r);
        if (matches(r, "GET", "search")) return search(r);
        if (matches(r, "GET", "search", "audio", "*", "*", "*")) return searchAudio(r);
        if (matches(r, "GET", "artists", "*")) return artist(r);
        if (matches(r, "GET", "artists", "*", "albums")) return artistAlbums(r);
        if (matches(r, "GET", "albums", "*")) return album(r);
        if (matches(r, "GET", "tracks", "*")) return track(r);
        if (matches(r, "GET", "tracks", "*", "lyrics")) return lyrics(r);
        if (matches(r, "GET", "radio", "track", "*")) return trackRadio(r);
        if (matches(r, "GET", "radio", "artist", "*")) return artistRadio(r);

        // For 'me' the liked-* paths go to library and need a login, e.g. 'liked-albums' gives
        // type 'albums'; 'users/5/liked-tracks' falls through to the public branch below.
        if (matches(r, "GET", "users", "me", "*") && r.seg(2).startsWith("liked-")) return library(r, r.seg(2).substring(6));
        if (matches(r, "GET", "user", "library", "*")) return library(r, r.seg(2));
        if (matches(r, "POST", "users", "me", "add-to-library")) return like(r);
        if (matches(r, "GET", "notifications")) return notifications(r);
        if (matches(r, "POST", "uploads", "images")) return uploadImage(r);

        if (r.seg(0).equals("users") && r.seg.size() >= 2) {
            // 'me' means the session user; any other segment is a numeric id, and an unparsable
            // one gives null and so 'User not found.'.
            User u = r.seg(1).equals("me") ? r.user() : users.get(id(r.seg(1)));
            if (u == null) return r.seg(1).equals("me") ? unauthenticated() : error(404, "User not found.");
            if (matches(r, "GET", "users", "*")) return ok(map("status", "success", "user", user(u, r)));
            if (matches(r, "GET", "users", "*", "liked-tracks")) return ok(map("status", "success", "pagination", page(r, likedList(u, "track", r), "")));
            if (matches(r, "GET", "users", "*", "playlists")) return userPlaylists(r, u);
            if (matches(r, "GET", "users", "*", "followers")) return ok(map("status", "success", "pagination", page(r, userItems(followers(u.id), r), "")));
            if (matches(r, "GET", "users", "*", "followed-users")) return ok(map("status", "success", "pagination", page(r, userItems(followed(u.id), r), "")));
            // Compared by identity, since each id has a single User object; writes are allowed
            // only on oneself.
            boolean self = r.user() == u;
            if (matches(r, "PUT", "users", "*")) return self ? updateProfile(r, u) : forbidden();
            if (matches(r, "POST", "users", "*", "password", "change")) return self ? changePassword(r, u) : forbidden();
            if (matches(r, "POST", "users", "*", "avatar")) return self ? uploadAvatar(r, u) : forbidden();
            if (matches(r, "DELETE", "users", "*", "avatar")) {
                if (!self) return forbidden();
                u.avatar = null;
                return ok(withStatus(user(u, r)));
            }
        }

        if (matches(r, "POST", "playlists")) return createPlaylist(r);
        if (matches(r, "DELETE", "playlists")) return deletePlaylists(r);
        // Reached for every method with at least two segments; a missing or unknown id gives 404
        // before any owner check.
        if (r.seg(0).equals("playlists") && r.seg.size() >= 2) {
            Playlist p = playlists.get(id(r.seg(1)));
            if (p == null) return error(404, "Playlist not found.");
            // false for anonymous requests, so GET of a private playlist then gives 403.
            boolean owner = r.user() != null && r.user().id == p.owner;
            if (matches(r, "GET", "playlists", "*")) {
                if (!p.isPublic && !owner) return error(403, "This playlist is private.");
                // Ids missing from the catalogue are skipped; total_duration sums every listed
                // track, not just the page.
                List<Catalog.Track> tracks = mapIds(p.tracks, cat.trackById::get);
                int duration = tracks.stream().mapToInt(t -> t.duration).sum();
                return ok(map("status", "success", "playlist", playlist(p), "tracks", page(r, mapList(tracks, t -> track(t, r)), ""), "total_duration", duration));
            }
            if (matches(r, "PUT", "playlists", "*")) return owner ? updatePlaylist(r, p) : forbidden();
            if (matches(r, "POST", "playlists", "*", "tracks", "add")) return owner ? addTracks(r, p) : forbidden();
        }
        return error(404, "Not found.");
    }

    // ---- auth ----

    private Out register(Req r) {
        String email = r.str("email"), password = r.str("password");
        if (email == null || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return error(422, "The email must be a valid email address.");
        if (password == null || password.length() < 5) return error(422, "The password must be at least 5 characters.");
        if (!password.equals(r.str("password_confirmation"))) return error(422, "The password confirmation does not match.");
        if (userByEmail(email) != null) return error(422, "The email has already been taken.");
        User u = new User();
        u.id = nextUser++;
        u.email = email.trim();
        setPassword(u, password);
        users.put(u.id, u);
        // Registering logs the session in at once, keeping its id and XSRF token; the base64
        // bootstrap goes under bootstrap_data here but under data in login.
        r.session.user = u.id;
        return ok(map("status", "success", "bootstrap_data", bootstrap(u, r)));
    }

    private Out login(Req r) {
        // A logged-in session is refused before the credentials are looked at.
        if (r.user() != null) return error(422, "You are already logged in.");
        // String.valueOf turns a missing email into the text 'null', so userByEmail never gets
        // null.
        User u = userByEmail(String.valueOf(r.str("email")));
        String password = r.str("password");
        // Unknown email, missing password and wrong password all get the same message.
        if (u == null || password == null || !u.hash.equals(hash(u.salt, password)))
            return error(422, "These credentials do not match our records.");
        r.session.user = u.id;
        return ok(map("status", "success", "data", bootstrap(u, r)));
    }

    private Out logout(Req r) {
        // The old session is dropped, so its cookie no longer resolves, and the fresh one put on
        // the request is what api's cookies then hand out.
        sessions.remove(r.session.id);
        r.session = newSession();
        return ok(map("status", "success"));
    }

    /**
     * Only checks that the email is known and reports success.
     */
    private Out forgotPassword(Req r) {
        User u = userByEmail(String.valueOf(r.str("email")));
        if (u == null) return error(422, "We can't find a user with that email address.");
        return ok(map("status", "success", "data", "We have emailed your password reset link to " + u.email + "."));
    }

    private Out logPlay(Req r) {
        // seg(2) is the id in 'track/plays/{id}/log'.
        Integer trackId = id(r.seg(2));
        if (trackId == null || !cat.trackById.containsKey(trackId)) return error(404, "Track not found.");
        // Each call adds one play, worth one point to the track in scores(); anonymous plays are
        // stored with user 0.
        plays.add(new long[]{r.session.user == null ? 0 : r.session.user, trackId, System.currentTimeMillis()});
        return ok(map("status", "success"));
    }

    private User userByEmail(String email) {
        // Linear scan in id order; the first user whose email matches, ignoring case and
        // surrounding spaces, wins.
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    private void setPassword(User u, String password) {
        // A new 16-character salt on every call, so the same password stored twice gives different
        // hashes.
        u.salt = token(16);
        u.hash = hash(u.salt, password);
    }

    private static String hash(String salt, String password) {
        try {
            // SHA-256 of salt followed by password in UTF-8, written as 64 lowercase hex
            // characters.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest((salt + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            // Every Java platform provides SHA-256, so this only satisfies the checked exception
            // of getInstance.
            throw new IllegalStateException(e);
        }
    }

    /** Base64 of the user, the liked ids (objects keyed by id) and the user's playlists. */
    private String bootstrap(User u, Req r) {
        // Liked ids 3 and 9 of tracks, for example, give "track": {"3": true, "9": true}.
        Map<String, Object> likes = map("track", idKeys(u.tracks), "album", idKeys(u.albums), "artist", idKeys(u.artists));
        Object json = map("user", user(u, r), "likes", likes, "playlists", ownPlaylists(u));
        return Base64.getEncoder().encodeToString(gson.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, Object> idKeys(Set<Integer> ids) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Integer id : ids) m.put(String.valueOf(id), true);
        return m;
    }

    // ---- users ----

    private Map<String, Object> user(User u, Req r) {
        // The follow counts are computed on each call from following.
        Map<String, Object> m = map("id", u.id, "display_name", u.displayName(), "first_name", u.first, "last_name", u.last,
                "avatar", u.avatar, "language", u.language, "country", u.country, "timezone", u.timezone,
                "followers_count", followers(u.id).size(), "followed_users_count", followed(u.id).size());
        // The email is included only when the viewer is that user.
        if (r.user() == u) m.put("email", u.email);
        return m;
    }

    /**
     * status comes first and the given fields follow flat beside it, e.g.
     * {"status":"success","id":5,...}, unlike answers that nest the user under 'user'.
     */
    private static Map<String, Object> withStatus(Map<String, Object> m) {
        Map<String, Object> out = map("status", "success");
        out.putAll(m);
        return out;
    }

    private Out updateProfile(Req r, User u) {
        // Only fields sent as strings are applied and none is validated; an absent or null field
        // keeps its old value. Email and password are not changed here.
        for (String key : new String[]{"first_name", "last_name", "country", "timezone", "language"}) {
            String value = r.str(key);
            if (value == null) continue;
            switch (key) {
                case "first_name": u.first = value; break;
                case "last_name": u.last = value; break;
                case "country": u.country = value; break;
                case "timezone": u.timezone = value; break;
                default: u.language = value;
            }
        }
        return ok(map("status", "success", "user", user(u, r), "app_tracks", idStrings(u.tracks), "app_albums", idStrings(u.albums),
                "app_artists", idStrings(u.artists), "playlists", ownPlaylists(u)));
    }

    /**
     * Ids as strings, in the set's order.
     */
    private static List<String> idStrings(Set<Integer> ids) {
        List<String> list = new ArrayList<>();
        for (Integer id : ids) list.add(String.valueOf(id));
        return list;
    }

    private Out changePassword(Req r, User u) {
        String current = r.str("current_password"), next = r.str("new_password");
        // Checked in order: current password, then new length of at least 5, then confirmation;
        // the first failure is the answer.
        if (current == null || !u.hash.equals(hash(u.salt, current))) return error(422, "The current password is incorrect.");
        if (next == null || next.length() < 5) return error(422, "The new password must be at least 5 characters.");
        if (!next.equals(r.str("new_password_confirmation"))) return error(422, "The new password confirmation does not match.");
        setPassword(u, next);
        return ok(withStatus(user(u, r)));
    }

    private Out uploadAvatar(Req r, User u) {
        // Needs a multipart part named 'file'; a JSON body has no parts, so it gets 422.
        Part file = r.parts.get("file");
        if (file == null || file.bytes.length == 0) return error(422, "The file field is required.");
        // avatar holds the relative stored path: user() reports it as is, while userItems makes it
        // absolute with url().
        u.avatar = store("avatars", file);
        return ok(map("status", "success", "user", user(u, r)));
    }

    /**
     * Stores the part in memory and returns its path, e.g. the third upload of 'Me.PNG' into
     * avatars is 'storage/avatars/3-Ab12Cd34.png'. The extension is the filename's last dot
     * onward, lower-cased, or '.png' without one. The content type is the part's own unless it is
     * missing or multipart, then guessed from the extension. The stored Part holds the same byte
     * array as the request part.
     */
    private String store(String folder, Part file) {
        String name = file.filename == null ? "" : file.filename;
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).toLowerCase(Locale.ROOT) : ".png";
        String path = "storage/" + folder + "/" + (nextUpload++) + "-" + token(8) + ext;
        Part stored = new Part();
        stored.bytes = file.bytes;
        stored.type = file.type == null || file.type.startsWith("multipart/") ? contentType(path) : file.type;
        uploads.put(path, stored);
        return path;
    }

    private Out uploadImage(Req r) {
        Part file = r.parts.get("file");
        if (file == null || file.bytes.length == 0) return error(422, "The file field is required.");
        String prefix = r.str("diskPrefix");
        // The prefix is used as the folder only when made of letters, digits, '_' and '-', so it
        // cannot add '/' or '..' to the path; otherwise 'images'.
        String folder = prefix == null || !prefix.matches("[A-Za-z0-9_-]+") ? "images" : prefix;
        return ok(map("status", "success", "url", store(folder, file)));
    }

    private List<Integer> followers(int userId) {
        List<Integer> list = new ArrayList<>();
        // Reverse lookup over every user's follow set, sorted by follower id.
        for (Map.Entry<Integer, Set<Integer>> e : following.entrySet()) if (e.getValue().contains(userId)) list.add(e.getKey());
        Collections.sort(list);
        return list;
    }

    private List<Integer> followed(int userId) {
        // A copy, in the order the follows were stored; empty for a user who follows no one.
        return new ArrayList<>(following.getOrDefault(userId, Collections.emptySet()));
    }

    private List<Object> userItems(List<Integer> ids, Req r) {
        List<Object> list = new ArrayList<>();
        for (Integer id : ids) {
            User u = users.get(id);
            // Shaped like the other search items, with model_type 'user', an absolute image and an
            // empty artists list.
            list.add(map("id", u.id, "name", u.displayName(), "model_type", "user", "image", url(r, u.avatar == null ? DEFAULT_IMAGE : u.avatar), "artists", new ArrayList<>()));
        }
        return list;
    }

    private Out notifications(Req r) {
        User u = r.user();
        if (u == null) return unauthenticated();
        int perPage = PER_PAGE;
        Integer asked = id(r.query.getOrDefault("perPage", ""));
        // Only a positive integer perPage replaces the default, e.g. perPage=20 with page=2 gives
        // notifications 21 to 40.
        if (asked != null && asked > 0) perPage = asked;
        return ok(map("status", "success", "pagination", page(r, new ArrayList<>(notifications.getOrDefault(u.id, new ArrayList<>())), "", perPage)));
    }

    // ---- likes ----

    private Out library(Req r, String type) {
        User u = r.user();
        if (u == null) return unauthenticated();
        // Plural or singular types are both taken, e.g. 'tracks' becomes 'track'; an unknown type
        // gets 404.
        String single = type.endsWith("s") ? type.substring(0, type.length() - 1) : type;
        if (u.likes(single) == null) return error(404, "Not found.");
        return ok(map("status", "success", "pagination", page(r, likedList(u, single, r), "")));
    }

    /** Most recently liked first. */
    private List<Object> likedList(User u, String type, Req r) {
        // Reversing a copy leaves the stored order untouched; ids no longer in the catalogue are
        // skipped by mapIds.
        List<Integer> ids = new ArrayList<>(u.likes(type));
        Collections.reverse(ids);
        if (type.equals("track")) return mapList(mapIds(ids, cat.trackById::get), t -> track(t, r));
        if (type.equals("album")) return mapList(mapIds(ids, cat.albumById::get), a -> album(a, r));
        return mapList(mapIds(ids, cat.artistById::get), a -> artist(a, r));
    }

    private Out like(Req r) {
        // Never null here: api refuses anonymous writes outside auth and track.
        User u = r.user();
        JsonElement likeables = r.el("likeables");
        if (likeables == null || !likeables.isJsonArray()) return error(422, "The likeables field is required.");
        List<Object[]> items = new ArrayList<>();
        for (JsonElement e : likeables.getAsJsonArray()) {
            // Every item is validated before any like is added, so one bad item leaves all likes
            // unchanged.
            if (!e.isJsonObject() || !e.getAsJsonObject().has("likeable_id") || !e.getAsJsonObject().has("likeable_type")) return error(422, "The likeables field is invalid.");
            String type = e.getAsJsonObject().get("likeable_type").getAsString();
            // likeable_type may be a namespaced class name; the part after the last backslash is
            // lower-cased, e.g. 'App\Track' gives 'track'.
            type = type.substring(type.lastIndexOf('\\') + 1).toLowerCase(Locale.ROOT);
            // A JSON number 5 reads as '5', but 5.0 reads as '5.0' and is rejected.
            Integer id = id(e.getAsJsonObject().get("likeable_id").getAsString());
            Map<Integer, ?> known = type.equals("track") ? cat.trackById : type.equals("album") ? cat.albumById : type.equals("artist") ? cat.artistById : null;
            if (known == null || id == null || !known.containsKey(id)) return error(422, "The selected likeable is invalid.");
            items.add(new Object[]{type, id});
        }
        // Liking an id already in the set changes nothing and keeps its old place in the order.
        for (Object[] item : items) u.likes((String) item[0]).add((Integer) item[1]);
        return ok(map("status", "success"));
    }

    // ---- playlists ----

    private List<Object> ownPlaylists(User u) {
        List<Object> list = new ArrayList<>();
        // Creation order, public and private alike.
        for (Playlist p : playlists.values()) if (p.owner == u.id) list.add(playlist(p));
        return list;
    }

    private Map<String, Object> playlist(Playlist p) {
        User owner = users.get(p.owner);
        // editors is a one-element list with the owner; image is the stored value, not made
        // absolute.
        Map<String, Object> editor = map("id", owner.id, "display_name", owner.displayName(), "first_name", owner.first, "last_name", owner.last, "avatar", owner.avatar);
        List<Object> editors = new ArrayList<>();
        editors.add(editor);
        return map("id", p.id, "name", p.name, "model_type", "playlist", "description", p.description, "image", p.image,
                "public", p.isPublic, "editors", editors);
    }

    private Out userPlaylists(Req r, User u) {
        boolean owner = r.user() == u;
        List<Object> list = new ArrayList<>();
        List<Playlist> all = new ArrayList<>(playlists.values());
        // Newest first; other viewers see only the public playlists.
        Collections.reverse(all);
        for (Playlist p : all) if (p.owner == u.id && (owner || p.isPublic)) list.add(playlist(p));
        return ok(map("status", "success", "pagination", page(r, list, "")));
    }

    /**
     * true for boolean true, '1', 'true' in any case, or any non-zero number such as '2' or
     * '-0.5'; false for other text like 'no' or '0'; null when absent or not a primitive, so
     * callers can tell 'not sent' from false.
     */
    private static Boolean bool(JsonElement e) {
        if (e == null || !e.isJsonPrimitive()) return null;
        if (e.getAsJsonPrimitive().isBoolean()) return e.getAsBoolean();
        String s = e.getAsString().trim();
        return s.equals("1") || s.equalsIgnoreCase("true") || (s.matches("-?\\d+(\\.\\d+)?") && Double.parseDouble(s) != 0);
    }

    private Out createPlaylist(Req r) {
        String name = r.str("name");
        if (name == null || name.trim().isEmpty()) return error(422, "The name field is required.");
        Playlist p = new Playlist();
        p.id = nextPlaylist++;
        // r.user() is non-null because api refuses anonymous writes here.
        p.owner = r.user().id;
        p.name = name.trim();
        p.description = r.str("description");
        p.image = r.str("image");
        Boolean isPublic = bool(r.el("public"));
        // A playlist is private unless public is sent as a true value.
        p.isPublic = isPublic != null && isPublic;
        playlists.put(p.id, p);
        return ok(map("status", "success", "playlist", playlist(p)));
    }

    private Out deletePlaylists(Req r) {
        // ids come from the DELETE request's body.
        List<Integer> ids = ids(r.el("ids"));
        if (ids == null || ids.isEmpty()) return error(422, "The ids field is required.");
        // All ids are checked for existence and ownership before any removal, so one bad id
        // deletes nothing.
        for (Integer id : ids) {
            Playlist p = playlists.get(id);
            if (p == null) return error(404, "Playlist not found.");
            if (p.owner != r.user().id) return forbidden();
        }
        ids.forEach(playlists::remove);
        return ok(map("status", "success"));
    }

    private Out updatePlaylist(Req r, Playlist p) {
        String name = r.str("name");
        // name may be left out, but if sent it must not be blank.
        if (name != null && name.trim().isEmpty()) return error(422, "The name field is required.");
        if (name != null) p.name = name.trim();
        // Changed only when the key is sent; a sent JSON null clears the field, because str gives
        // null for it.
        if (r.json.has("description") || r.parts.containsKey("description")) p.description = r.str("description");
        if (r.json.has("image") || r.parts.containsKey("image")) p.image = r.str("image");
        Boolean isPublic = bool(r.el("public"));
        if (isPublic != null) p.isPublic = isPublic;
        return ok(map("status", "success", "playlist", playlist(p)));
    }

    private Out addTracks(Req r, Playlist p) {
        List<Integer> ids = ids(r.el("ids"));
        if (ids == null || ids.isEmpty()) return error(422, "The ids field is required.");
        // Every id is checked before any is added, so one unknown id adds none.
        for (Integer id : ids) if (!cat.trackById.containsKey(id)) return error(422, "The selected track is invalid.");
        // New ids are appended in request order and duplicates skipped, e.g. playlist [1, 2] with
        // ids [2, 3, 3] becomes [1, 2, 3].
        for (Integer id : ids) if (!p.tracks.contains(id)) p.tracks.add(id);
        return ok(map("status", "success", "playlist", playlist(p)));
    }

    /**
     * Parses an array of ids given as numbers or strings; a trailing '.0' is dropped, so 4, '4'
     * and 4.0 all give 4. A non-array, including any multipart text field, or any non-integer item
     * gives null, which callers answer with 422.
     */
    private static List<Integer> ids(JsonElement e) {
        if (e == null) return null;
        List<Integer> ids = new ArrayList<>();
        JsonArray array = e.isJsonArray() ? e.getAsJsonArray() : null;
        if (array == null) return null;
        for (JsonElement item : array) {
            Integer id = item.isJsonPrimitive() ? id(item.getAsString().replaceAll("\\.0$", "")) : null;
            if (id == null) return null;
            ids.add(id);
        }
        return ids;
    }

    // ---- catalogue answers ----

    private String url(Req r, String path) {
        return path == null ? null : r.base + "/" + path;
    }

    private Map<String, Object> artist(Catalog.Artist a, Req r) {
        // image and image_small are the same URL, and artists is always an empty list.
        return map("id", a.id, "name", a.name, "model_type", "artist", "image", url(r, a.image), "image_small", url(r, a.image), "artists", new ArrayList<>());
    }

    private Map<String, Object> albumRef(Catalog.Album a, Req r) {
        // Short album form without artists or tracks; track() nests this form, so an album's
        // tracks do not embed the full album again.
        return map("id", a.id, "name", a.name, "model_type", "album", "image", url(r, a.image), "release_date", a.release_date);
    }

    private Map<String, Object> album(Catalog.Album a, Req r) {
        Map<String, Object> m = albumRef(a, r);
        List<Object> artists = mapList(mapIds(a.artists, cat.artistById::get), x -> artist(x, r));
        // artist is the first listed artist found in the catalogue, or null when none is.
        m.put("artist", artists.isEmpty() ? null : artists.get(0));
        m.put("artists", artists);
        m.put("tracks", mapList(cat.tracksOf(a), t -> track(t, r)));
        return m;
    }

    private Map<String, Object> track(Catalog.Track t, Req r) {
        Catalog.Album al = cat.albumById.get(t.album);
        // A track's image is its album's image.
        return map("id", t.id, "name", t.name, "model_type", "track", "duration", t.duration, "image", url(r, al.image),
                "artists", mapList(mapIds(t.artists, cat.artistById::get), x -> artist(x, r)), "album", albumRef(al, r));
    }

    private Map<String, Object> genre(Catalog.Genre g, Req r) {
        return map("id", g.id, "name", g.name, "model_type", "genre", "image", url(r, g.image));
    }

    private Map<String, Integer> scores() {
        // Popularity points keyed by type and id, rebuilt on each call, e.g. 'track7' gets one per
        // logged play of track 7 plus one per user liking it, while 'album3' counts only likes of
        // album 3.
        Map<String, Integer> s = new HashMap<>();
        for (long[] play : plays) s.merge("track" + play[1], 1, Integer::sum);
        for (User u : users.values()) {
            for (String type : new String[]{"track", "album", "artist"}) for (Integer id : u.likes(type)) s.merge(type + id, 1, Integer::sum);
        }
        return s;
    }

    /** Most played and liked first; ties keep catalogue order. */
    private List<Catalog.Track> popularTracks(List<Catalog.Track> tracks) {
        Map<String, Integer> s = scores();
        // Sorts a copy, so the list passed in keeps its order; negating the score puts the highest
        // first.
        List<Catalog.Track> list = new ArrayList<>(tracks);
        list.sort(Comparator.comparingInt((Catalog.Track t) -> -s.getOrDefault("track" + t.id, 0)));
        return list;
    }

    private List<Catalog.Album> popularAlbums() {
        Map<String, Integer> s = scores();
        Map<Integer, Integer> albumScore = new HashMap<>();
        for (Catalog.Album a : cat.albums) {
            int score = s.getOrDefault("album" + a.id, 0);
            // An album's score is its own likes plus its tracks' scores, e.g. 2 album likes and
            // tracks scoring 3 and 1 give 6.
            for (Catalog.Track t : cat.tracksOf(a)) score += s.getOrDefault("track" + t.id, 0);
            albumScore.put(a.id, score);
        }
        List<Catalog.Album> list = new ArrayList<>(cat.albums);
        list.sort(Comparator.comparingInt((Catalog.Album a) -> -albumScore.get(a.id)));
        return list;
    }

    private List<Catalog.Album> newReleases() {
        List<Catalog.Album> list = new ArrayList<>(cat.albums);
        // Latest release_date first; the sort is stable, so albums with equal dates keep catalogue
        // order.
        list.sort(Comparator.comparing((Catalog.Album a) -> a.release_date).reversed());
        return list;
    }

    private Map<String, Object> channelContent(int channel, Req r) {
        // Channel 1 nests channels 2 to 5 as sections by calling itself; 2 to 4 give the TOP best
        // albums or tracks; 5 lists every genre; 6 pages the artists of the genre named by the
        // 'filter' query.
        switch (channel) {
            case 1:
                List<Object> sections = new ArrayList<>();
                for (int c = 2; c <= 5; c++) {
                    sections.add(map("id", c, "name", CHANNEL_NAMES[c], "model_type", "channel", "content", channelContent(c, r)));
                }
                return map("data", sections);
            case 2:
                return map("data", mapList(top(popularAlbums()), a -> album(a, r)));
            case 3:
                return map("data", mapList(top(popularTracks(cat.tracks)), t -> track(t, r)));
            case 4:
                return map("data", mapList(top(newReleases()), a -> album(a, r)));
            case 5:
                return map("data", mapList(cat.genres, g -> genre(g, r)));
            default:
                Catalog.Genre g = cat.genreNamed(r.query.getOrDefault("filter", ""));
                // null when no genre has that name, which channel() answers with 404.
                return g == null ? null : page(r, mapList(cat.artistsOf(g), a -> artist(a, r)), "");
        }
    }

    private Out channel(Req r) {
        String key = r.seg(1);
        // A slug or a number both work, e.g. 'popular-tracks' and '3' give 3; a number outside 1
        // to 6 keeps the slug lookup, which then gives -1 and 404.
        int channel = Arrays.asList(CHANNELS).indexOf(key);
        Integer number = id(key);
        if (number != null && number > 0 && number < CHANNELS.length) channel = number;
        if (channel <= 0) return error(404, "Channel not found.");
        Map<String, Object> content = channelContent(channel, r);
        if (content == null) return error(404, "Genre not found.");
        // With returnContentOnly=true only the content is returned, under 'pagination'.
        if ("true".equals(r.query.get("returnContentOnly"))) return ok(map("status", "success", "pagination", content));
        return ok(map("status", "success", "channel", map("id", channel, "name", CHANNEL_NAMES[channel], "model_type", "channel", "content", content)));
    }

    private Out valueLists(Req r) {
        Map<String, Object> out = map("status", "success");
        // Names are comma-separated, and one unknown name fails the whole request with 404.
        for (String name : r.seg(1).split(",")) {
            if (name.equals("timezones")) {
                // Keyed by region in sorted order, with an extra 'UTC' entry; 'America/New_York',
                // for example, goes under 'America' with text 'America/New York'.
                Map<String, List<Object>> zones = new TreeMap<>();
                zones.put("UTC", new ArrayList<>(List.of(map("value", "UTC", "text", "UTC"))));
                List<String> ids = new ArrayList<>(ZoneId.getAvailableZoneIds());
                Collections.sort(ids);
                for (String zone : ids) {
                    String region = zone.contains("/") ? zone.substring(0, zone.indexOf('/')) : "";
                    if (REGIONS.contains(region)) zones.computeIfAbsent(region, k -> new ArrayList<>()).add(map("value", zone, "text", zone.replace('_', ' ')));
                }
                out.put("timezones", zones);
            } else if (name.equals("countries")) {
                List<Map<String, Object>> countries = new ArrayList<>();
                for (String code : Locale.getISOCountries()) {
                    // Lower-cased ISO code with its English name; the list is then sorted by name.
                    countries.add(map("code", code.toLowerCase(Locale.ROOT), "name", new Locale("", code).getDisplayCountry(Locale.ENGLISH)));
                }
                countries.sort(Comparator.comparing(c -> (String) c.get("name")));
                out.put("countries", countries);
            } else if (name.equals("localizations")) {
                out.put("localizations", cat.localizations);
            } else {
                return error(404, "Unknown value list: " + name);
            }
        }
        return ok(out);
    }

    private Out search(Req r) {
        // Matching is a case-insensitive substring test on names, and an empty query finds nothing
        // of any type.
        String query = r.query.getOrDefault("query", "").trim();
        String q = query.toLowerCase(Locale.ROOT);
        Integer asked = id(r.query.getOrDefault("limit", ""));
        // limit applies to each type on its own and defaults to 10 when missing, non-numeric or
        // not positive.
        int limit = asked == null || asked <= 0 ? 10 : asked;
        // Users and playlists are searched only when named in types; each list keeps catalogue or
        // creation order.
        List<String> types = Arrays.asList(r.query.getOrDefault("types", "artist,album,track").split(","));
        Map<String, Object> results = new LinkedHashMap<>();
        if (types.contains("artist")) results.put("artists", limit(mapList(named(cat.artists, a -> a.name, q), a -> artist(a, r)), limit));
        if (types.contains("album")) results.put("albums", limit(mapList(named(cat.albums, a -> a.name, q), a -> album(a, r)), limit));
        if (types.contains("track")) results.put("tracks", limit(mapList(named(cat.tracks, t -> t.name, q), t -> track(t, r)), limit));
        if (types.contains("user")) results.put("users", limit(userItems(new ArrayList<>(named(new ArrayList<>(users.keySet()), id -> users.get(id).displayName(), q)), r), limit));
        if (types.contains("playlist")) {
            List<Object> found = new ArrayList<>();
            // Only public playlists are found.
            for (Playlist p : playlists.values()) if (p.isPublic && !q.isEmpty() && p.name.toLowerCase(Locale.ROOT).contains(q)) found.add(playlist(p));
            results.put("playlists", limit(found, limit));
        }
        return ok(map("status", "success", "query", query, "results", results));
    }

    private static <T> List<T> named(List<T> items, Function<T, String> name, String q) {
        List<T> list = new ArrayList<>();
        if (q.isEmpty()) return list;
        for (T item : items) if (name.apply(item).toLowerCase(Locale.ROOT).contains(q)) list.add(item);
        return list;
    }

    private static List<Object> limit(List<Object> list, int limit) {
        return new ArrayList<>(list.subList(0, Math.min(limit, list.size())));
    }

    private static <T> List<T> top(List<T> list) {
        // A subList view, not a copy; callers only read it through mapList.
        return list.subList(0, Math.min(TOP, list.size()));
    }

    private static String normalise(String s) {
        // Lower-cases and keeps only letters and digits, e.g. 'AC/DC' gives 'acdc' and 'Don't
        // Stop' gives 'dontstop'.
        return s.toLowerCase(Locale.ROOT).replaceAll("[^\\p{L}\\p{N}]", "");
    }

    /** The YouTube id of a track: by track id, else by artist and track name. Raw JSON array. */
    private Out searchAudio(Req r) {
        // seg(2) is the track id; an unknown or non-numeric id falls back to the names in seg(3)
        // and seg(4).
        Catalog.Track track = cat.trackById.get(id(r.seg(2)));
        String artist = normalise(r.seg(3)), name = normalise(r.seg(4));
        if (track == null) {
            for (Catalog.Track t : cat.tracks) {
                if (!normalise(t.name).equals(name)) continue;
                // A track matches when its normalised name equals the name segment and the
                // normalised artist segment contains one of its artists' names, e.g. 'Queen &
                // David Bowie' contains 'queen'; the last match in catalogue order wins.
                for (Integer a : t.artists) if (artist.contains(normalise(cat.artistById.get(a).name))) track = t;
            }
        }
        List<Object> found = new ArrayList<>();
        if (track != null) {
            // One result titled '<first artist> - <track name>'; with no match the answer is an
            // empty JSON array.
            found.add(map("id", track.youtube_id, "title", cat.artistById.get(track.artists.get(0)).name + " - " + track.name));
        }
        return ok(found);
    }

    private Out artist(Req r) {
        Catalog.Artist a = cat.artistById.get(id(r.seg(1)));
        if (a == null) return error(404, "Artist not found.");
        List<String> with = Arrays.asList(r.query.getOrDefault("with", "").split(","));
        Map<String, Object> m = artist(a, r);
        // top_tracks and similar are always present, empty unless asked for; genres, bio and
        // bio_images appear only when named in the comma list 'with'.
        m.put("top_tracks", "true".equals(r.query.get("top_tracks")) ? mapList(top(popularTracks(cat.tracksBy(a))), t -> track(t, r)) : new ArrayList<>());
        m.put("similar", with.contains("similar") ? mapList(mapIds(a.similar, cat.artistById::get), x -> artist(x, r)) : new ArrayList<>());
        if (with.contains("genres")) m.put("genres", mapList(mapIds(a.genres, cat.genreById::get), g -> genre(g, r)));
        if (with.contains("bio")) m.put("bio", map("content", a.bio));
        if (with.contains("bioImages")) m.put("bio_images", mapList(a.bio_images, path -> map("url", url(r, path))));
        return ok(map("status", "success", "artist", m, "albums", artistAlbumsPage(a, r)));
    }

    private Map<String, Object> artistAlbumsPage(Catalog.Artist a, Req r) {
        // Absolute: the app requests this next page URL as it stands
        return page(r, mapList(cat.albumsOf(a), al -> album(al, r)), r.base + "/secure/artists/" + a.id + "/albums");
    }

    private Out artistAlbums(Req r) {
        Catalog.Artist a = cat.artistById.get(id(r.seg(1)));
        if (a == null) return error(404, "Artist not found.");
        return ok(map("status", "success", "albums", artistAlbumsPage(a, r)));
    }

    private Out album(Req r) {
        Catalog.Album a = cat.albumById.get(id(r.seg(1)));
        if (a == null) return error(404, "Album not found.");
        return ok(map("status", "success", "album", album(a, r)));
    }

    private Out track(Req r) {
        Catalog.Track t = cat.trackById.get(id(r.seg(1)));
        if (t == null) return error(404, "Track not found.");
        Map<String, Object> m = track(t, r);
        // Replaces the short album form with the full one, including the album's tracks.
        m.put("album", album(cat.albumById.get(t.album), r));
        return ok(map("status", "success", "track", m));
    }

    private Out lyrics(Req r) {
        Catalog.Track t = cat.trackById.get(id(r.seg(1)));
        if (t == null) return error(404, "Track not found.");
        // Both failures are 404, with different messages.
        if (t.lyrics == null) return error(404, "No lyrics for this track.");
        return ok(map("status", "success", "lyric", map("id", t.id, "text", t.lyrics)));
    }

    private Out trackRadio(Req r) {
        Catalog.Track seed = cat.trackById.get(id(r.seg(2)));
        if (seed == null) return error(404, "Track not found.");
        Set<Integer> genres = new LinkedHashSet<>();
        // Genres of all the seed's artists together.
        for (Integer a : seed.artists) genres.addAll(cat.artistById.get(a).genres);
        List<Catalog.Track> similar = new ArrayList<>();
        // Every other track with an artist sharing a genre with the seed's artists is taken once,
        // without a cap, and then ordered by popularity; the answer has no status field.
        for (Catalog.Track t : cat.tracks) {
            if (t.id == seed.id) continue;
            for (Integer a : t.artists) {
                if (!Collections.disjoint(genres, cat.artistById.get(a).genres) && !similar.contains(t)) similar.add(t);
            }
        }
        return ok(map("type", "track", "seed", track(seed, r), "recommendations", mapList(popularTracks(similar), t -> track(t, r))));
    }

    private Out artistRadio(Req r) {
        Catalog.Artist seed = cat.artistById.get(id(r.seg(2)));
        if (seed == null) return error(404, "Artist not found.");
        // The seed artist's own tracks come first, then unseen tracks of its similar artists; the
        // stable popularity sort keeps that order among equal scores.
        List<Catalog.Track> list = new ArrayList<>(cat.tracksBy(seed));
        for (Catalog.Artist similar : mapIds(seed.similar, cat.artistById::get)) {
            for (Catalog.Track t : cat.tracksBy(similar)) if (!list.contains(t)) list.add(t);
        }
        return ok(map("type", "artist", "seed", artist(seed, r), "recommendations", mapList(popularTracks(list), t -> track(t, r))));
    }

    // ---- paging and list helpers ----

    private Map<String, Object> page(Req r, List<Object> items, String urlPrefix) {
        return page(r, items, urlPrefix, PER_PAGE);
    }

    /** next_page_url is urlPrefix + "?page=N", or JSON null on the last (or an empty) page. */
    private Map<String, Object> page(Req r, List<Object> items, String urlPrefix, int perPage) {
        int page = r.page();
        // long arithmetic keeps a huge page such as 2147483647 from overflowing; its offset lies
        // past the list and gives an empty page.
        long from = (long) (page - 1) * perPage;
        // With 12 items and 5 per page, page 2 gives items 5 to 9 and next '<prefix>?page=3'; page
        // 3 gives items 10 and 11 and a null next, since 15 is not below 12.
        List<Object> data = from >= items.size() ? new ArrayList<>() : new ArrayList<>(items.subList((int) from, (int) Math.min(items.size(), from + perPage)));
        // With an empty urlPrefix the link is only the query, e.g. '?page=2'.
        String next = from + perPage < items.size() ? urlPrefix + "?page=" + (page + 1) : null;
        return map("current_page", page, "per_page", perPage, "total", items.size(), "data", data, "next_page_url", next);
    }

    /**
     * Keeps id order and skips ids the lookup maps to null.
     */
    private static <T> List<T> mapIds(List<Integer> ids, Function<Integer, T> lookup) {
        List<T> list = new ArrayList<>();
        for (Integer id : ids) {
            T item = lookup.apply(id);
            if (item != null) list.add(item);
        }
        return list;
    }

    /**
     * Applies f to each item in order; null results are kept.
     */
    private static <T> List<Object> mapList(List<T> items, Function<T, Object> f) {
        List<Object> list = new ArrayList<>();
        for (T item : items) list.add(f.apply(item));
        return list;
    }
}
