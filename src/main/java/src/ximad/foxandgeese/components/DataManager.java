package src.ximad.foxandgeese.components;

import src.ximad.foxandgeese.sound.SoundSystem;
import src.ximad.foxandgeese.statics.Consts;

/**
 * All state is static, but settings, scoreboards and levelData are created only in the
 * constructor, so it must run before any static method.
 */
public class DataManager {
    /**
     * AppSettings object
     */
    private static AppSettings settings;
    /**
     * Music and sounds level
     */
    private static int musicLevel = 0;
    private static int savedMusicLevel = 10;
    /**
     * Sound on/off
     */
    private static boolean soundOn = true;
    /**
     * Scoreboard object
     */
    private static Scoreboard[] scoreboards;
    /**
     * Simple information about current game
     */
    public static LevelData levelData;
    private static int hardLevel;
    private static boolean needTimer;

    /**
     * Constructor
     */
    public DataManager() {
        settings = new AppSettings();
        // The same key is passed at every init; changing it in one place only would separate the
        // load and save stores.
        settings.init(Consts.APP_VERSION);
        // Defaults create the scoreboards and levelData that loadSettings then fills, so this
        // order is required.
        initDefaults();
        loadSettings();
    }


    private static void initDefaults() {
        setCurrentMusicLvl(50);
        savedMusicLevel = musicLevel;
        needTimer = false;
        hardLevel = Consts.GAME_MEDIUM;
        // 45 rows form three 15-row tables starting at Scoreboard.SCORE_HARD (0), SCORE_MEDIUM
        // (15) and SCORE_EASY (30).
        scoreboards = new Scoreboard[45];
        for (int i = 0; i < scoreboards.length; i++) {
            scoreboards[i] = new Scoreboard();
        }
        levelData = new LevelData();
    }

    private static void loadSettings() {
        settings.init(Consts.APP_VERSION);
        settings.start();
        // A stored level of 0 also turns sound off through setCurrentMusicLvl. savedMusicLevel
        // stays at the default of 50, so turning sound on restores 50.
        setCurrentMusicLvl(settings.readInt(50));
        hardLevel = settings.readInt(Consts.GAME_MEDIUM);
        needTimer = settings.readBoolean(false);
        for (int i = 0; i < scoreboards.length; i++) {
            scoreboards[i].load(settings);
        }
        levelData.load(settings);
    }

    /**
     * Saves all game data: settings, scoreboard and saved game
     */
    public static void saveSettings() {
        // Write order must match loadSettings exactly: music level, difficulty, timer flag, 45
        // scoreboard rows, level data. Inserting a value shifts everything after it.
        settings.init(Consts.APP_VERSION);
        settings.start();
        settings.writeInt(musicLevel);
        settings.writeInt(hardLevel);
        settings.writeBoolean(needTimer);
        for (int i = 0; i < scoreboards.length; i++) {
            scoreboards[i].save(settings);
        }
        levelData.save(settings);
        settings.commit();
    }

    /**
     * Gets sound state
     * @return state of sound : on / off
     */
    public static boolean getSoundState() {
        return soundOn;
    }

    /**
     * Gets game scoreboard
     * @param row row of scoreboard
     * @return game records list
     */
    public static Scoreboard getScoreboardRow(int row) {
        return scoreboards[row];
    }

    /**
     * Sets up data for the row in scoreboard's table
     * @param row row
     * @param date date
     * @param score score
     * @param playerSideScore palyerside of this score : FOX / GEESE
     * @param diff level
     */
    public static void setScoreboardRow(int row, String date, int score, int playerSideScore, int diff) {
        scoreboards[row].setDate(date);
        scoreboards[row].setScore(score);
        scoreboards[row].setPlayer(playerSideScore);
    }

    /**
     * Determines the winner's position at the scoreboard
     * @param n Winner's score
     * @param diff first row of the level's table
     * @return position number
     */
    public static int getPlayerPosition(int n, int diff) {
        // Each table is kept in ascending score order, and score 0 marks an empty row. Returns the
        // first row whose score is at least n, or that is empty; returns -1 when all 15 rows hold
        // lower scores.
        for (int i = diff; i < diff + Consts.SCORE_LINES_PER_HARDNESS; i++) {
            if (n <= scoreboards[i].getScore() || scoreboards[i].getScore() == 0)
                return i;
        }
        return -1;
    }

    /**
     *
     * Adds winner to the scoreboard
     */
    public static void addResultToScoreboard(String date, int score, int playerSide, int difficulty) {
        int pos;
        if ((pos = getPlayerPosition(score, difficulty)) == -1) return;

        // Shifts rows down from pos and drops the table's last row, e.g. diff 15 and pos 17 move
        // rows 17..28 into 18..29.
        for (int i = difficulty + Consts.SCORE_LINES_PER_HARDNESS - 1; i > pos; i--) {
            scoreboards[i].setDate(scoreboards[i - 1].getDate());
            scoreboards[i].setScore(scoreboards[i - 1].getScore());
            scoreboards[i].setPlayer(scoreboards[i - 1].getPlayer());
        }

        scoreboards[pos].setDate(date);
        scoreboards[pos].setScore(score);
        scoreboards[pos].setPlayer(playerSide);
        // Every added result is written to storage at once, together with all other data.
        saveSettings();
    }

    /**
     * Erases scores from the scoreboard
     */
    public static void clearScores(int diff) {
        // diff must be a table start (0, 15 or 30), or the loop runs across two tables.
        for (int i = diff; i < diff + Consts.SCORE_LINES_PER_HARDNESS; i++) {
            scoreboards[i].setDate("");
            scoreboards[i].setPlayer(0);
            scoreboards[i].setScore(0);
        }
        saveSettings();
    }

    /**
     * Sets sound state
     * @param snd sound on/off
     */
    public static void setSoundState(boolean snd) {
        soundOn = snd;
        changeSoundState();
    }

    /**
     * Turning off remembers the current level; turning on restores it. soundOn itself is reset
     * from the level by setCurrentMusicLvl.
     */
    public static void changeSoundState() {
        if (!soundOn) {
            savedMusicLevel = musicLevel;
            setCurrentMusicLvl(0);
        } else {
            setCurrentMusicLvl(savedMusicLevel);
        }
    }

    public static int getCurrentMusicLvl() {
        return musicLevel;
    }

    /**
     * Modifies music level
     * @param a music level
     */
    public static void setCurrentMusicLvl(int a) {
        // The level is clamped to 0..100, and any nonzero level means sound is on.
        musicLevel = a;
        if (a > 100) musicLevel = 100;
        if (a < 0) musicLevel = 0;
        if (musicLevel == 0)
            soundOn = false;
        else
            soundOn = true;

        // Volume is applied immediately on every change, including during load.
        SoundSystem.sm.setVolume(musicLevel);
    }

    /**
     * Gets game difficulty level
     * @return game difficulty level
     */
    public static int getHard() {
        return hardLevel;
    }

    /**
     * Sets game difficulty level
     * @param hL game difficulty level
     */
    public static void setHard(int hL) {
        hardLevel = hL;
    }

    /**
     *
     * @return if user needs a timer
     */
    public static boolean isNeedTimer() {
        return needTimer;
    }

    /**
     * Enabe or Disable timer
     * @param needTimer if user needs a timer
     */
    public static void setNeedTimer(boolean needTimer) {
        DataManager.needTimer = needTimer;
    }

    public static boolean isSavedGameEnabled() {
        return levelData.isGameEnabled();
    }

    public static void removeLevelData() {
        levelData.setEnabled(false);
    }

}
