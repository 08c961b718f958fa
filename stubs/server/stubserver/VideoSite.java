// Stand-in for the video site (out of reach): a watch page per catalogue video id, with player data whose stream is a small file in stubs/data.
package stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

final class VideoSite {
    static final String VIDEO = "videos/clip.mp4";

    private final Catalog cat;

    VideoSite(Catalog cat) {
        this.cat = cat;
    }

    /** GET /watch?v=ID: the page, or 404 without player data for an id the catalogue lacks. */
    void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String query = ex.getRequestURI().getQuery();
            String id = query != null && query.startsWith("v=") ? query.substring(2) : "";
            Catalog.Track track = null;
            for (Catalog.Track t : cat.tracks) if (id.equals(t.youtube_id)) track = t;
            String page;
            if (track == null) {
                page = "<html><body>Video unavailable</body></html>";
            } else {
                String title = cat.artistById.get(track.artists.get(0)).name + " - " + track.name;
                Map<String, Object> player = Map.of(
                        "playabilityStatus", Map.of("status", "OK"),
                        "streamingData", Map.of(
                                "formats", List.of(Map.of("itag", 18, "mimeType", "video/mp4; codecs=\"avc1.42E00A\"",
                                        "url", "http://" + ex.getRequestHeaders().getFirst("Host") + "/" + VIDEO)),
                                "adaptiveFormats", List.of()),
                        "videoDetails", Map.of("videoId", id, "title", title));
                // Gson escapes < > in strings, so the data cannot end the script early
                page = "<html><head><title>" + title + "</title></head><body><script>var ytInitialPlayerResponse = "
                        + new Gson().toJson(player) + ";</script></body></html>";
            }
            byte[] body = page.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            ex.sendResponseHeaders(track == null ? 404 : 200, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }
}
