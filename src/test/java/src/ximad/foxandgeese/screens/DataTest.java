/*
 * Checks DataManager's static score tables, the settings and kept-game record it stores and reads
 * back, and the minutes-and-seconds display of CustomTimerField and ScoresScreen. Each test starts
 * from Host.reset, so the tables are empty and the settings hold their defaults. The round-trip
 * test changes everything, saves, and then constructs a new DataManager, which reloads the same
 * statics from the store.
 */
package src.ximad.foxandgeese.screens;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static src.ximad.foxandgeese.components.DataManager.addResultToScoreboard;
import static src.ximad.foxandgeese.components.DataManager.getScoreboardRow;

import org.junit.Before;
import org.junit.Test;

import src.ximad.foxandgeese.components.Bitmap;
import src.ximad.foxandgeese.components.CustomTimerField;
import src.ximad.foxandgeese.components.DataManager;
import src.ximad.foxandgeese.components.LevelData;
import src.ximad.foxandgeese.components.Scoreboard;
import src.ximad.foxandgeese.statics.Res;

/** The score tables, the record store and the time formats. */
public class DataTest {

    @Before
    public void setUp() {
        Host.reset();
    }

    @Test
    public void scoreTablesStayAscendingKeep15RowsAndClearApart() {
        // Rows 15 to 29 hold the medium table in ascending score order, whichever side scored, so
        // 50, 40, 60 read back as 40, 50, 60.
        addResultToScoreboard("d", 50, Scoreboard.SCORE_FOX, Scoreboard.SCORE_MEDIUM);
        addResultToScoreboard("d", 40, Scoreboard.SCORE_FOX, Scoreboard.SCORE_MEDIUM);
        addResultToScoreboard("d", 60, Scoreboard.SCORE_GEESE, Scoreboard.SCORE_MEDIUM);
        assertEquals(40, getScoreboardRow(15).getScore());
        assertEquals(50, getScoreboardRow(16).getScore());
        assertEquals(60, getScoreboardRow(17).getScore());
        assertEquals(Scoreboard.SCORE_GEESE, getScoreboardRow(17).getPlayer());
        // Twelve more results, 100 to 111, fill the table to its 15 rows, so row 29 holds 111.
        for (int i = 0; i < 12; i++) {
            addResultToScoreboard("d", 100 + i, Scoreboard.SCORE_FOX, Scoreboard.SCORE_MEDIUM);
        }
        // A full table drops a score larger than all it keeps, so 200 is not added and 111 stays
        // last.
        addResultToScoreboard("d", 200, Scoreboard.SCORE_FOX, Scoreboard.SCORE_MEDIUM);
        assertEquals(111, getScoreboardRow(29).getScore());
        // A smaller score is put in order and pushes the largest out: 10 lands at row 15, 111
        // goes, and 110 becomes last. Row 30, past the table, stays 0.
        addResultToScoreboard("d", 10, Scoreboard.SCORE_FOX, Scoreboard.SCORE_MEDIUM);
        assertEquals(10, getScoreboardRow(15).getScore());
        assertEquals(110, getScoreboardRow(29).getScore());
        assertEquals(0, getScoreboardRow(30).getScore());
        // Row 0 starts the hard table, so clearing medium zeroes rows 15 to 29 but leaves the hard
        // 70 in place.
        addResultToScoreboard("d", 70, Scoreboard.SCORE_FOX, Scoreboard.SCORE_HARD);
        DataManager.clearScores(Scoreboard.SCORE_MEDIUM);
        for (int i = 15; i < 30; i++) {
            assertEquals(0, getScoreboardRow(i).getScore());
        }
        assertEquals(70, getScoreboardRow(0).getScore());
    }

    @Test
    public void anEmptyStoreGivesDefaultsAndWhatIsSavedIsReadBackInOrder() {
        assertTrue(DataManager.getSoundState());
        assertEquals(8, DataManager.getHard());
        assertFalse(DataManager.isNeedTimer());
        assertFalse(DataManager.isSavedGameEnabled());
        assertEquals(8, DataManager.levelData.getGameMode());
        assertEquals(25, DataManager.levelData.getGeeseSteps());
        assertTrue(DataManager.levelData.isIS_FOX());
        assertEquals("D4", DataManager.levelData.getFoxPrevLocation());

        // i % 3 cycles through 0, 1 and 2, so every cell type that Host.board maps (empty, fox,
        // goose) is written and checked at its own place.
        int[] cells = new int[33];
        for (int i = 0; i < 33; i++) {
            cells[i] = i % 3;
        }
        DataManager.setSoundState(false);
        DataManager.setHard(11);
        DataManager.setNeedTimer(true);
        // An easy result lands at row 30, the easy table's first row, and its date text must
        // survive the reload too.
        addResultToScoreboard("02 mar 2026 09:05", 33, Scoreboard.SCORE_GEESE, Scoreboard.SCORE_EASY);
        LevelData kept = DataManager.levelData;
        kept.setEnabled(true);
        kept.setGameMode(11);
        kept.setEaten(4);
        kept.setTimerTime(99);
        kept.setGeeseSteps(7);
        kept.setIS_FOX(false);
        kept.setHUMAN_VS_HUMAN_MODE(true);
        kept.setStepMade(true);
        kept.setNeedToBeChecked(true);
        kept.setIS_TURNING(true);
        kept.setCellType(cells);
        kept.setFoxPrevLocation("C3");
        DataManager.saveSettings();

        // A new DataManager reloads the statics from the store, so each value asserted below, the
        // easy score included, must have reached the store before this line.
        new DataManager();
        assertFalse(DataManager.getSoundState());
        assertEquals(11, DataManager.getHard());
        assertTrue(DataManager.isNeedTimer());
        assertEquals("02 mar 2026 09:05", getScoreboardRow(30).getDate());
        assertEquals(33, getScoreboardRow(30).getScore());
        assertEquals(Scoreboard.SCORE_GEESE, getScoreboardRow(30).getPlayer());
        LevelData loaded = DataManager.levelData;
        assertTrue(loaded.isGameEnabled());
        assertEquals(11, loaded.getGameMode());
        assertEquals(4, loaded.getEaten());
        assertEquals(99, loaded.getTimerTime());
        assertEquals(7, loaded.getGeeseSteps());
        assertFalse(loaded.isIS_FOX());
        assertTrue(loaded.isHUMAN_VS_HUMAN_MODE());
        assertTrue(loaded.isStepMade());
        assertTrue(loaded.isNeedToBeChecked());
        assertTrue(loaded.isIS_TURNING());
        for (int i = 0; i < 33; i++) {
            assertEquals(i % 3, loaded.getCellType(i));
        }
        assertEquals("C3", loaded.getFoxPrevLocation());
    }

    @Test
    public void timerAndScoreTimesShowMinutesAndSeconds() {
        // 754 seconds is 12 min 34 s, so the private digits array holds the bitmaps 1, 2, colon,
        // 3, 4.
        CustomTimerField timer = new CustomTimerField(754);
        Bitmap[] n = Res.TIMER_NUMBERS;
        assertArrayEquals(new Bitmap[] {n[1], n[2], Res.TIMER_COLON, n[3], n[4]}, (Bitmap[]) Host.get(timer, "digits"));
        // 6005 is kept as 5 and shown as 00:05, and the negative -1 below is ignored, leaving 5.
        timer.setTimeSec(6005);
        assertEquals(5, timer.currentTime);
        assertArrayEquals(new Bitmap[] {n[0], n[0], Res.TIMER_COLON, n[0], n[5]}, (Bitmap[]) Host.get(timer, "digits"));
        timer.setTimeSec(-1);
        assertEquals(5, timer.currentTime);

        addResultToScoreboard("d", 125, Scoreboard.SCORE_FOX, Scoreboard.SCORE_EASY);
        addResultToScoreboard("d", 754, Scoreboard.SCORE_FOX, Scoreboard.SCORE_EASY);
        // The easy table keeps ascending order, so the screen's private records list 125 first as
        // 02:05 and 754 second as 12:34.
        Object[] records = (Object[]) Host.get(new ScoresScreen(Scoreboard.SCORE_EASY), "records");
        assertEquals("02:05", Host.get(records[0], "score"));
        assertEquals("12:34", Host.get(records[1], "score"));
    }
}
