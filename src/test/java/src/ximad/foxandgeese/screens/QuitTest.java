/*
 * Checks Quit and what a later start finds: the quit prompt can be cancelled, quitting ends the
 * MIDlet with its settings stored, and a relaunch restores settings, scores and the kept game.
 * quit is also used by GameJobsTest.
 */
package src.ximad.foxandgeese.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static src.ximad.foxandgeese.screens.Host.tap;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;

import src.ximad.foxandgeese.components.AppSettings;
import src.ximad.foxandgeese.components.Application;
import src.ximad.foxandgeese.components.DataManager;
import src.ximad.foxandgeese.components.Scoreboard;
import src.ximad.foxandgeese.statics.Consts;

/** Quit, and the start after it. */
public class QuitTest {

    @Before
    public void setUp() {
        Host.reset();
    }

    /**
     * Sets hardness 0 and switches the timer on with the taps MenuTest checks, then leaves
     * settings.
     */
    static void chooseHardAndTimer() {
        tap(350, 108);
        tap(458, 212);
        tap(276, 289);
        tap(81, 82);
    }

    static void quit() {
        tap(320, 218);
        assertTrue(Application.screen instanceof QuitScreen);
        // touch rather than tap, since tap would then wait on the event thread of a MIDlet that is
        // ending; the wait is instead for the emulator to drop the current MIDlet.
        Host.touch(342, 216);
        Host.waitFor(() -> MIDletBridge.getCurrentMIDlet() != Application.instance);
    }

    @Test
    public void quitAsksThenSavesAndEnds() {
        chooseHardAndTimer();
        tap(320, 218);
        // The prompt's other button cancels and returns home.
        tap(437, 216);
        assertTrue(Application.screen instanceof HomeScreen);
        quit();
        // A fresh AppSettings reads the stored record from its start, so values come back in the
        // order written, each call passing a default.
        AppSettings stored = new AppSettings();
        stored.init(Consts.APP_VERSION);
        stored.start();
        assertEquals(50, stored.readInt(-1));
        assertEquals(0, stored.readInt(-1));
        assertTrue(stored.readBoolean(false));
    }

    @Test
    public void relaunchBringsBackSettingsScoresAndTheKeptGame() {
        chooseHardAndTimer();
        DataManager.addResultToScoreboard("01 jan 2026 10:00", 77, Scoreboard.SCORE_GEESE, Scoreboard.SCORE_HARD);
        GameJobsTest.playFirstMove();
        String kept = Host.board();
        GameScreen played = GameScreen.instance;
        tap(95, 108);
        quit();
        Host.relaunch();
        assertEquals(0, DataManager.getHard());
        assertTrue(DataManager.isNeedTimer());
        assertEquals(77, DataManager.getScoreboardRow(Scoreboard.SCORE_HARD).getScore());
        assertEquals(Scoreboard.SCORE_GEESE, DataManager.getScoreboardRow(Scoreboard.SCORE_HARD).getPlayer());
        tap(246, 50);
        // Continue builds a new game screen from the stored record, with the same board and a
        // human to move.
        assertSame(GameScreen.instance, Application.screen);
        assertNotSame(played, GameScreen.instance);
        assertEquals(kept, Host.board());
        assertFalse(Host.game().CurrentPlayer.isComputer());
    }
}
