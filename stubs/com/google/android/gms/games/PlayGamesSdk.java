// Stand-in for Play Games services v2 (not served here).
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

// One local player; from initialize on, memory keeps its best scores, achievement steps and saved files.
public final class PlayGamesSdk {
    static final String PLAYER_ID = "g" + System.nanoTime();
    static boolean signedIn;
    static final Map<String, Long> scores = new HashMap<>();
    static final Map<String, Integer> steps = new HashMap<>();
    static final Map<String, Snapshot> saves = new HashMap<>();

    /**
     * Here initialize signs out and wipes all progress; the real SDK keeps it on Play's servers.
     */
    public static void initialize(Context context) {
        signedIn = false;
        scores.clear();
        steps.clear();
        saves.clear();
    }

    static <T> Task<T> call(Supplier<T> work) {
        return signedIn ? Tasks.forResult(work.get()) : Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
    }

    static Task<Intent> screen(String name) {
        return call(() -> new Intent("com.google.android.gms.games.SHOW_" + name));
    }
}
