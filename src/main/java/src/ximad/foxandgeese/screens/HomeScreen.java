/*
 * Shows the main menu and sends each button press to the matching screen. Whether a saved game
 * exists comes from DataManager.levelData; it decides where New Game leads, whether Continue does
 * anything, and which images the Continue button shows. onShow reads that flag again each time,
 * because the single instance outlives the screens it opens. The constructor ends by storing a
 * screenshot of the menu, which the quit and no-results popups draw as their backdrop.
 */
package src.ximad.foxandgeese.screens;

import javax.microedition.lcdui.Graphics;

import src.ximad.foxandgeese.components.Application;
import src.ximad.foxandgeese.components.CustomButton;
import src.ximad.foxandgeese.components.DataManager;
import src.ximad.foxandgeese.components.UiScreen;
import src.ximad.foxandgeese.statics.Consts;
import src.ximad.foxandgeese.statics.Res;

public class HomeScreen extends UiScreen {
    public CustomButton newGameButton;
    public CustomButton continueButton;
    public CustomButton rulesButton;
    public CustomButton settingsButton;
    public CustomButton scoresButton;
    public CustomButton aboutButton;
    public CustomButton quitButton;
    private static HomeScreen instance;
    private boolean gameEnabled = false;

    /**
     * With a saved game present the player goes through StartNewGameScreen; with none, straight to
     * choosing single or multiplayer.
     */
    public void newGameClick() {
        if (gameEnabled) {
            Application.setScreen(StartNewGameScreen.getInstance());
        } else {
            Application.setScreen(SingleOrMultiPlayerScreen.getInstanse());
        }

    }

    /**
     * Continue does nothing without a saved game; otherwise it resumes the live game screen if one
     * exists, or builds a new one with load set to true, which also becomes GameScreen.instance.
     */
    public void continueClick() {

        if (!gameEnabled) {
            return;
        }
        if (GameScreen.instance != null) {
            GameScreen.instance.resumeMe();
            Application.setScreen(GameScreen.instance);
        } else {
            Application.setScreen(new GameScreen(false, false, true));
        }
    }

    public void rulesClick() {
        Application.setScreen(RulesScreen.getInstance(RulesScreen.CALL_FROM_MENU));
    }

    public void settingsClick() {
        Application.setScreen(SettingsScreen.getInstance());
    }

    public void scoresClick() {
        Application.setScreen(ScoresHardnessScreen.getInstance());
    }

    public void aboutClick() {
        Application.setScreen(AboutScreen.getInstance());
    }

    public void quitClick() {
        Application.setScreen(QuitScreen.getInstance());
    }


    public static HomeScreen getInstance() {
        if (instance == null) {
            instance = new HomeScreen();
        }
        return instance;
    }

    /**
     * The button images are swapped here rather than by rebuilding the button, because the
     * singleton is built only once; the status is reset to NORMAL only in the enabled case.
     */
    @Override
    public void onShow() {
        gameEnabled = DataManager.levelData.isGameEnabled();
        if (gameEnabled) {
            continueButton.setOffImage(Res.HOME_CONTINUE_OFF);
            continueButton.setOnImage(Res.HOME_CONTINUE_ON);
            continueButton.setStatus(CustomButton.NORMAL);
        } else {
            continueButton.setOffImage(Res.HOME_CONTINUE_INACT);
            continueButton.setOnImage(Res.HOME_CONTINUE_INACT);
        }
        repaint();
    }

    @Override
    public void onPaint(Graphics g) {
        Res.BACKGROUND_HOME.draw(g, 0, 0);
        super.onPaint(g);
    }

    public HomeScreen() {
        super();
        newGameButton = new CustomButton(Res.HOME_NEW_GAME_OFF, Res.HOME_NEW_GAME_ON, null) {
            @Override
            protected void onClick() {
                newGameClick();
            }
        };
        gameEnabled = DataManager.levelData.isGameEnabled();
        // Both variants handle clicks the same way; only their images differ, and continueClick
        // checks gameEnabled again when clicked.
        if (gameEnabled) {
            continueButton = new CustomButton(Res.HOME_CONTINUE_OFF, Res.HOME_CONTINUE_ON, null) {
                @Override
                protected void onClick() {
                    continueClick();
                }
            };
        } else {
            continueButton = new CustomButton(Res.HOME_CONTINUE_INACT, Res.HOME_CONTINUE_INACT, null) {
                @Override
                protected void onClick() {
                    continueClick();
                }
            };
        }
        rulesButton = new CustomButton(Res.HOME_RULES_OFF, Res.HOME_RULES_ON, null) {
            @Override
            protected void onClick() {
                rulesClick();
            }
        };
        settingsButton = new CustomButton(Res.HOME_SETTINGS_OFF, Res.HOME_SETTINGS_ON, null) {
            @Override
            protected void onClick() {
                settingsClick();
            }
        };
        scoresButton = new CustomButton(Res.HOME_SCORES_OFF, Res.HOME_SCORES_ON, null) {
            @Override
            protected void onClick() {
                scoresClick();
            }
        };
        quitButton = new CustomButton(Res.HOME_QUIT_OFF, Res.HOME_QUIT_ON, null) {
            @Override
            protected void onClick() {
                quitClick();
            }
        };
        aboutButton = new CustomButton(Res.HOME_ABOUT_OFF, Res.HOME_ABOUT_ON, null) {
            @Override
            protected void onClick() {
                aboutClick();
            }
        };

        add(newGameButton, Consts.BUTTON_NEW_GAME_X, Consts.BUTTON_NEW_GAME_Y);
        add(continueButton, Consts.BUTTON_CONTINUE_X, Consts.BUTTON_CONTINUE_Y);
        add(rulesButton, Consts.BUTTON_RULES_X, Consts.BUTTON_RULES_Y);
        add(settingsButton, Consts.BUTTON_SETTINGS_X, Consts.BUTTON_SETTINGS_Y);
        add(scoresButton, Consts.BUTTON_SCORES_X, Consts.BUTTON_SCORES_Y);
        add(quitButton, Consts.BUTTON_QUIT_X, Consts.BUTTON_QUIT_Y);
        add(aboutButton, Consts.BUTTON_ABOUT_X, Consts.BUTTON_ABOUT_Y);

        // Taken after all buttons are added, so the image includes them when popups reuse it.
        Res.HOME_SCREEN_SCREENSHOT = takeScreenshot();
    }
}
