package src.ximad.foxandgeese.components;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Screen is last element in GUI hierarchy. All the screen events and paint data propagates down to currently active
 * screen and only the active screen ever gets painted or receives any screen event. While active screen is not
 * necessarily visible all screen related events are sent to the screen and result in appropriate screen method
 * execution.
 *
 *
 */
public abstract class Screen {


    /**
     * Application events
     */

    public void onShow() {
        // Subclasses overriding onShow need to repaint themselves or call this.
        Application.canvas.repaint();
    }

    public void onHide() {
    }


    /**
     * Paint and idle events
     */

    public void onPaint(Graphics gr) {
    }

    public void onIdle() {
        // The default idle sleep paces the MainCanvas loop at about 150 ms per pass; overrides
        // should also sleep.
        Screen.sleep(150);
    }


    /**
     * Keyboard events
     */

    public void onKeyPressed(int keyCode) {
    }

    public void onKeyReleased(int keyCode) {
    }

    public void onKeyRepeated(int keyCode) {
    }

    /**
     * Pointer events
     */

    protected void onPointerPressed(int x, int y) {
    }

    protected void onPointerReleased(int x, int y) {
    }

    protected void onPointerDragged(int x, int y) {
    }

    public static void repaint() {
        Application.canvas.repaint();
    }

    public static void repaint(int x, int y, int width, int height) {
        Application.canvas.repaint(x, y, width, height);
    }


    /**
     * Other stuff
     */

    public Bitmap takeScreenshot() {
        // Renders onPaint into an off-screen image of full screen size, so the screen need not be
        // visible.
        Image im = Image.createImage(Application.screenWidth, Application.screenHeight);
        onPaint(im.getGraphics());
        return new Bitmap(im);
    }

    public static void sleep(long delay) {
        try {
            // An interrupted sleep returns early without notice.
            Thread.sleep(delay);
        } catch (Exception ex) {
            // interruption is ignored
        }
    }
}
