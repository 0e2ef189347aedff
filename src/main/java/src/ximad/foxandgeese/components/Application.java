/*
 * MIDlet entry point that owns the single canvas and the current screen, both kept in static
 * fields for the rest of the game. startApp shows the canvas and records the display size. It then
 * shows a loading screen while sound, resources and data are set up, and finally switches to the
 * home screen. setScreen hides the old screen, shows the new one and starts or stops the menu
 * music; activate and deactivate pair canvas start and stop with the music.
 */
package src.ximad.foxandgeese.components;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import src.ximad.foxandgeese.screens.EatAGooseScreen;
import src.ximad.foxandgeese.screens.GameOverScreen;
import src.ximad.foxandgeese.screens.GameScreen;
import src.ximad.foxandgeese.screens.HomeScreen;
import src.ximad.foxandgeese.screens.LoadingScreen;
import src.ximad.foxandgeese.screens.QuitScreen;
import src.ximad.foxandgeese.sound.SoundSystem;
import src.ximad.foxandgeese.statics.Res;

public class Application extends MIDlet {
    public static Application instance;
    public static MainCanvas canvas;
    public static int screenWidth;
    public static int screenHeight;
    public static Screen screen;

    public Application() {
        instance = this;
        canvas = new MainCanvas();
        canvas.setFullScreenMode(true);
    }

    public void startApp() {
        canvas.setFullScreenMode(true);
        canvas.start();
        Display.getDisplay(this).setCurrent(canvas);
        Screen.sleep(50L);
        screenWidth = canvas.getWidth();
        screenHeight = canvas.getHeight();
        // Dimensions are swapped so screenWidth is always the larger side. For example, a 240x320
        // canvas gives screenWidth 320 and screenHeight 240.
        if (screenHeight > screenWidth) {
            screenWidth = canvas.getHeight();
            screenHeight = canvas.getWidth();
        }
        setScreen(LoadingScreen.getInstance());
        SoundSystem.init();
        // Res is created only while Res.SCORES_HARD is still null, so a repeated startApp does not
        // build it again.
        if (Res.SCORES_HARD == null) {
            new Res();
        }
        new DataManager();
        SoundSystem.SOUND_MENU.playInLoop();
        setScreen(HomeScreen.getInstance());
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
        SoundSystem.release();
        canvas.stop();
    }

    public static void setScreen(Screen screen) {
        // A null screen is allowed: the previous one is hidden and no screen is current
        // afterwards. Screens other than home, game and quit leave the music as it is.
        if (Application.screen != null) {
            Application.screen.onHide();
        }
        Application.screen = screen;
        if (screen != null) {
            Application.screen.onShow();
            if (screen instanceof HomeScreen) {
                SoundSystem.SOUND_MENU.playInLoop();
            }
            else if ((screen instanceof GameScreen) || (screen instanceof QuitScreen)) {
                SoundSystem.SOUND_MENU.stop();
            }
        }
    }

    public static Screen getScreen() {
        return screen;
    }

    public static void activate() {
        // Menu music resumes only outside the game, eat-a-goose and game-over screens. The null
        // check covers the case where the menu sound does not exist yet.
        if (!(screen instanceof GameScreen) && !(screen instanceof EatAGooseScreen) && !(screen instanceof GameOverScreen)) {
            if (SoundSystem.SOUND_MENU != null) {
                SoundSystem.SOUND_MENU.playInLoop();
            }
        }
        canvas.start();
    }

    public static void deactivate() {
        if (SoundSystem.SOUND_MENU != null) {
            SoundSystem.SOUND_MENU.stop();
        }
        canvas.stop();
    }

    public static void quit() {
        instance.destroyApp(true);
        instance.notifyDestroyed();
    }
}
