/*
 * Base for drawable fields. It holds the position and size that touchEvent tests hits against, and
 * by default lets a field be dragged with the stylus so that it follows the pointer.
 */
package src.ximad.foxandgeese.components;

import javax.microedition.lcdui.Graphics;

public abstract class Field {

    protected int width = 0, height = 0, left = 0, top = 0;
    //drag and drop stuff
    private boolean dragging = false;
    private int dragOldX = 0, dragOldY = 0;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setPosition(int x, int y) {
        this.left = x;
        this.top = y;
    }

    protected static void repaintRegion(int x, int y, int width, int height) {
        Application.canvas.repaint(x, y, width, height);
    }

    public boolean touchEvent(int type, int x, int y) {
        if (x >= left && x <= left + width && y >= top && y <= top + height) {
            if (type == 2) { //CLICK
                dragging = true;
                // This stores the press offset inside the field, so the same point stays under the
                // pen while dragging. For example, a press at (50,40) on a field at (30,30) stores
                // (20,10).
                dragOldX = x - left;
                dragOldY = y - top;
            }

            if (type == 1) { //RELEASE
                dragging = false;
            }
            if (type == 3) { //DRAG
                if (dragging) {
                    setPosition(x - dragOldX, y - dragOldY);
                    Application.canvas.repaint();
                }
            }
            return false;
        }

        return false;
    }

    abstract public void onPaint(Graphics gr);

}
