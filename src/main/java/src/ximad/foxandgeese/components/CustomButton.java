package src.ximad.foxandgeese.components;

import javax.microedition.lcdui.Graphics;

import src.ximad.foxandgeese.sound.SoundSystem;

/**
 * Button drawn either from two separate images or from two frames of a sprite.
 * Be careful when changing button's images at runtime.
 */
public class CustomButton extends Field {

    private Bitmap offImage, onImage;
    public static final int NORMAL = 0, PRESSED = 1;
    private Bitmap sprite;
    private int offFrame, onFrame;
    private int status;

    /**
     * Constructs a Button for a given resources.
     *
     * @param off image when not in focus
     * @param on  image when in focus
     * @param cur unused image
     */
    public CustomButton(String off, String on, String cur) {
        this(Bitmap.getBitmapResource(off), Bitmap.getBitmapResource(on), Bitmap.getBitmapResource(cur));
    }

    /**
     * Constructs a Button.
     *
     * @param OFF image when not in focus
     * @param ON  image when in focus
     * @param CUR unused image
     */
    public CustomButton(Bitmap OFF, Bitmap ON, Bitmap CUR) {
        // With a null OFF image, width and height stay 0 and only the single point (left, top)
        // hits.
        if (OFF != null) {
            offImage = OFF;
            width = offImage.getWidth();
            height = offImage.getHeight();
            status = NORMAL;
        }
        onImage = ON;
    }

    /**
     * Constructs a Button based on a Bitmap of a given sprite
     * @param sprite Bitmap sprite
     * @param offFrame OFF sprite frame
     * @param onFrame ON sprite frame
     */
    public CustomButton(Bitmap sprite, int offFrame, int onFrame) {
        this.sprite = sprite;
        // Size is one tile of the sprite, not the whole sheet; status keeps its default 0, which
        // is NORMAL.
        width = sprite.getTileWidth();
        height = sprite.getTileHeight();
        this.offFrame = offFrame;
        this.onFrame = onFrame;
    }

    /**
     * Changes button's image when it's off
     *
     * @param img new button image.
     */
    public void setOffImage(Bitmap img) {
        // The image and frame setters also switch status but, unlike setStatus, request no
        // repaint.
        offImage = img;
        status = NORMAL;
    }

    /**
     * Chages button OFF/ON status
     * @param status normal(shows offImage) or pressed(shows onImage)
     */
    public void setStatus(int status) {
        this.status = status;
        Application.canvas.repaint();
    }

    /**
     * Changes button's image when it's on
     *
     * @param img new button image.
     */
    public void setOnImage(Bitmap img) {
        onImage = img;
        status = PRESSED;
    }

    /**
     * Changes OFF sprite frame
     * @param frm OFF new frame
     */
    public void setOffImage(int frm) {
        offFrame = frm;
        status = NORMAL;
    }

    /**
     * Changes ON sprite frame
     * @param frm ON new frame
     */
    public void setOnImage(int frm) {
        onFrame = frm;
        status = PRESSED;
    }

    /**
     * Called to paint the image in given screen coordinates.
     *
     * @param g screen graphics object
     */
    public void onPaint(Graphics g) {
        // When both are set, the sprite wins over the separate images; a status other than NORMAL
        // or PRESSED draws nothing.
        switch (status) {
            case NORMAL:
                if (sprite != null)
                    sprite.drawSprite(g, left, top, offFrame);
                else if (offImage != null)
                    offImage.draw(g, left, top);
                break;
            case PRESSED:
                if (sprite != null)
                    sprite.drawSprite(g, left, top, onFrame);
                else if (onImage != null)
                    onImage.draw(g, left, top);
                break;
        }
    }

    /**
     * Called when there's button click
     */
    protected void onClick() {
    }

    /**
     * Is called on stylus touches and drags
     *
     * @param type type of event (1 - pen up, 2 - pen down, 3 - drag)
     * @param x    x coordinate
     * @param y    y coordinate
     * @return returns true if the point lays inside the button coordinates
     */
    public boolean touchEvent(int type, int x, int y) {

        // Edges count as inside: a pen at exactly left + width or top + height still hits, so the
        // hit area is one pixel wider and taller than the image.
        boolean outside = (x < left || x > left + width || y < top || y > top + height);

        switch (type) {
            case 2: //pen down
                if (outside) return false;
                // Passing the current image back only switches status to PRESSED.
                setOnImage(onImage);
                Application.canvas.repaint();
                break;

            case 1: //pen up
                // Release always returns the button to NORMAL, so a press dragged off the button
                // ends without onClick.
                boolean pressed = status == PRESSED;
                setOffImage(offImage);
                if (!outside && pressed) {
                    // Only a release inside the bounds after a press on the button counts as a
                    // click; no repaint is requested on this path.
                    SoundSystem.BUTTON.play();
                    onClick();
                }
                else Application.canvas.repaint();
                break;
        }

        // The result reports only whether the point is inside, for every event type, including
        // drag (3), which changes nothing here.
        if (!outside) return true;
        return false;
    }
}
