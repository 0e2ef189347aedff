/*
 * Plays whole jobs on the game screen through taps on the headless device: starting a fox, geese
 * or two-player game, moving, and leaving for the rules or the home menu and coming back. It also
 * covers restarting, pausing the timer, the hard geese step counter, and a fox win that records a
 * timed score. newGame and playFirstMove build the common openings, and Host.keep plants a kept
 * game that Continue then loads. Host.waitMoves must run after each tap that hands a move to the
 * game thread, or the computer's reply may still be pending when the board is read.
 */
package src.ximad.foxandgeese.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static src.ximad.foxandgeese.screens.Host.board;
import static src.ximad.foxandgeese.screens.Host.game;
import static src.ximad.foxandgeese.screens.Host.tap;
import static src.ximad.foxandgeese.screens.Host.tapCell;
import static src.ximad.foxandgeese.screens.Host.waitFor;
import static src.ximad.foxandgeese.screens.Host.waitMoves;

import org.junit.Before;
import org.junit.Test;

import src.ximad.foxandgeese.components.Application;
import src.ximad.foxandgeese.components.DataManager;
import src.ximad.foxandgeese.game.Game;

/** Jobs played on the game screen, from the home menu's New game or Continue. */
public class GameJobsTest {
    /**
     * The opening board in Game.CELLS order: 17 geese, the fox at index 16 (D4), and the other 15
     * cells empty.
     */
    static final String START = "GGGGGGGGGGGGGGG.F.GG.............";

    @Before
    public void setUp() {
        Host.reset();
    }

    /**
     * Opens the new-game flow, picks one player (the tap that MenuTest shows leading to the
     * fox-or-geese popup), then taps the side at (x, y).
     */
    static void newGame(int x, int y) {
        tap(390, 48);
        tap(320, 140);
        tap(x, y);
    }

    static void newFoxGame() {
        newGame(219, 176);
    }

    /**
     * Each key takes two characters in Game.CELLS, so halving its offset gives the board index;
     * for example, D4 becomes index 16 in START, and the piece there is replaced.
     */
    static String with(String board, String key, char piece) {
        int i = Game.CELLS.indexOf(key) / 2;
        return board.substring(0, i) + piece + board.substring(i + 1);
    }

    @Test
    public void foxAgainstComputerGeese() {
        newFoxGame();
        assertEquals(START, board());
        tapCell("E4");
        waitMoves();
        String foxMoved = with(with(START, "D4", '.'), "E4", 'F');
        // Blanking the geese compares only the fox's cell, which moved from D4 to E4. The full
        // boards still differ because the computer geese then moved a goose.
        assertEquals(foxMoved.replace('G', '.'), board().replace('G', '.'));
        assertNotEquals(foxMoved, board());
        assertEquals(17, game().Geese.number);
        assertSame(game().Fox, game().CurrentPlayer);
    }

    @Test
    public void geeseAgainstComputerFox() {
        newGame(418, 171);
        // The computer fox moves first, so D4 (index 16) is empty before the human geese play.
        waitMoves();
        assertEquals('.', board().charAt(16));
        assertSame(game().Geese, game().CurrentPlayer);
        tapCell("D1");
        tapCell("E1");
        waitMoves();
        // The goose left D1 (index 13) for E1 (index 20), and the computer fox answered, so the
        // turn is back with the geese.
        assertEquals('G', board().charAt(20));
        assertNotEquals('G', board().charAt(13));
        assertSame(game().Geese, game().CurrentPlayer);
    }

    @Test
    public void twoPlayersTakeTurns() {
        tap(390, 48);
        tap(317, 235);
        // Two players sets the static flag and the game starts at once, so both sides are moved by
        // taps.
        assertTrue(Game.HUMAN_VS_HUMAN_MODE);
        tapCell("E4");
        waitMoves();
        assertSame(game().Geese, game().CurrentPlayer);
        tapCell("D1");
        tapCell("E1");
        waitMoves();
        assertEquals(with(with(with(with(START, "D4", '.'), "E4", 'F'), "D1", '.'), "E1", 'G'), board());
        assertSame(game().Fox, game().CurrentPlayer);
    }

    /**
     * Opens settings, taps the timer choice and leaves; MenuTest checks that these taps switch the
     * timer on.
     */
    static void turnTimerOn() {
        tap(350, 108);
        tap(276, 289);
        tap(81, 82);
    }

    static String playFirstMove() {
        newFoxGame();
        tapCell("E4");
        waitMoves();
        return board();
    }

    @Test
    public void helpShowsRulesAndBackResumesTheSameGame() {
        String kept = playFirstMove();
        GameScreen screen = GameScreen.instance;
        tap(210, 97);
        assertTrue(Application.screen instanceof RulesScreen);
        tap(74, 85);
        assertSame(screen, Application.screen);
        // Coming back from the rules must unpause the same screen with the same board.
        assertFalse(screen.paused);
        assertEquals(kept, board());
    }

    @Test
    public void menuKeepsTheGameAndContinueResumesIt() {
        String kept = playFirstMove();
        GameScreen screen = GameScreen.instance;
        tap(95, 108);
        assertTrue(Application.screen instanceof HomeScreen);
        // Leaving through the menu keeps the game as saved, which is what lets Continue resume the
        // same screen.
        assertTrue(DataManager.isSavedGameEnabled());
        tap(246, 50);
        assertSame(screen, Application.screen);
        assertFalse(screen.paused);
        assertEquals(kept, board());
    }

    @Test
    public void restartAsksThenRestartsOrResumes() {
        String kept = playFirstMove();
        tap(468, 99);
        assertTrue(Application.screen instanceof RestartScreen);
        // In the restart prompt, (418, 222) resumes the kept board and (255, 222) restarts from
        // START.
        tap(418, 222);
        assertSame(GameScreen.instance, Application.screen);
        assertEquals(kept, board());
        tap(468, 99);
        tap(255, 222);
        assertSame(GameScreen.instance, Application.screen);
        assertEquals(START, board());
    }

    @Test
    public void restartOnTheGeeseTurnKeepsTheFoxToMoveInTheKeptGame() {
        tap(390, 48);
        tap(317, 235);
        tapCell("E4");
        waitMoves();
        // The restart comes while the geese are to move. After quit and relaunch, Continue must
        // show the opening board with the fox to move.
        tap(468, 99);
        tap(255, 222);
        tap(95, 108);
        QuitTest.quit();
        Host.relaunch();
        tap(246, 50);
        assertEquals(START, board());
        assertSame(game().Fox, game().CurrentPlayer);
    }

    @Test
    public void restartInAHardFoxGameShowsNoGeeseStepCounter() {
        tap(350, 108);
        tap(458, 212);
        tap(81, 82);
        newFoxGame();
        tap(468, 99);
        tap(255, 222);
        // The settings tap that MenuTest ties to hardness 0 makes this a hard game. With the human
        // on the fox side, a restart must leave the steps field below 1.
        assertTrue(GameScreen.instance.stepsField.number < 1);
    }

    @Test
    public void timerCountsWhilePlayingOnly() throws InterruptedException {
        turnTimerOn();
        newFoxGame();
        waitFor(() -> game().timeSeconds >= 2);
        tap(95, 108);
        // The short sleep lets a tick already under way land before the paused value is read. The
        // 2.5 s sleep then spans over two seconds in which the count must not move.
        Thread.sleep(200);
        int paused = game().timeSeconds;
        Thread.sleep(2500);
        assertEquals(paused, game().timeSeconds);
        tap(246, 50);
        waitFor(() -> game().timeSeconds > paused);
        // The field is polled until it matches rather than compared once, since it may update
        // after the game's count.
        waitFor(() -> GameScreen.instance.timerField.currentTime == game().timeSeconds);
    }

    @Test
    public void hardGeeseStepCounterEatsAGooseAtZeroAndRefills() {
        // A kept geese game on hardness 0, with the geese to move and one step left on the
        // counter.
        Host.keep(START, false, true, 0, 1);
        tap(246, 50);
        assertEquals(1, GameScreen.instance.stepsField.number);
        tapCell("D1");
        tapCell("E1");
        waitMoves();
        // That step runs the counter to 0 and shows the eat-a-goose screen. Dismissing it takes
        // one goose (17 to 16) and refills the counter to 15.
        assertTrue(Application.screen instanceof EatAGooseScreen);
        tap(320, 179);
        assertSame(GameScreen.instance, Application.screen);
        assertEquals(16, game().Geese.number);
        assertEquals(15, game().geeseStepsLeft);
        assertEquals(15, GameScreen.instance.stepsField.number);
    }

    @Test
    public void foxWinsAndTheTimedWinIsRecorded() {
        turnTimerOn();
        // Five geese are left, so keep records 12 eaten, and the timer resumes from 30 seconds.
        // Tapping D3 jumps the fox from D5 over D4 to win.
        Host.keep(Host.layout("D5", "A1 A2 A3 B1 D4"), true, false, 8, 25);
        DataManager.levelData.setTimerTime(30);
        tap(246, 50);
        tapCell("D3");
        waitFor(() -> Application.screen instanceof GameOverScreen);
        GameOverScreen over = (GameOverScreen) Application.screen;
        waitFor(() -> over.animFrame != 0);
        tap(75, 87);
        assertTrue(Application.screen instanceof HomeScreen);
        // The win lands at row 15, the medium table's first row as DataTest lays it out, with a
        // score of at least the 30 seconds the timer started from. The kept game is then cleared.
        assertTrue(DataManager.getScoreboardRow(15).getScore() >= 30);
        assertEquals(1, DataManager.getScoreboardRow(15).getPlayer());
        assertFalse(DataManager.isSavedGameEnabled());
    }
}
