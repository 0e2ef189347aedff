package src.ximad.foxandgeese.screens;

import javax.microedition.lcdui.Graphics;

import src.ximad.foxandgeese.components.Application;
import src.ximad.foxandgeese.components.CustomButton;
import src.ximad.foxandgeese.components.UiScreen;
import src.ximad.foxandgeese.statics.Res;

public class RestartScreen extends UiScreen {

	private static RestartScreen instance;

	/**
	 * Arguments are used only when the first instance is built. Later calls return that instance
	 * with its original flags and ignore new values.
	 */
	public static RestartScreen getInstance(boolean old, boolean old_run,
			boolean finish) {
		if (instance == null)
			instance = new RestartScreen(old, old_run, finish);
		return instance;
	}

	private boolean old;
	private boolean old_run;

	public RestartScreen(boolean old, boolean old_run, boolean finish) {
		this.old = old;
		this.old_run = old_run;

		CustomButton yes_button = new CustomButton(Res.POP_RESTART_YES_OFF,
				Res.POP_RESTART_YES_ON, null) {
			protected final void onClick() {
				yesClick();
			}
		};
		CustomButton no_button = new CustomButton(Res.POP_RESTART_NO_OFF,
				Res.POP_RESTART_NO_ON, null) {
			protected final void onClick() {
				noClick();
			}
		};

		// addition
		add(yes_button, 205, 200);
		add(no_button, 368, 200);
	}

	public void onPaint(Graphics g) {
		//background
		Res.GAME_SCREEN_SCREENSHOT.draw(g, 0, 0);

		//shadow
		g.drawRGB(Res.SHADOW_RGB, 0, Application.screenWidth, 0, 0,
				Application.screenWidth, Application.screenHeight, true);
		
		//paint pop
		Res.POPUP_COVER.draw(g, 120, 67);
		Res.POP_RESTART_CONFIRM.draw(g, 172, 117);

		// Children are painted last, so the yes and no buttons sit on top of the popup.
		super.onPaint(g);
	}

	/**
	 * Reuses the live game screen if one exists. Only when none exists is a new one built, passing
	 * false as its third argument where noClick passes true.
	 */
	public void yesClick() {
		if (GameScreen.instance != null) {
			GameScreen.instance.restartMe();
			Application.setScreen(GameScreen.instance);
			return;
		} else {
			Application.setScreen(new GameScreen(old, old_run, false));
			return;

		}
	}

	/**
	 * Resumes the live game screen if one exists. Otherwise it builds a new one with true as its
	 * third argument.
	 */
	public void noClick() {
		if (GameScreen.instance != null) {
			GameScreen.instance.resumeMe();
			Application.setScreen(GameScreen.instance);
			return;
		} else {
			Application.setScreen(new GameScreen(old, old_run, true));
			return;
		}
	}

}
