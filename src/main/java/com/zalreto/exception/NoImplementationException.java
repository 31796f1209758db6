/*
 * Unchecked exception whose constructor throws a RuntimeException with the message "No
 * implementation found".
 */
package com.zalreto.exception;

public class NoImplementationException extends RuntimeException {
    public NoImplementationException() {
        throw new RuntimeException("No implementation found");
    }
}
