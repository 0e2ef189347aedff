/*
 * Keeps every registered Sound in a Vector so that one call can set the volume of all of them or
 * release them all. Its own volume is only stored here, and sounds added later keep their default
 * level.
 */
package src.ximad.foxandgeese.sound;

import java.util.Vector;

public class SoundManager {
    private Vector sounds;
    private int volume = 100;
    
    public SoundManager() {
        sounds = new Vector();
    }
    
    public int getVolume() {
        return volume;
    }
    
    public void setVolume(int volume) {
        this.volume = volume;
        
        for (int i = 0; i < sounds.size(); i++) {
            // If one sound fails, the loop still goes on to the rest.
            try {
                ((Sound)sounds.elementAt(i)).setVolume(volume);
            } catch(Exception e) {
                // ignore
            }
        }
    }
    
    public void add(Sound sound) {
        sounds.addElement(sound);
    }
    
    public void releaseAll() {
        for (int i = 0; i < sounds.size(); i++) {
            ((Sound)sounds.elementAt(i)).release();
        }
        
        sounds.removeAllElements();
    }    
}
