/*
 * Each test starts from a reset Host and drives the program through it. The first checks the state
 * after the loading steps, with Home shown, and that a drag leaves Home while a tap opens
 * Settings. The second hides the canvas behind another Form, then shows it again, and each time
 * waits for the canvas's running flag to follow.
 */
package src.ximad.foxandgeese.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

import org.junit.Before;
import org.junit.Test;

import src.ximad.foxandgeese.components.Application;

public class StartTest {

    @Before
    public void setUp() {
        Host.reset();
    }

    @Test
    public void startsThroughTheLoadingStepsOnHomeWhoseButtonsOpenTheirScreens() {
        // The loading screen's planeX is expected at 512, that is 8 times 64.
        assertEquals(8 * 64, Host.get(LoadingScreen.class, "planeX"));
        assertEquals(640, Application.screenWidth);
        assertEquals(360, Application.screenHeight);
        assertTrue(Application.screen instanceof HomeScreen);
        // A drag near the point tapped next must not change the screen; only the tap opens
        // Settings.
        Host.drag(350, 345, 108);
        assertTrue(Application.screen instanceof HomeScreen);
        Host.tap(350, 108);
        assertTrue(Application.screen instanceof SettingsScreen);
    }

    @Test
    public void hidingStopsTheCanvasLoopAndShowingStartsIt() {
        Display display = Display.getDisplay(Application.instance);
        // Showing another Form on the event thread hides the canvas.
        Host.onEventThread(() -> display.setCurrent(new Form("away")));
        Host.waitFor(() -> !(Boolean) Host.get(Application.canvas, "running"));
        Host.onEventThread(() -> display.setCurrent(Application.canvas));
        Host.waitFor(() -> (Boolean) Host.get(Application.canvas, "running"));
    }
}
