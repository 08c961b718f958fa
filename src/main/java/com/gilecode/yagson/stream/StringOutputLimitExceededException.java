package com.gilecode.yagson.stream;

/**
 * A special {@link OutputLimitExceededException} subclass for exceptions with <code>String</code> result.
 */
public class StringOutputLimitExceededException extends OutputLimitExceededException {
    /**
     * Keeps the output written before the limit was hit, so callers can still use it after
     * catching.
     */
    private final String truncatedResult;

    /**
     * Constructor.
     *
     * @param truncatedResult result truncated to the specified limit.
     */
    public StringOutputLimitExceededException(String truncatedResult) {
        this.truncatedResult = truncatedResult;
    }

    /**
     * Gets result truncated to the specified limit.
     */
    public String getTruncatedResult() {
        return truncatedResult;
    }
}
