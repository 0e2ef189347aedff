/*
 * Connects the platform canvas to Application.screen. Paint, key and pointer callbacks reach that
 * screen only when it is set, visibility changes go to Application, and a background loop keeps
 * calling the screen's onIdle.
 */
package src.ximad.foxandgeese.components;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class MainCanvas extends Canvas implements Runnable {

    private boolean running;

    protected void paint(Graphics g) {
        if (Application.screen != null) Application.screen.onPaint(g);
    }

    /**
     * The loop has no pause of its own, so the screen's onIdle sets the pace; the Screen default
     * sleeps 150 ms. With no screen it waits 250 ms.
     */
    public void run() {
        while (running) {
            if (Application.screen != null) {
                Application.screen.onIdle();
            } else Screen.sleep(250);
        }
    }

    public void start() {
        // The flag keeps a second loop thread from starting; stop only clears it, and the loop
        // ends after its current pass.
        if (!running) {
            running = true;
            Thread t;
            t = new Thread(this);
            t.start();
        }
    }

    public void stop() {
        running = false;
    }

    protected void showNotify() {
        Application.activate();
    }

    protected void hideNotify() {
        Application.deactivate();
    }

    protected void keyPressed(int keyCode) {
        if (Application.screen != null) Application.screen.onKeyPressed(keyCode);
    }

    protected void keyReleased(int keyCode) {
        if (Application.screen != null) Application.screen.onKeyReleased(keyCode);
    }

    protected void keyRepeated(int keyCode) {
        if (Application.screen != null) Application.screen.onKeyRepeated(keyCode);
    }

    protected void pointerPressed(int x, int y) {
        if (Application.screen != null) Application.screen.onPointerPressed(x, y);
    }

    protected void pointerReleased(int x, int y) {
        if (Application.screen != null) Application.screen.onPointerReleased(x, y);
    }

    protected void pointerDragged(int x, int y) {
        if (Application.screen != null) Application.screen.onPointerDragged(x, y);
    }
}
