// Stand-in for Play Games services v2 (not served here).
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class AchievementsClient {
    public Task<Intent> getAchievementsIntent() { return PlayGamesSdk.screen("ACHIEVEMENTS"); }
    public Task<Boolean> setStepsImmediate(String id, int steps) { return PlayGamesSdk.call(() -> PlayGamesSdk.steps.merge(id, steps, Math::max) >= 100); }
}
