/*
 * Logs each media event of one player to standard output, tagged with the string given at
 * construction; Sound passes the file name. The static count is shared by all listeners: it rises
 * on STARTED and falls on STOPPED or END_OF_MEDIA, so it roughly tracks how many players are
 * playing across the app. maxCount keeps the highest count seen.
 */
package src.ximad.foxandgeese.sound;

import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

public class WatchdogListener implements PlayerListener {
    private String tag;
    private static int count = 0;
    private static int maxCount = 0;
    
    public WatchdogListener(String tag) {
        this.tag = tag;
    }

    public void playerUpdate(Player player, String event, Object eventData) {
        if (event.equals("bufferingStarted")) {
            log("BUFFERING_STARTED");
        } else if (event.equals("bufferingStopped")) {
            log("BUFFERING_STOPPED");
        } else if (event.equals(PlayerListener.STARTED)) {
            count++;
            if (maxCount < count)
                maxCount = count;
            
            log("STARTED " + count + "  " + maxCount);   
        } else if (event.equals(PlayerListener.STOPPED)) {
            count--;
            log("STOPPED " + count);
        } else if (event.equals(PlayerListener.ERROR)) {
            log("ERROR " + eventData);
        } else if (event.equals(PlayerListener.END_OF_MEDIA)) {
            count--;
            log("END_OF_MEDIA " + count);
        } else {
            log(event + " : " + eventData);
        }
    }

    private void log(String message) {
        String line = "SOUND WD [" + tag + "]: " + message;
        System.out.println(line);
    }
}
