// Stand-in for Play Games services v2 (not served here).
package com.google.android.gms.games;

import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.tasks.Task;

public class SnapshotsClient {
    public static final int RESOLUTION_POLICY_MOST_RECENTLY_MODIFIED = 3;

    public static class DataOrConflict<T> {
        private final T data;
        DataOrConflict(T data) { this.data = data; }
        public T getData() { return data; }
    }

    // The kept file itself, new and empty if need be: one player on one device never conflicts.
    public Task<DataOrConflict<Snapshot>> open(String name, boolean create, int policy) {
        return PlayGamesSdk.call(() -> new DataOrConflict<>(PlayGamesSdk.saves.computeIfAbsent(name, Snapshot::new)));
    }

    public Task<Snapshot> commitAndClose(Snapshot snapshot, SnapshotMetadataChange change) { return PlayGamesSdk.call(() -> snapshot); }
}
