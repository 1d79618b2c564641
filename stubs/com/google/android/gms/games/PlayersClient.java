// Stand-in for Play Games services v2 (not served here).
package com.google.android.gms.games;

import com.google.android.gms.tasks.Task;

public class PlayersClient {
    public Task<String> getCurrentPlayerId() { return PlayGamesSdk.call(() -> PlayGamesSdk.PLAYER_ID); }
}
