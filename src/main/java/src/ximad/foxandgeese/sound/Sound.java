/*
 * Wraps one MMAPI Player built from an MP3 resource under /snd/ and registers itself with the
 * given SoundManager, which can later set the volume of every registered sound or release them
 * all. The constructor realizes and prefetches the player up front. If the resource is not found,
 * player stays null, and play, pause, resume, stop and release then return at once. Media
 * exceptions are caught and ignored throughout.
 */
package src.ximad.foxandgeese.sound;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public class Sound {
    private Player player;
    private int volume = 100;
    private boolean paused = false;
    private boolean looping = false;

    public Sound(SoundManager manager, String fileName) {
        try {
            InputStream stream;
            stream = getClass().getResourceAsStream("/snd/" + fileName);
            if (stream != null) {
                player = Manager.createPlayer(stream, "audio/mp3");
                player.addPlayerListener(new WatchdogListener(fileName));
                player.realize();
                player.prefetch();

                // looping is still false at this point, so a new player plays once; -1 is the
                // MMAPI value for looping without end.
                player.setLoopCount(looping ? -1 : 1);

                VolumeControl vc = (VolumeControl) player.getControl("VolumeControl");
                vc.setLevel(volume);
            }
        } catch (Exception e) {
        }

        // This runs even when no player was created, so the manager also holds silent sounds.
        manager.add(this);
    }

    public void playInLoop() {
        setLooping(true);
        play();
    }

    public void play() {
        if (player == null) return;
        // A one-shot sound at volume 0 is skipped, but a looping one still starts, so raising the
        // volume later makes it heard.
        if (!looping && volume == 0) return;

        try {
            if (player.getState() != Player.PREFETCHED)
                player.prefetch();

            player.start();
        } catch (MediaException e) {
        }

        paused = false;
    }

    public void pause() {
        if (player == null) return;

        try {
            player.stop();
            paused = true;
        } catch (MediaException e) {
        }
    }

    public void resume() {
        if (player == null) return;

        try {
            player.start();
            paused = false;
        } catch (MediaException e) {
        }
    }

    public void stop() {
        if (player == null) return;

        try {
            player.stop();
            paused = false;
        } catch (MediaException e) {
        }
    }

    public void setVolume(int volume) {
        VolumeControl vc = (VolumeControl) player.getControl("VolumeControl");
        vc.setLevel(volume);
        this.volume = volume;
    }

    public int getVolume() {
        return volume;
    }

    public void setLooping(boolean looping) {
        try {
            // setLoopCount throws while the player is started, and the flag changes only after the
            // call succeeds.
            player.setLoopCount(looping ? -1 : 1);
            this.looping = looping;
        } catch (Exception e) {
        }
    }

    public void release() {
        if (player == null) return;

        try {
            player.stop();
            player.deallocate();
            player.close();
            player = null;
        } catch (Exception e) {
        }
    }
}
