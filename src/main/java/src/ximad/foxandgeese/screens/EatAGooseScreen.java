/*
 * Abstract popup shown over a snapshot of the game screen, with one OK button whose click calls
 * action(), which each subclass supplies. Painting layers the snapshot, a full-screen shadow and
 * the popup cover, and then the superclass draws the button.
 */
package src.ximad.foxandgeese.screens;

import javax.microedition.lcdui.Graphics;

import src.ximad.foxandgeese.components.Application;
import src.ximad.foxandgeese.components.CustomButton;
import src.ximad.foxandgeese.components.UiScreen;
import src.ximad.foxandgeese.statics.Consts;
import src.ximad.foxandgeese.statics.Res;

public abstract class EatAGooseScreen extends UiScreen {

	public EatAGooseScreen() {
		CustomButton ok = new CustomButton(Res.POP_EATEN_OFF, Res.POP_EATEN_ON, null) {
			protected final void onClick() {
				EatAGooseScreen.this.action();
			}
		};

		add(ok, 160, 119);		
	}	
	
	/**
	 * Defines abstract action that is implemented in descendant classes.
	 */
	public abstract void action();

	/**
	 * Defines how to draw this EatAGooseScreen on screen.
	 */
	public void onPaint(Graphics g) {
		Res.GAME_SCREEN_SCREENSHOT.draw(g, 0, 0);
		
		// processAlpha is true, so the shadow pixels blend with the snapshot. SHADOW_RGB must hold
		// at least screenWidth times screenHeight values.
		g.drawRGB(Res.SHADOW_RGB, 0, Application.screenWidth, 0, 0,
				Application.screenWidth,
				Application.screenHeight, true);
		
		Res.POPUP_COVER.draw(g, Consts.POPUP_COVER_X, Consts.POPUP_COVER_Y);	
		
		super.onPaint(g);
	}
	
}
