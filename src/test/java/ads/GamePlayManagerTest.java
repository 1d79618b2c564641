/*
 * Robolectric tests for the game services paths of CommonFunction: sign-in and sign-out,
 * leaderboard submit and retrieval, achievement progress, cloud save and load, and a call made
 * before sign-in. calls is the shared static call log. setUp clears it after initGamePlay, and
 * signIn clears it again after signing in, so each assertion sees only the callbacks of the step
 * under test. Each test idles the main looper before reading the log.
 */
package ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorsatro.gameengine.CommonFunction;
import com.dorsatro.gameengine.ShadowCommonFunction;
import com.dorsatro.hakohako.AppActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GamePlayManagerTest {
    private final CommonFunction common = CommonFunction.getInstance();
    /**
     * This is the same list object as ShadowCommonFunction.calls, not a copy, so clearing it
     * clears the shared log.
     */
    private final List<String> calls = ShadowCommonFunction.calls;
    private AppActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        common.setGamePlayCallback(true);
        common.initGamePlay("client");
        // The log is cleared after initGamePlay, so anything that init reports is left out of the
        // assertions.
        calls.clear();
    }

    private void signIn() {
        common.signInGamePlay();
        idle();
        calls.clear();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void signInGivesPlayerId() {
        common.signInGamePlay();
        idle();
        // Sign-in reports code 0 with an empty message.
        assertEquals(List.of("onGamePlayConnectionChanged(0, )"), calls);
        assertTrue(common.getGamePlayId().startsWith("g"));
        common.signOutGamePlay();
        // Sign-out takes effect without idling the looper.
        assertFalse(common.isGamePlaySignedIn());
    }

    @Test
    public void leaderboardKeepsBest() {
        signIn();
        common.submitGamePlayLeaderboardScore("lb", 300);
        idle();
        // Submitting 200 after 300 on the same board is reported with the flags false, true, false
        // instead of true, false, false. The board is then reported at rank 1.
        common.submitGamePlayLeaderboardScore("lb", 200);
        common.retrieveGamePlayLeaderboardRank("lb");
        common.retrieveGamePlayLeaderboardScore("lb", 2, 0, false, 10);
        common.showGamePlayLeaderboards();
        idle();
        assertEquals(List.of("onGamePlayScoreSubmitted(lb, 300, true, false, false)", "onGamePlayScoreSubmitted(lb, 200, false, true, false)",
                "onGamePlayRankRetrieved(lb, 1)", "onGamePlayScoreRetrieved(lb, 2, 1, 1)"), calls);
        // The leaderboard screen is opened as an activity with the games SHOW_LEADERBOARDS action.
        assertEquals("com.google.android.gms.games.SHOW_LEADERBOARDS", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void progressAt100Completes() {
        signIn();
        common.submitGamePlayAchievementProgress("a", 40);
        common.submitGamePlayAchievementProgress("a", 100);
        idle();
        // Progress is passed as an integer and reported as a float. At 40 only the progress is
        // reported, while 100 also adds a completed callback.
        assertEquals(List.of("onGamePlayProgressSubmitted(a, 40.0)", "onGamePlayProgressSubmitted(a, 100.0)", "onGamePlayProgressCompleted(a)"), calls);
    }

    @Test
    public void savedDataLoadsBack() {
        signIn();
        common.saveGamePlayCloudData("s", new byte[] {1, 2, 3});
        idle();
        common.loadGamePlayCloudData("s");
        idle();
        // The loaded callback repeats the name, carries a number that varies between runs (matched
        // by \d+), and then the saved bytes and their count of 3.
        assertTrue(calls.get(0).equals("onGamePlayDataSaved(s)") && calls.get(1).matches("onGamePlayDataLoaded\\(s, s, \\d+, \\[1, 2, 3], 3\\)"));
    }

    @Test
    public void callBeforeSignInFails() {
        common.submitGamePlayLeaderboardScore("lb", 1);
        idle();
        // Without a sign-in, the submit fails with code 4 and an ApiException instead of reaching
        // the leaderboard.
        assertEquals(List.of("onGamePlayScoreSubmitFailed(lb, 4, com.google.android.gms.common.api.ApiException)"), calls);
    }
}
