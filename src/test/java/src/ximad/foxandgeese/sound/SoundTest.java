package src.ximad.foxandgeese.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.microedition.media.PlayerListener;

import org.junit.Test;

import src.ximad.foxandgeese.screens.Host;

/**
 * The host makes no player for "audio/mp3" (see README), so sounds stay silent here. What the
 * program hands the host is tested: every sound's file, and the log of the listener that Sound
 * registers on each player, fed the events a player sends.
 */
public class SoundTest {

    @Test
    public void everySoundHasItsFileAndItsPlayerEventsAreLogged() {
        Host.start();
        String[] files = {"background_sound2.mp3", "button1.mp3", "pressball.mp3", "transit.mp3",
                "foxselect.mp3", "foxinhole.mp3", "geeseinhole.mp3"};
        for (int i = 0; i < files.length; i++) {
            assertNotNull(files[i], Sound.class.getResourceAsStream("/snd/" + files[i]));
        }
        assertNotNull(SoundSystem.BUTTON);

        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(log, true));
        try {
            WatchdogListener listener = new WatchdogListener("button1.mp3");
            listener.playerUpdate(null, PlayerListener.STARTED, null);
            listener.playerUpdate(null, PlayerListener.STARTED, null);
            listener.playerUpdate(null, PlayerListener.STOPPED, null);
            listener.playerUpdate(null, PlayerListener.END_OF_MEDIA, null);
            listener.playerUpdate(null, "bufferingStarted", null);
            listener.playerUpdate(null, PlayerListener.ERROR, "decode");
        } finally {
            System.setOut(out);
        }
        assertEquals("SOUND WD [button1.mp3]: STARTED 1  1\n"
                + "SOUND WD [button1.mp3]: STARTED 2  2\n"
                + "SOUND WD [button1.mp3]: STOPPED 1\n"
                + "SOUND WD [button1.mp3]: END_OF_MEDIA 0\n"
                + "SOUND WD [button1.mp3]: BUFFERING_STARTED\n"
                + "SOUND WD [button1.mp3]: ERROR decode\n",
                log.toString().replace("\r", "").replaceAll("(?m)^(?!SOUND WD).*\n", ""));
    }
}
