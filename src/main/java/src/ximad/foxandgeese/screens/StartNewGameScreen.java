/*
 * Asks the player to confirm starting a new game, shown as a popup over a dimmed home-screen
 * image. Yes moves on to the single-or-multiplayer choice and no returns to the home screen. One
 * shared instance is created lazily by getInstance.
 */
package src.ximad.foxandgeese.screens;

import javax.microedition.lcdui.Graphics;

import src.ximad.foxandgeese.components.Application;
import src.ximad.foxandgeese.components.CustomButton;
import src.ximad.foxandgeese.components.UiScreen;
import src.ximad.foxandgeese.statics.Consts;
import src.ximad.foxandgeese.statics.Res;

public class StartNewGameScreen extends UiScreen {

	private static StartNewGameScreen	instance	= null;

	public static StartNewGameScreen getInstance() {
		if (instance == null) {
			instance = new StartNewGameScreen();
		}
		return instance;
	}

	public StartNewGameScreen() {
		CustomButton yesButton = new CustomButton(Res.POP_RESTART_YES_OFF, Res.POP_RESTART_YES_ON, null) {
			@Override
			protected final void onClick() {
				yesClick();
			}
		};
		CustomButton noButton = new CustomButton(Res.POP_RESTART_NO_OFF, Res.POP_RESTART_NO_ON, null) {
			@Override
			protected final void onClick() {
				noClick();
			}
		};

		// Both buttons sit on the same row at fixed pixel positions, not at positions from Consts.
		add(yesButton, 205, 200);
		add(noButton, 368, 200);

	}

	public void onPaint(final Graphics g) {

		Res.HOME_SCREEN_SCREENSHOT.draw(g, 0, 0);

		// Shades the full screen with SHADOW_RGB in the same way as the single/multiplayer popup,
		// so the array must cover screenWidth * screenHeight pixels.
		g.drawRGB(Res.SHADOW_RGB, 0, Application.screenWidth, 0, 0, Application.screenWidth, Application.screenHeight, true);

		Res.POPUP_COVER.draw(g, Consts.POPUP_COVER_X, Consts.POPUP_COVER_Y);

		// The prompt is centred horizontally and placed at a fixed height from Consts.
		Res.POP_START_NEW_CONFIRM.draw(g, (Consts.DISPLAY_WIDTH - Res.POP_START_NEW_CONFIRM.getWidth()) / 2, Consts.START_NEW_LABEL_Y);

		super.onPaint(g);
	}

	public void yesClick() {
		Application.setScreen(SingleOrMultiPlayerScreen.getInstanse());
	}

	public void noClick() {
		Application.setScreen(HomeScreen.getInstance());
	}

}
