/*
 * Shows a restart confirmation popup over a saved game-screen image and sends the player back into
 * play. Yes restarts the live GameScreen, or builds a new one with false as its last argument if
 * none exists. No resumes it, or builds one with true. The mode flags are used only when no
 * GameScreen instance is around.
 */
package src.ximad.foxandgeese.screens;

import javax.microedition.lcdui.Graphics;

import src.ximad.foxandgeese.components.Application;
import src.ximad.foxandgeese.components.CustomButton;
import src.ximad.foxandgeese.components.UiScreen;
import src.ximad.foxandgeese.statics.Consts;
import src.ximad.foxandgeese.statics.Res;

public class RestartScreen extends UiScreen {

	private static RestartScreen instance;

	/**
	 * Caches the first screen built. Later calls return it unchanged and ignore their arguments,
	 * so the stored mode flags stay those of the first call.
	 */
	public static RestartScreen getInstance(boolean humanVsHumanMode, boolean isFox,
			boolean load) {
		if (instance == null)
			instance = new RestartScreen(humanVsHumanMode, isFox, load);
		return instance;
	}

	private boolean humanVsHumanMode;
	private boolean isFox;

	public RestartScreen(boolean humanVsHumanMode, boolean isFox, boolean load) {
		this.humanVsHumanMode = humanVsHumanMode;
		this.isFox = isFox;

		CustomButton yesButton = new CustomButton(Res.POP_RESTART_YES_OFF,
				Res.POP_RESTART_YES_ON, null) {
			protected final void onClick() {
				yesClick();
			}
		};
		CustomButton noButton = new CustomButton(Res.POP_RESTART_NO_OFF,
				Res.POP_RESTART_NO_ON, null) {
			protected final void onClick() {
				noClick();
			}
		};

		// addition
		add(yesButton, Consts.RESTART_YES_X, Consts.BUTTON_POPUP_Y);
		add(noButton, Consts.RESTART_NO_X, Consts.BUTTON_POPUP_Y);
	}

	/**
	 * Paints back to front. First the game image, then a full-screen shadow drawn by drawRGB with
	 * alpha processing, so Res.SHADOW_RGB must hold at least screenWidth times screenHeight
	 * values. The popup comes next, and super.onPaint runs last so whatever the base class draws
	 * lands on top.
	 */
	public void onPaint(Graphics g) {
		//background
		Res.GAME_SCREEN_SCREENSHOT.draw(g, 0, 0);

		//shadow
		g.drawRGB(Res.SHADOW_RGB, 0, Application.screenWidth, 0, 0,
				Application.screenWidth, Application.screenHeight, true);
		
		//paint pop
		Res.POPUP_COVER.draw(g, Consts.POPUP_COVER_X, Consts.POPUP_COVER_Y);
		Res.POP_RESTART_CONFIRM.draw(g, Consts.RESTART_LABEL_X, Consts.RESTART_LABEL_Y);

		super.onPaint(g);
	}

	public void yesClick() {
		if (GameScreen.instance != null) {
			GameScreen.instance.restartMe();
			Application.setScreen(GameScreen.instance);
			return;
		} else {
			Application.setScreen(new GameScreen(humanVsHumanMode, isFox, false));
			return;

		}
	}

	public void noClick() {
		if (GameScreen.instance != null) {
			GameScreen.instance.resumeMe();
			Application.setScreen(GameScreen.instance);
			return;
		} else {
			Application.setScreen(new GameScreen(humanVsHumanMode, isFox, true));
			return;
		}
	}

}
