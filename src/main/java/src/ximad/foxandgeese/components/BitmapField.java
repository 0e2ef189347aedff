package src.ximad.foxandgeese.components;

import javax.microedition.lcdui.Graphics;

/**
 * Copies the bitmap's width and height into a and b and draws at c, d.
 */
public class BitmapField extends Field {
    private Bitmap bitmap;

    /**
     * A null bitmap leaves the field empty, and onPaint would then throw.
     */
    public BitmapField(Bitmap bitmap) {
        if (bitmap != null) {
            this.bitmap = bitmap;
            this.a = bitmap.getWidth();
            this.b = bitmap.getHeight();
        }
    }

    public void onPaint(Graphics graphics) {
        this.bitmap.draw(graphics, this.c, this.d);
    }

    public int getTop() {
        return this.d;
    }

    public void setTop(int y) {
        this.d = y;
    }

    /**
     * Null is ignored. a and b are not updated to the new bitmap's size.
     */
    public void setBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            this.bitmap = bitmap;
        }
    }
}
