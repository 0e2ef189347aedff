/*
 * Splash screen that draws a plane over a background and moves it right each time incState is
 * called, giving a loading-progress effect.
 */
package src.ximad.foxandgeese.screens;

import javax.microedition.lcdui.Graphics;

import src.ximad.foxandgeese.components.Bitmap;
import src.ximad.foxandgeese.components.Screen;
import src.ximad.foxandgeese.statics.Consts;

public class LoadingScreen extends Screen {

    private Bitmap splashBackground = Bitmap.getBitmapResource("/img/screen_background/splash.jpg");
    private Bitmap plane = Bitmap.getBitmapResource(Consts.SPLASH_SCREEN_PLANE);
    private static int planeX = 0;
    private static LoadingScreen instance;


    public void onPaint(Graphics g) {
        splashBackground.draw(g, 0, 0);
        plane.draw(g, planeX, Consts.SPLASH_PLANE_Y);
    }

    /**
     * Static so loading code can report progress without a reference; each call moves the plane 64
     * pixels until its x reaches the display width (with a 240-pixel display: 64, 128, 192, 256,
     * then it stops).
     */
    public static void incState() {
        if (planeX < Consts.DISPLAY_WIDTH) {
            planeX += 64;
        }
        repaint();
    }

    public void onShow () {
        repaint();
    }

    public static LoadingScreen getInstance() {
        if (instance == null) {
            instance = new LoadingScreen();
        }
        return instance;
    }
}
