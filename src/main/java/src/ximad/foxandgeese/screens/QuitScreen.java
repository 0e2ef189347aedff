/*
 * Quit confirmation popup drawn over a dimmed copy of the home screen. Yes saves the settings
 * through DataManager and then exits the application; No returns to the home screen singleton.
 */
package src.ximad.foxandgeese.screens;

import javax.microedition.lcdui.Graphics;

import src.ximad.foxandgeese.components.Application;
import src.ximad.foxandgeese.components.CustomButton;
import src.ximad.foxandgeese.components.DataManager;
import src.ximad.foxandgeese.components.UiScreen;
import src.ximad.foxandgeese.statics.Consts;
import src.ximad.foxandgeese.statics.Res;

public class QuitScreen extends UiScreen {

    private static QuitScreen instance;

    public static QuitScreen getInstance() {
        if (instance == null) {
            instance = new QuitScreen();
        }
        return instance;
    }

    public QuitScreen() {
        CustomButton yesButton = new CustomButton(Res.POP_QUIT_YES_OFF, Res.POP_QUIT_YES_ON, null){
            @Override
            protected void onClick() {
                yesClick();
            }
        };
        CustomButton noButton = new CustomButton(Res.POP_QUIT_NO_OFF, Res.POP_QUIT_NO_ON, null){
            @Override
            protected void onClick() {
                noClick();
            }
        };

        add(yesButton, Consts.BUTTON_YES_QUIT_X, Consts.BUTTON_YES_QUIT_Y);
        add(noButton, Consts.BUTTON_NO_QUIT_X, Consts.BUTTON_NO_QUIT_Y);
    }

    @Override
    public void onPaint(Graphics g) {
        // The backdrop is the screenshot HomeScreen stored at construction, dimmed by the
        // alpha-blended shadow pixels before the popup is drawn.
        Res.HOME_SCREEN_SCREENSHOT.draw(g, 0, 0);
        g.drawRGB(Res.SHADOW_RGB, 0, Application.screenWidth, 0, 0, Application.screenWidth, Application.screenHeight,true);
        Res.POPUP_QUIT.draw(g, Consts.POPUP_QUIT_X, Consts.POPUP_QUIT_Y);
        super.onPaint(g);
    }

    public void yesClick() {
        // Settings are written before quitting so they are stored before the application exits.
        DataManager.saveSettings();
        Application.quit();
    }

    public void noClick() {
        Application.setScreen(HomeScreen.getInstance());
    }
}
