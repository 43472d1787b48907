package com.google.android.gms.tasks;

/**
 * STAND-IN for Google Play services sign-in (not to be had here): no account is ever signed in,
 * and a sign-in attempt ends failed.
 */
public class Task<T> {
    private final T result;
    private final Exception exception;

    public Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public T getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }
}
