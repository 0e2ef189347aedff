/*
 * Checks the board's adjacency and move rules directly on Player and Fox, and checks the rules of
 * play by continuing boards kept with Host.keep. Boards are built with Host.layout and compared as
 * strings in Game.CELLS order, so a whole position is checked in one assertion.
 */
package src.ximad.foxandgeese.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static src.ximad.foxandgeese.screens.Host.board;
import static src.ximad.foxandgeese.screens.Host.game;
import static src.ximad.foxandgeese.screens.Host.layout;
import static src.ximad.foxandgeese.screens.Host.tap;
import static src.ximad.foxandgeese.screens.Host.tapCell;
import static src.ximad.foxandgeese.screens.Host.waitMoves;

import org.junit.Before;
import org.junit.Test;

import src.ximad.foxandgeese.components.Application;
import src.ximad.foxandgeese.game.Fox;
import src.ximad.foxandgeese.game.Game;
import src.ximad.foxandgeese.game.Player;

/** The board, move and game-over rules, played from kept games that Continue loads. */
public class GameRulesTest {

    @Before
    public void setUp() {
        Host.reset();
    }

    /**
     * Resets first, so a test may load several boards in turn, each replacing the live game; the
     * Continue tap then builds the game from the kept record.
     */
    static Game load(String board, boolean playerIsFox, boolean geeseToMove, int hard, int geeseSteps) {
        Host.reset();
        Host.keep(board, playerIsFox, geeseToMove, hard, geeseSteps);
        tap(246, 50);
        return game();
    }

    @Test
    public void boardAdjacencyAndTheDiagonalRule() {
        // The empty string marks no neighbour, whether the step leaves the board (A1 up) or the
        // cell lacks that diagonal (D3 up-right, where D4 has C5).
        assertEquals("B1", Player.getAdjancentBlock("C3", Player.UP));
        assertEquals("E3", Player.getAdjancentBlock("F1", Player.UP));
        assertEquals("C4", Player.getAdjancentBlock("B2", Player.DOWN));
        assertEquals("F1", Player.getAdjancentBlock("E3", Player.DOWN));
        assertEquals("", Player.getAdjancentBlock("A1", Player.UP));
        assertEquals("", Player.getAdjancentBlock("C2", Player.UP));
        assertEquals("", Player.getAdjancentBlock("C1", Player.LEFT));
        assertEquals("C5", Player.getAdjancentBlock("D4", Player.UPRIGHT));
        assertEquals("E3", Player.getAdjancentBlock("D4", Player.DOWNLEFT));
        assertEquals("", Player.getAdjancentBlock("D3", Player.UPRIGHT));
        assertEquals("", Player.getAdjancentBlock("C3", Player.UPLEFT));
        // A Fox built with no game still answers verifyMove: D4 to C5 follows a diagonal, D3 to C4
        // has none, and D6 is two cells from D4.
        Fox fox = new Fox(null);
        assertTrue(fox.verifyMove("D4", "C5"));
        assertFalse(fox.verifyMove("D3", "C4"));
        assertFalse(fox.verifyMove("D4", "D6"));
    }

    @Test
    public void gameThreadWaitsWhileTheHumanThinks() {
        GameJobsTest.newFoxGame();
        Host.waitFor(() -> GameScreen.instance.gameThread.getState() == Thread.State.WAITING);
    }

    @Test
    public void humanFoxKeepsTheTurnWhileAJumpIsOpen() {
        load(layout("D5", "A1 A2 A3 B1 B2 D2 D4"), true, false, 8, 25);
        String before = board();
        // G2 is no legal target from D5, so nothing changes. D3 jumps over D4 and keeps the fox to
        // move while the jump over D2 to D1 is open.
        tapCell("G2");
        waitMoves();
        assertEquals(before, board());
        tapCell("D3");
        waitMoves();
        assertEquals(layout("D3", "A1 A2 A3 B1 B2 D2"), board());
        assertSame(game().Fox, game().CurrentPlayer);
        tapCell("D1");
        waitMoves();
        // After the second jump 5 geese remain, so eaten counts 12 of the 17.
        assertEquals("D1", game().Fox.location);
        assertEquals(5, game().Geese.number);
        assertEquals(12, game().eaten);
        assertSame(game().Fox, game().CurrentPlayer);
    }

    @Test
    public void computerFoxTakesEveryJumpOfAChain() {
        // The computer fox is to move on hardness 0 and takes both jumps, over D4 and then D2,
        // before the geese get the turn.
        load(layout("D5", "A1 A2 A3 B1 B2 D2 D4"), false, false, 0, 25);
        waitMoves();
        assertEquals(layout("D1", "A1 A2 A3 B1 B2"), board());
        assertSame(game().Geese, game().CurrentPlayer);
    }

    @Test
    public void jumpSearchCountsEachDirectionsChainOnItsOwn() {
        // From D4: right over D5 and C5 (2), down over E4 and E3 (2), left over D3 (1).
        Game game = load(layout("D4", "D5 C5 E4 E3 D3"), true, false, 8, 25);
        // The right and down chains tie at 2; the right chain's landing cell D6 is returned, and
        // bestCount holds the chain length.
        assertEquals("D6", game.Fox.computeJumpMove("D4"));
        assertEquals(2, game.bestCount);
    }

    @Test
    public void foxCantMoveOnlyWithNoStepAndNoJumpAndThenTheGeeseWin() {
        // One goose less changes the answer: freeing A3 opens the jump over A2, and freeing B2
        // gives the fox a cell to move to.
        assertTrue(load(layout("A1", "A2 A3 B1 B2 C3 C5"), false, true, 8, 25).Fox.cantMove());
        assertFalse(load(layout("A1", "A2 B1 B2 C3 C5"), false, true, 8, 25).Fox.cantMove());
        assertFalse(load(layout("A1", "A2 A3 B1 C3 C5"), false, true, 8, 25).Fox.cantMove());
        load(layout("A1", "A2 A3 B1 C3 C4 C5"), false, true, 8, 25);
        // Moving the goose from C4 to B2 makes the first board, where the fox is shut in, so the
        // private result field must read GEESE_WON.
        tapCell("C4");
        tapCell("B2");
        Host.waitFor(() -> Application.screen instanceof GameOverScreen);
        assertEquals(GameOverScreen.GEESE_WON, Host.get(Application.screen, "result"));
    }

    @Test
    public void stepCounterIsNotRefilledOnceThreeGeeseAreEaten() {
        // Dropping the first two geese leaves 15, with 2 eaten. The step that empties the counter
        // eats a third, and at three eaten the counter stays at 0.
        load(GameJobsTest.START.replaceFirst("GG", ".."), false, true, 0, 1);
        tapCell("D1");
        tapCell("E1");
        waitMoves();
        tap(320, 179);
        assertEquals(3, game().eaten);
        assertEquals(14, game().Geese.number);
        assertEquals(0, game().geeseStepsLeft);
    }
}
