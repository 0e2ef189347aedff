/*
 * Shows a popup over a dimmed home-screen image that asks whether to play alone or against another
 * player. Single player moves to the fox-or-geese chooser, multiplayer opens a new GameScreen, and
 * back returns home. A lazily created shared instance is returned by getInstanse.
 */
package src.ximad.foxandgeese.screens;

import javax.microedition.lcdui.Graphics;

import src.ximad.foxandgeese.components.Application;
import src.ximad.foxandgeese.components.CustomButton;
import src.ximad.foxandgeese.components.UiScreen;
import src.ximad.foxandgeese.statics.Consts;
import src.ximad.foxandgeese.statics.Res;

public class SingleOrMultiPlayerScreen extends UiScreen {

	public void singleClick() {
		Application.setScreen(FoxOrGeeseScreen.getInstance());
	}

	public void multiClick() {
		// A new GameScreen is created on every click, so each multiplayer game starts from a fresh
		// object.
		Application.setScreen(new GameScreen(true, false, false));
	}

	public void backClick() {
		Application.setScreen(HomeScreen.getInstance());
	}

	private static SingleOrMultiPlayerScreen	instance	= null;

	public static SingleOrMultiPlayerScreen getInstanse() {
		if (instance == null) {
			instance = new SingleOrMultiPlayerScreen();
		}
		return instance;
	}

	public SingleOrMultiPlayerScreen() {
		CustomButton singleButton = new CustomButton(Res.POP_SINGLE_OFF, Res.POP_SINGLE_ON, null) {
			@Override
			protected final void onClick() {
				singleClick();
			}
		};
		CustomButton multiButton = new CustomButton(Res.POP_MULTI_OFF, Res.POP_MULTI_ON, null) {
			@Override
			protected final void onClick() {
				multiClick();
			}
		};
		CustomButton backButton = new CustomButton(Res.POP_BACK_OFF, Res.POP_BACK_ON, null) {
			@Override
			protected final void onClick() {
				backClick();
			}
		};
		add(singleButton, Consts.BUTTON_SINGLE_PLAYER_X, Consts.BUTTON_SINGLE_PLAYER_Y);
		add(multiButton, Consts.BUTTON_MULTIPLAYER_X, Consts.BUTTON_MULTIPLAYER_Y);
		add(backButton, Consts.POPUP_BACK_X, Consts.POPUP_BACK_Y);
	}

	@Override
	public void onShow() {
		repaint();
	}

	public void onPaint(final Graphics g) {
		Res.HOME_SCREEN_SCREENSHOT.draw(g, 0, 0);
		// Blends SHADOW_RGB over the whole screen with alpha processing on, using a scan length
		// equal to the screen width. The array must hold at least screenWidth * screenHeight
		// values, or drawRGB throws.
		g.drawRGB(Res.SHADOW_RGB, 0, Application.screenWidth, 0, 0, Application.screenWidth, Application.screenHeight, true);

		Res.POPUP_COVER.draw(g, Consts.POPUP_COVER_X, Consts.POPUP_COVER_Y);

		// Centres the "or" image on the display: its top-left is half the leftover width and
		// height.
		Res.OR_PIC.draw(g, (Consts.DISPLAY_WIDTH - Res.OR_PIC.getWidth()) / 2, (Consts.DISPLAY_HEIGHT - Res.OR_PIC.getHeight()) / 2);

		Res.POP_BACK_FRAME.draw(g, Consts.POPUP_BACK_FRAME_X, Consts.POPUP_BACK_FRAME_Y);
		super.onPaint(g);
	}
}
