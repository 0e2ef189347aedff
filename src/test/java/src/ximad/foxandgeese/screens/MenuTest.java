/*
 * Drives the home menu's popups and pages by tap and drag. It covers the prompt before a new game
 * when one is kept, the back buttons of the mode and side popups, and the score list when empty,
 * scrolling and erased. It also covers the settings page, the about page's links and the rules
 * page. scroll reads a box's private scrollPosition through Host.get, so a drag is judged by the
 * position it leaves.
 */
package src.ximad.foxandgeese.screens;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static src.ximad.foxandgeese.screens.Host.drag;
import static src.ximad.foxandgeese.screens.Host.get;
import static src.ximad.foxandgeese.screens.Host.tap;

import java.util.Vector;

import org.junit.Before;
import org.junit.Test;
import org.microemu.app.ui.Message;

import src.ximad.foxandgeese.components.Application;
import src.ximad.foxandgeese.components.DataManager;
import src.ximad.foxandgeese.components.Scoreboard;

/** Jobs reached from the home menu's popups and pages. */
public class MenuTest {

    @Before
    public void setUp() {
        Host.reset();
    }

    static int scroll(Object screen, String box) {
        return ((Integer) get(get(screen, box), "scrollPosition")).intValue();
    }

    @Test
    public void newGameWhileAGameIsKeptAsksFirst() {
        // A kept game makes New game ask first: one button returns home, and the other goes on to
        // the mode popup.
        Host.keep(GameJobsTest.START, true, false, 8, 25);
        tap(390, 48);
        assertTrue(Application.screen instanceof StartNewGameScreen);
        tap(418, 222);
        assertTrue(Application.screen instanceof HomeScreen);
        tap(390, 48);
        tap(255, 222);
        assertTrue(Application.screen instanceof SingleOrMultiPlayerScreen);
    }

    @Test
    public void modeAndSidePopupsGoBack() {
        tap(390, 48);
        assertTrue(Application.screen instanceof SingleOrMultiPlayerScreen);
        // The same spot (68, 321) steps back one level in both popups: mode to home, and side to
        // mode.
        tap(68, 321);
        assertTrue(Application.screen instanceof HomeScreen);
        tap(390, 48);
        tap(320, 140);
        assertTrue(Application.screen instanceof FoxOrGeeseScreen);
        tap(68, 321);
        assertTrue(Application.screen instanceof SingleOrMultiPlayerScreen);
    }

    @Test
    public void scoresShowNoResultsOrAScrollingListThatCanBeErased() {
        // With empty tables, the scores choice leads to the no-results notice instead of the list.
        tap(316, 160);
        tap(329, 123);
        assertTrue(Application.screen instanceof NoResultsYetScreen);
        tap(320, 180);
        assertTrue(Application.screen instanceof HomeScreen);
        // Ten medium results give the list something to scroll, so the 200 px drag up must move
        // its position.
        for (int i = 0; i < 10; i++) {
            DataManager.addResultToScoreboard("01 jan 2026 10:00", 60 + i, Scoreboard.SCORE_FOX, Scoreboard.SCORE_MEDIUM);
        }
        tap(316, 160);
        tap(300, 173);
        assertTrue(Application.screen instanceof ScoresScreen);
        drag(320, 300, 100);
        assertTrue(scroll(Application.screen, "recordBox") > 0);
        tap(582, 77);
        assertTrue(Application.screen instanceof EraseResultsScreen);
        // In the erase prompt, (449, 222) cancels and keeps the smallest score, 60, in the medium
        // table's first row; (221, 222) erases it to 0.
        tap(449, 222);
        assertTrue(Application.screen instanceof ScoresScreen);
        assertEquals(60, DataManager.getScoreboardRow(Scoreboard.SCORE_MEDIUM).getScore());
        tap(582, 77);
        tap(221, 222);
        assertTrue(Application.screen instanceof ScoresScreen);
        assertEquals(0, DataManager.getScoreboardRow(Scoreboard.SCORE_MEDIUM).getScore());
    }

    @Test
    public void settingsAreStoredAndShownAgainAsChosen() {
        tap(350, 108);
        // These taps turn sound off, pick hardness 0 and switch the timer on, each stored before
        // leaving, as the asserts show.
        tap(406, 106);
        tap(458, 212);
        tap(276, 289);
        assertFalse(DataManager.getSoundState());
        assertEquals(0, DataManager.getHard());
        assertTrue(DataManager.isNeedTimer());
        tap(81, 82);
        tap(350, 108);
        // After leaving and reopening, the page's private states array must match the choices. The
        // next three taps put sound on, hardness 11 and the timer off.
        assertArrayEquals(new int[] {0, 2, 0, 0, 2, 2, 0}, (int[]) get(Application.screen, "states"));
        tap(282, 105);
        tap(203, 210);
        tap(415, 291);
        assertTrue(DataManager.getSoundState());
        assertEquals(11, DataManager.getHard());
        assertFalse(DataManager.isNeedTimer());
    }

    @Test
    public void aboutScrollsAndAsksTheDeviceToOpenThePages() {
        Vector messages = new Vector();
        // The listener collects each message MicroEmulator reports. The two taps each request a
        // page, and the test waits until both requests have been reported with their addresses.
        Message.addListener((level, title, text, throwable) -> messages.addElement(text));
        tap(317, 279);
        assertTrue(Application.screen instanceof AboutScreen);
        drag(320, 270, 160);
        assertTrue(scroll(Application.screen, "box") > 0);
        tap(281, 304);
        tap(346, 304);
        Host.waitFor(() -> messages.size() == 2);
        assertTrue(messages.toString().contains("twitter.com"));
        assertTrue(messages.toString().contains("facebook.com"));
        tap(81, 82);
        assertTrue(Application.screen instanceof HomeScreen);
    }

    @Test
    public void rulesScrollAndMenuReturnsHome() {
        tap(270, 108);
        assertTrue(Application.screen instanceof RulesScreen);
        // A 200 px drag up must scroll the rules text; Menu then returns home.
        drag(340, 300, 100);
        assertTrue(scroll(Application.screen, "rulesBox") > 0);
        tap(74, 85);
        assertTrue(Application.screen instanceof HomeScreen);
    }
}
