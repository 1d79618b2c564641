// Stand-in for Play Games services v2 (not served here).
package com.google.android.gms.games.snapshot;

public abstract class SnapshotMetadataChange {
    public static final SnapshotMetadataChange EMPTY_CHANGE = new SnapshotMetadataChange() {};
}
