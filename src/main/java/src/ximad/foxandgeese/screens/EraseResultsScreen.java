package src.ximad.foxandgeese.screens;

import javax.microedition.lcdui.Graphics;

import src.ximad.foxandgeese.components.Application;
import src.ximad.foxandgeese.components.CustomButton;
import src.ximad.foxandgeese.components.DataManager;
import src.ximad.foxandgeese.components.UiScreen;
import src.ximad.foxandgeese.statics.Consts;
import src.ximad.foxandgeese.statics.Res;

public class EraseResultsScreen extends UiScreen {
	
	/**
	 * Static, so the buttons read whatever value getInstance last set, not the value the cached
	 * instance was built with.
	 */
	public static int gameType;
	private static EraseResultsScreen instance;
	
	/**
	 * Gets EraseResultsScreen object instance.
	 * @param gameType type of the game
	 * @return EraseResultsScreen object instance
	 */
	public static EraseResultsScreen getInstance(int gameType) {
		// Set before the null check so a cached screen built for an earlier game type acts on the
		// new one.
		EraseResultsScreen.gameType = gameType;
		if (instance == null) {
			instance = new EraseResultsScreen(gameType);
		}
		return instance;
	}

	/**
	 * Constructor that creates EraseResultsScreen object
	 * @param gameType type of the game
	 */
	public EraseResultsScreen(int gameType) {
		this.gameType = gameType;
		CustomButton yes = new CustomButton(Res.POP_ERASE_YES_OFF, Res.POP_ERASE_YES_ON, null) {
			protected final void onClick() {
				// Reads the static field at click time rather than a value captured at
				// construction.
				yesClick(EraseResultsScreen.gameType);
			}
		};
		
		CustomButton no = new CustomButton(Res.POP_ERASE_NO_OFF, Res.POP_ERASE_NO_ON, null) {

			protected final void onClick() {
				Application.setScreen(ScoresScreen.getInstance(EraseResultsScreen.gameType));
			}
		};
		
		add(yes, Consts.ERASE_RESULTS_YES_X, Consts.BUTTON_POPUP_Y);
		add(no, Consts.ERASE_RESULTS_NO_X, Consts.BUTTON_POPUP_Y);
		
	}

	/**
	 * Defines how to draw this EraseResultsScreen on screen.
	 */
	@Override
	public void onPaint(Graphics g) {
		Res.SCORES_SCREENSHOT.draw(g, 0, 0);
		
		g.drawRGB(Res.SHADOW_RGB, 0, Application.screenWidth, 0, 0,
				Application.screenWidth,
				Application.screenHeight, true);
		
		Res.POPUP_COVER.draw(g, Consts.POPUP_COVER_X, Consts.POPUP_COVER_Y);
		
		// Centred horizontally. For example, a 200-wide image on a 640-wide screen is drawn at x =
		// 220.
		Res.SCORES_ERASE.draw(g, (Application.screenWidth - Res.SCORES_ERASE.getWidth()) / 2, Consts.SCORES_ERASE_Y);
		
		super.onPaint(g);
	}

	/**
	 * Erases scores.
	 * @param gameType type of the game
	 */
	public void yesClick(int gameType) {
		// Scores are cleared before switching, so the new ScoresScreen is created after the data
		// is gone.
		DataManager.clearScores(gameType);
		Application.setScreen(new ScoresScreen(gameType));		
	}
	
	/**
	 * Does nothing.
	 */
	public void noClick() {
	}
}
