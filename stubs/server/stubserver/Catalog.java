// Stand-in for the app's backend (not obtainable): the music catalogue, read from stubs/data/catalog.json.
package stubserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Catalog {
    static final class Genre {
        int id;
        String name;
        String image;
    }

    static final class Artist {
        int id;
        String name;
        String image;
        String bio;
        List<Integer> genres;
        List<Integer> similar;
        List<String> bio_images;
    }

    static final class Album {
        int id;
        String name;
        String image;
        String release_date;
        List<Integer> artists;
    }

    static final class Track {
        int id;
        String name;
        int album;
        List<Integer> artists;
        int duration;
        String youtube_id;
        String lyrics;
    }

    static final class Localization {
        int id;
        String name;
        String language;
    }

    /** A user the server starts with: password in plain text, the ids of the users followed, notifications' texts. */
    static final class User {
        int id;
        String email, password, first, last;
        List<Integer> follows = new ArrayList<>();
        List<String> notifications = new ArrayList<>();
    }

    List<Genre> genres;
    List<Artist> artists;
    List<Album> albums;
    List<Track> tracks;
    List<Localization> localizations;
    List<User> users;
    Map<String, String> aliases;

    transient Map<Integer, Genre> genreById;
    transient Map<Integer, Artist> artistById;
    transient Map<Integer, Album> albumById;
    transient Map<Integer, Track> trackById;

    static Catalog load(Path file) throws IOException {
        Catalog c = new Gson().fromJson(Files.readString(file, StandardCharsets.UTF_8), Catalog.class);
        c.genreById = new LinkedHashMap<>();
        c.genres.forEach(g -> c.genreById.put(g.id, g));
        c.artistById = new LinkedHashMap<>();
        c.artists.forEach(a -> c.artistById.put(a.id, a));
        c.albumById = new LinkedHashMap<>();
        c.albums.forEach(a -> c.albumById.put(a.id, a));
        c.trackById = new LinkedHashMap<>();
        c.tracks.forEach(t -> c.trackById.put(t.id, t));
        return c;
    }

    List<Track> tracksOf(Album album) {
        List<Track> list = new ArrayList<>();
        for (Track t : tracks) if (t.album == album.id) list.add(t);
        return list;
    }

    /** Newest first. */
    List<Album> albumsOf(Artist artist) {
        List<Album> list = new ArrayList<>();
        for (Album a : albums) if (a.artists.contains(artist.id)) list.add(a);
        list.sort(Comparator.comparing((Album a) -> a.release_date).reversed());
        return list;
    }

    List<Track> tracksBy(Artist artist) {
        List<Track> list = new ArrayList<>();
        for (Track t : tracks) if (t.artists.contains(artist.id)) list.add(t);
        return list;
    }

    List<Artist> artistsOf(Genre genre) {
        List<Artist> list = new ArrayList<>();
        for (Artist a : artists) if (a.genres.contains(genre.id)) list.add(a);
        return list;
    }

    Genre genreNamed(String name) {
        for (Genre g : genres) if (g.name.equalsIgnoreCase(name.trim())) return g;
        return null;
    }
}
