/*
 * Checked exception with a message, passed to the listener when extraction fails.
 */
package com.privotia.youtubeextract;

public class ExtractorException extends Exception {
    public ExtractorException(String message) {
        super(message);
    }
}
