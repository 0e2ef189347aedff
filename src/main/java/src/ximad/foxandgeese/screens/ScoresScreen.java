/*
 * Lists the saved results of one difficulty block inside a scrolling box, with buttons to return
 * to the menu or erase that block. The constructor reads SCORE_LINES_PER_HARDNESS rows from
 * DataManager starting at startIndex. It keeps only nonzero scores, formats each one as two-part
 * time text and wraps it in a ScoreRecord row. The static startIndex selects the heading in
 * onPaint and decides whether getInstance can reuse the cached screen.
 */
package src.ximad.foxandgeese.screens;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import src.ximad.foxandgeese.components.Application;
import src.ximad.foxandgeese.components.CustomButton;
import src.ximad.foxandgeese.components.CustomItemBox;
import src.ximad.foxandgeese.components.DataManager;
import src.ximad.foxandgeese.components.Field;
import src.ximad.foxandgeese.components.Scoreboard;
import src.ximad.foxandgeese.components.UiScreen;
import src.ximad.foxandgeese.statics.Consts;
import src.ximad.foxandgeese.statics.Res;

public class ScoresScreen extends UiScreen {

	private static int startIndex;

	private static ScoresScreen instance;

	/**
	 * Rebuilds the screen whenever the requested block differs from the last stored startIndex, so
	 * the returned screen matches the requested block.
	 */
	public static ScoresScreen getInstance(int i) {
		if (instance == null || startIndex != i)
			instance = new ScoresScreen(i);
		startIndex = i;
		return instance;
	}

	private CustomItemBox recordBox;
	private ScoreRecord[] records;

	public ScoresScreen(final int start) {
		startIndex = start;

		// back button
		CustomButton button = new CustomButton(Res.GAME_MENU_OFF,
				Res.GAME_MENU_ON, null) {
			protected final void onClick() {
				Application.setScreen(HomeScreen.getInstance());
			}
		};
		CustomButton erase = new CustomButton(Res.SCORES_ERASE_OFF,
				Res.SCORES_ERASE_ON, null) {
			protected final void onClick() {
				Application.setScreen(EraseResultsScreen.getInstance(start));
			}
		};

		// records
		int i, j;

		// Works in two passes. The first counts nonzero scores so records is sized exactly, and
		// the second fills it in row order, skipping zeros.
		int count = 0;

		for (i = 0; i < Consts.SCORE_LINES_PER_HARDNESS; i++) {
			if (DataManager.getScoreboardRow(startIndex + i).getScore() != 0)
				count++;
		}

		records = new ScoreRecord[count];

		for (i = 0, j = 0; i < Consts.SCORE_LINES_PER_HARDNESS; i++) {
			if (DataManager.getScoreboardRow(startIndex + i).getScore() != 0) {
				int time = DataManager.getScoreboardRow(startIndex + i)
						.getScore();

				String h;

				// Splits the stored value by 60 and pads each part to two digits, so 125 becomes
				// 02:05 and 754 becomes 12:34. A first part of 100 or more prints all its digits.
				if (time / 60 < 10) {
					h = "0" + (time / 60);
				} else {
					h = String.valueOf(time / 60);
				}

				String m;

				if (time % 60 < 10) {
					m = ":0" + (time % 60);
				} else {
					m = ":" + (time % 60);
				}

				String score = h + m;

				records[j++] = new ScoreRecord(
						DataManager.getScoreboardRow(startIndex + i).getDate(), score,
						DataManager.getScoreboardRow(startIndex + i)
								.getPlayer());
			}
		}

		recordBox = new CustomItemBox(ScoreRecord.FIELD_ALL_W, Consts.SCORES_BOX_HEIGHT);

		for (i = 0; i < records.length; i++) {
			recordBox.oneMore(records[i]);
		}

		// addition
		add(button, Consts.SCORES_BUTTON_MENU_X, Consts.SCORES_BUTTON_MENU_Y);
		add(erase, Consts.SCORES_BUTTON_ERASE_X, Consts.SCORES_BUTTON_ERASE_Y);
		add(recordBox, Consts.SCORES_BOX_X, Consts.SCORES_BOX_Y);

		// The screenshot is taken only after every component has been added. This new screen then
		// becomes the cached instance, replacing any earlier one.
		Res.SCORES_SCREENSHOT = takeScreenshot();

		instance = this;
	}

	public void onPaint(Graphics g) {
		Res.BACKGROUND_SCORES.draw(g, 0, 0);

		// Picks the heading by block. An index matching no Scoreboard constant draws no heading.
		switch (startIndex) {
		case Scoreboard.SCORE_HARD:
			Res.SCORES_HARD.draw(g, Consts.SCORES_HARD_X, Consts.SCORES_HARD_Y);
			break;
		case Scoreboard.SCORE_MEDIUM:
			Res.SCORES_MEDIUM.draw(g, Consts.SCORES_MEDIUM_X, Consts.SCORES_MEDIUM_Y);
			break;
		case Scoreboard.SCORE_EASY:
			Res.SCORES_EASY.draw(g, Consts.SCORES_EASY_X, Consts.SCORES_EASY_Y);
			break;
		default:
			break;
		}

		super.onPaint(g);
	}

	public void onIdle() {
		if (recordBox != null)
			recordBox.onIdle();
		super.onIdle();
	}

	/**
	 * One row. It draws a player mark from Res.SCORES_MARKS indexed by player, so player must be a
	 * valid index into that array. The name field is drawn 23 pixels to its right, with the date
	 * and score drawn on top.
	 */
	public class ScoreRecord extends Field {

		public static final int MARK_W = 23;
		public static final int DATE_X = 4;
		public static final int SCORE_X = 194;
		public static final int FIELD_ALL_W = 277;

		private String date;
		private String score;
		private int player;

		public ScoreRecord(String date, String score, int player) {

			this.date = date;
			this.score = score;
			this.player = player;

			this.height = 36;
			this.width = FIELD_ALL_W - MARK_W;
		}

		public void onPaint(Graphics g) {
			Res.SCORES_MARKS[player].draw(g, left, top);
			Res.SCORES_NAME_FIELD.draw(g, left + MARK_W, top);

			g.setColor(Consts.FONT_COLOR);
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
			// MIDP treats anchor 0 as TOP|LEFT. The date text starts at left + 27 and the score at
			// left + 217, both 5 pixels below top.
			g.drawString(date, left + MARK_W + DATE_X, top + 5, 0);
			g.drawString(score, left + MARK_W + SCORE_X, top + 5, 0);
		}

	}
}
