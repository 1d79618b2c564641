// Stand-in for Play Games services v2 (not served here).
package com.google.android.gms.games;

public class AnnotatedData<T> {
    private final T data;
    AnnotatedData(T data) { this.data = data; }
    public T get() { return data; }
    public boolean isStale() { return false; }
}
