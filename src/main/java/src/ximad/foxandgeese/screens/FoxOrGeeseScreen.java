package src.ximad.foxandgeese.screens;

import javax.microedition.lcdui.Graphics;

import src.ximad.foxandgeese.components.Application;
import src.ximad.foxandgeese.components.CustomButton;
import src.ximad.foxandgeese.components.UiScreen;
import src.ximad.foxandgeese.game.Game;
import src.ximad.foxandgeese.sound.SoundSystem;
import src.ximad.foxandgeese.statics.Consts;
import src.ximad.foxandgeese.statics.Res;

/**
 * Popup where the player picks a side for a new single-player game.
 */
public class FoxOrGeeseScreen extends UiScreen {
	
	/**
	 * Initiates new game when "Fox" button is selected.
	 */
	public void foxClick() {
		// Stops the threads of any earlier game before a new GameScreen replaces it, so the old
		// game's threads do not keep running alongside the new one.
		if(GameScreen.instance != null)
			GameScreen.instance.stopThreads();
		
		// The selection sound plays only after the screen switch has been requested.
		Application.setScreen(new GameScreen(false, Game.PLAYER_IS_FOX, false));
		
		SoundSystem.FOX_SELECT.play();
	}
	
	/**
	 * Initiates new game when "Geese" button is selected.
	 */
	public void geeseClick() {
		if(GameScreen.instance != null)
			GameScreen.instance.stopThreads();
		
		Application.setScreen(new GameScreen(false, Game.PLAYER_IS_GEESE, false));
		
		SoundSystem.GEESE_SELECT.play();
	}
	
	/**
	 * Defines action performed when "Back" button is selected.
	 */
	public void backClick() {
		// Returns to the single-or-multiplayer choice without starting a game.
		Application.setScreen(SingleOrMultiPlayerScreen.getInstanse());
	}
	
	/**
	 * Constructor that creates FoxOrGeeseScreen object.
	 */
	public FoxOrGeeseScreen() {
		CustomButton fox = new CustomButton(Res.POP_FOX_OFF, Res.POP_FOX_ON, null) {
			protected final void onClick() {
				foxClick();
			}
		};
		
		CustomButton geese = new CustomButton(Res.POP_GEESE_OFF, Res.POP_GEESE_ON, null) {
			protected final void onClick() {
				geeseClick();
			}
		};
		
		CustomButton back = new CustomButton(Res.POP_BACK_OFF, Res.POP_BACK_ON, null) {
			protected final void onClick() {
				backClick();
			}
		};		
		
		// Coordinates are absolute screen pixels that match the popup cover drawn at (120, 67).
		add(fox, Consts.BUTTON_FOX_X, Consts.BUTTON_FOX_Y);
		add(geese, Consts.BUTTON_GEESE_X, Consts.BUTTON_GEESE_Y);
		add(back, Consts.POPUP_BACK_X, Consts.POPUP_BACK_Y);
	}

	private static FoxOrGeeseScreen instance;
	
	/**
	 * Gets FoxOrGeeseScreen object instance.
	 * @return FoxOrGeeseScreen object instance
	 */
	public static FoxOrGeeseScreen getInstance() {
		if (instance == null) {
			instance = new FoxOrGeeseScreen();
		}
		return instance;
	}
	
	/**
	 * Defines how to draw this FoxOrGeeseScreen on screen.
	 */
	public void onPaint(Graphics g) {
		Res.HOME_SCREEN_SCREENSHOT.draw(g, 0, 0);
		
		g.drawRGB(Res.SHADOW_RGB, 0, Application.screenWidth, 0, 0,
				Application.screenWidth,
				Application.screenHeight, true);
		
		Res.POPUP_COVER.draw(g, Consts.POPUP_COVER_X, Consts.POPUP_COVER_Y);
		
		// Centred on a fixed 640x360 area rather than the screen size. For example, a 100x50
		// picture lands at (270, 155).
		Res.OR_PIC.draw(g, (Consts.DISPLAY_WIDTH - Res.OR_PIC.getWidth()) / 2,
				(Consts.DISPLAY_HEIGHT - Res.OR_PIC.getHeight()) / 2);
		
		Res.POP_BACK_FRAME.draw(g, Consts.POPUP_BACK_FRAME_X, Consts.POPUP_BACK_FRAME_Y);
		
		super.onPaint(g);
	}

	/**
	 * Redefines onShow method from UiScreen.
	 */
	@Override
	public void onShow() {
		// repaints the screen
		repaint();
	}
	
}
