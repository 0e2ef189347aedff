/*
 * Keeps fields in the order they were added and passes every touch and paint call to each of them
 * in that order.
 */
package src.ximad.foxandgeese.components;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Holds fields and forwards touch and paint events to them.
 */
public class CustomManager {
    private Vector fields;

    /**
     * Constructs manager
     */
    public CustomManager() {
        fields = new Vector();
    }

    public void add(Field f, int x, int y) {
        fields.addElement(f);
        f.setPosition(x, y);
    }

    /**
     * Every field gets the event whatever it returns, so overlapping fields all react to one
     * touch.
     */
    public void touchEvent(int type, int x, int y) {
        for (int i = 0; i < fields.size(); i++) {
            ((Field) fields.elementAt(i)).touchEvent(type, x, y);
        }
    }

    public void onPaint(Graphics g) {
        for (int i = 0; i < fields.size(); i++) {
            ((Field) fields.elementAt(i)).onPaint(g);
        }
    }
}
