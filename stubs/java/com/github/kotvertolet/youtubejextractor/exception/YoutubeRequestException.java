// Stand-in for youtube-jextractor (not served by any registry): the site it reads is out of reach, so it finds no stream.
package com.github.kotvertolet.youtubejextractor.exception;

public class YoutubeRequestException extends Exception {
}
