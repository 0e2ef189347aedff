package src.ximad.foxandgeese.components;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * This class does the following:
 * displays the data in the form of bitmap fields
 * scrolls the fields vertically
 * handles user interaction with the bitmap fields
 *
 */
public class CustomItemBox extends Field {

    private int totalHeight;
    private int scrollPosition;
    private boolean dragging;
    private int dragStartY;
    /**
     * items and itemTops are parallel; itemTops keeps each item's offset within the content,
     * because the item's own left and top are overwritten on every paint.
     */
    private Vector items;
    private Vector itemTops;
    private int velocity;
    private int flingTicks, dragDistance;
    private boolean flinging = false;

    /**
     * ItemBox constructor.
     *
     * @param w width of ItemBox
     * @param h height of ItemBox
     */
    public CustomItemBox(int w, int h) {
        width = w;
        height = h;
        items = new Vector();
        itemTops = new Vector();
    }

    /**
     * Fields are painted using this function
     *
     * @param g graphics
     */
    public void onPaint(Graphics g) {
        // clipRect narrows the current clip and nothing here restores it, so later painting with
        // the same Graphics stays inside this box.
        g.clipRect(left, top, width, height);
        // Screen top = content offset - scrollPosition + box top, e.g. offset 120, scroll 50, box
        // top 40 gives 110.
        for (int i = 0; i < items.size(); i++) {
            ((Field) items.elementAt(i)).left = left;
            ((Field) items.elementAt(i)).top = ((Integer) itemTops.elementAt(i)).intValue() - scrollPosition + top;
            ((Field) items.elementAt(i)).onPaint(g);
        }
    }

    /**
     * Adds one more item to items list
     *
     * @param f field will be added to items list
     */
    public void oneMore(Field f) {
        // Items stack in insertion order, starting at content offset 0.
        f.top = totalHeight;
        items.addElement(f);
        totalHeight += f.height;
        itemTops.addElement(new Integer(f.top));
    }

    /**
     * Is called every once in a while
     */
    public void onIdle() {
        // A fling runs only if the pen moved more than 10 px between down and up. Each tick moves
        // flingTicks * 2 px, so 10 ticks move 20 + 18 + ... + 2 = 110 px. Only the sign of
        // velocity matters.
        if (flinging && dragDistance > 10) {
            if (velocity > 0)
                scrollPosition -= flingTicks << 1;
            else if (velocity < 0)
                scrollPosition += flingTicks << 1;

            if (scrollPosition < 0)
                scrollPosition = 0;
            else if (scrollPosition > getMaxScrollPosition()) {
                scrollPosition = getMaxScrollPosition();
            }

            flingTicks--;
            if (flingTicks == 0) {
                flinging = false;
            }
            repaintRegion(left, top, width, height);
        }
    }

    public int getMaxPosition() {
        return totalHeight;
    }

    /**
     * Returns the maximum scroll position.
     *
     * @return the max position
     */
    public int getMaxScrollPosition() {
        // This is negative when the content is shorter than the box; touchEvent refuses that case,
        // so neither drag nor fling reaches the clamp.
        return totalHeight - height;
    }

    /**
     * Is called on stylus touches and drags
     *
     * @param type type of event (1 - pen up, 2 - pen down, 3 - drag)
     * @param x    x coordinate
     * @param y    y coordinate
     * @return returns true if function actually did something
     * (i.e. the point lays within ItemBox coordinates and some conditions are met)
     */
    public boolean touchEvent(int type, int x, int y) {
        // Equal heights still pass, with a maximum scroll of 0.
        if (totalHeight < height) return false; //wont do anything if there're no fields to scroll up/down to

        boolean outside = (x < left || x > left + width || y < top || y > top + height);

        switch (type) {
            case 2: //pen down
                if (outside) return false;
                dragging = true;
                dragStartY = y;
                // dragDistance briefly holds the pen-down y; on pen up it becomes the absolute
                // vertical travel.
                dragDistance = y;
                flinging = false;
                break;

            case 1: //pen up
                // A release that did not end a press inside the box is ignored.
                if (!dragging) return false;
                dragging = false;
                // velocity is the delta of the last drag step only; a step of more than 1 px
                // starts a 10-tick fling.
                if (velocity > 1 || velocity < -1) {
                    flinging = true;
                    flingTicks = 10;
                }
                dragDistance = y - dragDistance;
                if (dragDistance < 0) {
                    dragDistance = -dragDistance;
                }
                break;

            case 3: //drag
                if (dragging) {

                    // A pen moving down gives positive velocity and lowers scrollPosition, showing
                    // content nearer the top.
                    velocity = y - dragStartY;
                    scrollPosition -= velocity;
                    dragStartY = y;

                    if (scrollPosition < 0)
                        scrollPosition = 0;
                    else if (scrollPosition > getMaxScrollPosition()) {
                        scrollPosition = getMaxScrollPosition();
                    }
                    repaintRegion(left, top, width, height);
                } else {
                    // A drag that did not start with a press inside the box is ignored.
                    return false;
                }
                break;
        }

        if (!outside) return true;
        return false;
    }

    /**
     * Drops scrolling data to zero
     */
    public void stop() {
        // Returns to the top; velocity and dragDistance keep their values.
        scrollPosition = 0;
        flingTicks = 0;
        flinging = false;
        Application.canvas.repaint();
    }

}
