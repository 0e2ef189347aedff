/*
 * A popup for picking which difficulty's scores to show, drawn over a home-screen image. Each
 * difficulty button passes its Scoreboard start index to buttonClicked. That method checks whether
 * any row in the block has a score, then opens either a fresh ScoresScreen or the no-results
 * screen. The back button returns to HomeScreen.
 */
package src.ximad.foxandgeese.screens;

import javax.microedition.lcdui.Graphics;

import src.ximad.foxandgeese.components.Application;
import src.ximad.foxandgeese.components.CustomButton;
import src.ximad.foxandgeese.components.DataManager;
import src.ximad.foxandgeese.components.Scoreboard;
import src.ximad.foxandgeese.components.UiScreen;
import src.ximad.foxandgeese.statics.Consts;
import src.ximad.foxandgeese.statics.Res;

public class ScoresHardnessScreen extends UiScreen {

	private static ScoresHardnessScreen instance;

	public static ScoresHardnessScreen getInstance() {
		if (instance == null)
			instance = new ScoresHardnessScreen();
		return instance;
	}

	public ScoresHardnessScreen() {
		CustomButton easy = new CustomButton(Res.SCORES_EASY_OFF,
				Res.SCORES_EASY_ON, null) {
			protected final void onClick() {
				buttonClicked(Scoreboard.SCORE_EASY);
			}
		};
		CustomButton medium = new CustomButton(Res.SCORES_MEDIUM_OFF,
				Res.SCORES_MEDIUM_ON, null) {
			protected final void onClick() {
				buttonClicked(Scoreboard.SCORE_MEDIUM);
			}
		};
		CustomButton hard = new CustomButton(Res.SCORES_HARD_OFF,
				Res.SCORES_HARD_ON, null) {
			protected final void onClick() {
				buttonClicked(Scoreboard.SCORE_HARD);
			}
		};
		CustomButton back = new CustomButton(Res.POP_BACK_OFF, Res.POP_BACK_ON,
				null) {
			protected final void onClick() {
				Application.setScreen(HomeScreen.getInstance());
			}
		};

		// addition
		add(easy, Consts.SCORES_BUTTON_EASY_X, Consts.SCORES_BUTTON_EASY_Y);
		add(medium, Consts.SCORES_BUTTON_MEDIUM_X, Consts.SCORES_BUTTON_MEDIUM_Y);
		add(hard, Consts.SCORES_BUTTON_HARD_X, Consts.SCORES_BUTTON_HARD_Y);
		add(back, Consts.POPUP_BACK_X, Consts.POPUP_BACK_Y);
	}

	/**
	 * Scans SCORE_LINES_PER_HARDNESS rows starting at startIndex and stops at the first nonzero
	 * score, since a score of 0 counts as an empty slot. If every row is 0 it shows
	 * NoResultsYetScreen. Otherwise it shows a newly constructed ScoresScreen, so the rows are
	 * read from DataManager again each time.
	 */
	public void buttonClicked(int startIndex) {
		boolean more = false;

		for (int i = startIndex; i < startIndex + Consts.SCORE_LINES_PER_HARDNESS; i++) {
			if (DataManager.getScoreboardRow(i).getScore() != 0) {
				more = true;
				break;
			}
		}
		if (!more)
			Application.setScreen(NoResultsYetScreen.getInstance());
		else
			Application.setScreen(new ScoresScreen(startIndex));
	}

	/**
	 * Paints back to front: home image, full-screen shadow, popup cover and back frame.
	 * super.onPaint runs last so the base class output lands on top.
	 */
	public void onPaint(Graphics g) {

		Res.HOME_SCREEN_SCREENSHOT.draw(g, 0, 0);

		// shadow
		g.drawRGB(Res.SHADOW_RGB, 0, Application.screenWidth, 0, 0,
				Application.screenWidth, Application.screenHeight, true);

		// paint pop
		Res.POPUP_COVER.draw(g, Consts.POPUP_COVER_X, Consts.POPUP_COVER_Y);

		Res.POP_BACK_FRAME.draw(g, Consts.POPUP_BACK_FRAME_X, Consts.POPUP_BACK_FRAME_Y);
		Res.POP_BACK_FRAME.draw(g, Consts.POPUP_BACK_FRAME_X, Consts.POPUP_BACK_FRAME_Y);

		super.onPaint(g);
	}
}
