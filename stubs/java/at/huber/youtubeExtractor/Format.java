// Stand-in for android-youtubeExtractor (not served by any registry): the site it reads is out of reach, so it finds no stream.
package at.huber.youtubeExtractor;

public interface Format {
    String getExt();
}
