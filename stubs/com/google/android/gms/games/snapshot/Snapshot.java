// Stand-in for Play Games services v2 (not served here).
package com.google.android.gms.games.snapshot;

// A saved file, its own contents and metadata.
public class Snapshot {
    private final String name;
    private byte[] data = {};
    private long modified;

    public Snapshot(String name) { this.name = name; }
    public Snapshot getSnapshotContents() { return this; }
    public Snapshot getMetadata() { return this; }
    public boolean writeBytes(byte[] content) { data = content.clone(); modified = System.currentTimeMillis(); return true; }
    public byte[] readFully() throws java.io.IOException { return data.clone(); }
    public String getTitle() { return name; }
    public long getLastModifiedTimestamp() { return modified; }
}
