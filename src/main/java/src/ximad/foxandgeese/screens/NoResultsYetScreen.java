/*
 * Popup for when there are no scores to show: one centred button over the dimmed menu screenshot
 * leads back to the home screen.
 */
package src.ximad.foxandgeese.screens;

import javax.microedition.lcdui.Graphics;

import src.ximad.foxandgeese.components.Application;
import src.ximad.foxandgeese.components.CustomButton;
import src.ximad.foxandgeese.components.UiScreen;
import src.ximad.foxandgeese.statics.Consts;
import src.ximad.foxandgeese.statics.Res;

public class NoResultsYetScreen extends UiScreen {
    private static NoResultsYetScreen instance;
    public static NoResultsYetScreen getInstance() {
        if (instance == null) {
            instance = new NoResultsYetScreen();
        }
        return instance;
    }

    public NoResultsYetScreen() {
        CustomButton button = new CustomButton(Res.SCORES_NO_RESULT_OFF, Res.SCORES_NO_RESULT_ON, null) {
            @Override
            protected void onClick() {
                Application.setScreen(HomeScreen.getInstance());
            }
        };
        // Centres the button, e.g. a 100-pixel button on a 240-pixel display gets x = (240 - 100)
        // / 2 = 70.
        int x = (Consts.DISPLAY_WIDTH - button.getWidth()) / 2;
        int y = (Consts.DISPLAY_HEIGHT - button.getHeight()) / 2;
        add(button, x, y);
    }

    @Override
    public void onPaint(Graphics g) {
         Res.HOME_SCREEN_SCREENSHOT.draw(g, 0, 0);
         // drawRGB with processAlpha true blends the shadow pixel array, read with a row stride of
         // the screen width, over the screenshot to dim it.
         g.drawRGB(Res.SHADOW_RGB, 0, Application.screenWidth, 0, 0, Application.screenWidth, Application.screenHeight,true);
         Res.POPUP_COVER.draw(g, Consts.POPUP_COVER_X, Consts.POPUP_COVER_Y);
         super.onPaint(g);
    }
}
