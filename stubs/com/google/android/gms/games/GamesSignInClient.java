// Stand-in for Play Games services v2 (not served here).
package com.google.android.gms.games;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GamesSignInClient {
    public Task<AuthenticationResult> signIn() {
        PlayGamesSdk.signedIn = true;
        return Tasks.forResult(new AuthenticationResult());
    }
}
