/*
 * Holds one scoreboard row, with a date, a score and the winning side, and reads or writes it
 * through AppSettings.
 */
package src.ximad.foxandgeese.components;

public class Scoreboard {

    private String date;
    private int score;
    private int player;

    /**
     * These are row offsets for each difficulty's block of rows and step by 15. SCORE_NONE shares
     * the value 0, and DataManager treats a score of 0 as an empty row.
     */
    public final static int SCORE_HARD = 0;
    public final static int SCORE_MEDIUM = 15;
    public final static int SCORE_EASY = 30;
    public final static int SCORE_NONE = 0;
    public final static int SCORE_FOX = 1;
    public final static int SCORE_GEESE = 2;

    public final static int END = 99;

    public Scoreboard() {
        date = "";
        score = SCORE_NONE;
        player = SCORE_NONE;
    }

    public Scoreboard(Scoreboard obj) {
        this.date = obj.date;
        this.score = obj.score;
        this.player = obj.player;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getScore() {
        return score;
    }

    public void setPlayer(int player) {
        this.player = player;
    }

    public int getPlayer() {
        return player;
    }

    /**
     * load reads in this same order (player, score, date), because the stored values are read back
     * one after another.
     */
    public void save(AppSettings settings) {
        settings.writeInt(player);
        settings.writeInt(score);
        settings.writeUTF(date);
    }

    public void load(AppSettings settings) {
        player = settings.readInt(SCORE_NONE);
        score = settings.readInt(0);
        date = settings.readUTF("");
    }

}
