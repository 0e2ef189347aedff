package src.ximad.foxandgeese.components;

import javax.microedition.lcdui.Graphics;

/**
 * Copies the bitmap's width and height into width and height and draws at left, top.
 */
public class BitmapField extends Field {
    private Bitmap bitmap;

    /**
     * A null bitmap leaves the field empty, and onPaint would then throw.
     */
    public BitmapField(Bitmap bitmap) {
        if (bitmap != null) {
            this.bitmap = bitmap;
            this.width = bitmap.getWidth();
            this.height = bitmap.getHeight();
        }
    }

    public void onPaint(Graphics graphics) {
        this.bitmap.draw(graphics, this.left, this.top);
    }

    public int getTop() {
        return this.top;
    }

    public void setTop(int y) {
        this.top = y;
    }

    /**
     * Null is ignored. width and height are not updated to the new bitmap's size.
     */
    public void setBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            this.bitmap = bitmap;
        }
    }
}
