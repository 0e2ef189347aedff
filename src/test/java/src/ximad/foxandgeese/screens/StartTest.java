package src.ximad.foxandgeese.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import src.ximad.foxandgeese.components.Application;

public class StartTest {

    @Before
    public void setUp() {
        Host.reset();
    }

    @Test
    public void startsOnHomeAndSettingsButtonOpensSettings() {
        assertEquals(640, Application.screenWidth);
        assertEquals(360, Application.screenHeight);
        assertTrue(Application.screen instanceof HomeScreen);
        Host.tap(350, 108);
        assertTrue(Application.screen instanceof SettingsScreen);
    }
}
