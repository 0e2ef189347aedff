/*
 * Wraps an MIDP Image with its size and draws it plainly, tiled, as frames of a sprite sheet,
 * darkened or rotated. Images load from a resource and can be resized by nearest-neighbour
 * sampling. Rotation by a right angle, or close to one for square images, uses the platform's
 * exact transforms. Other angles map each target pixel back into the source with fixed-point
 * arithmetic and draw the result with drawRGB. The pixel, rotation and corner buffers are static
 * and reused by every call on any instance, so each rotated draw overwrites the previous one's
 * data.
 */
package src.ximad.foxandgeese.components;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Bitmap {
    private Image image;
    private String name;
    private int width;
    private int height;
    /**
     * Set by setTiles and zero until then.
     */
    private int tilesPerRow;
    private int tileWidth;
    private int tileHeight;
    /**
     * ARGB copy of the image, kept only for images under 10000 pixels. setDark clears it so the
     * next rotation rereads the darkened image.
     */
    private int[] cache;

    public Bitmap(Image image) {
        this.image = image;
        this.name = "";

        try {
            this.width = image.getWidth();
            this.height = image.getHeight();
        } catch (Exception e) {
            this.width = 0;
            this.height = 0;
        }
    }

    public Bitmap(String name) {
        try {
            this.image = Image.createImage(name);
            this.width = this.image.getWidth();
            this.height = this.image.getHeight();
        } catch (Exception e) {
            System.out.println("ERROR new Bitmap() " + name);
        }

        // The counters grow even when loading failed; the size then stays zero and adds nothing to
        // the pixel total.
        loadedCount++;
        loadedPixels += this.width * this.height;
        System.out.println(name + " - Loaded " + loadedCount + " images, total    " + (loadedPixels / 1024) + " kilopixels");
        this.name = name;
    }

    public Bitmap(String name, int width, int height) {
        this.name = name;

        try {
            this.image = Image.createImage(name);
        } catch (Exception e) {
            System.out.println("ERROR new Bitmap() " + name + "  " + width + " x " + height);
            // On failure the image stays null, and width and height stay zero rather than the
            // requested size.
            return;
        }

        int bitmapWidth = this.image.getWidth();
        int bitmapHeight = this.image.getHeight();
        if (bitmapWidth != width || bitmapHeight != height) {
            int[] pixels = new int[bitmapWidth * bitmapHeight];
            this.image.getRGB(pixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);
            // The loaded width is passed as both scanline and source width because getRGB filled
            // pixels with rows of exactly that length.
            this.image = Image.createRGBImage(resizePixels(width, height, bitmapWidth, bitmapWidth, bitmapHeight, pixels), width, height, true);
        }
        
        this.width = width;
        this.height = height;
    }

    public void draw(Graphics graphics, int x, int y) {
        graphics.drawImage(this.image, x, y, Graphics.TOP | Graphics.LEFT);
    }

    public void drawRegion(Graphics graphics, int x, int y) {
        // MIDP treats anchor 0 as top-left, so this draws the same as draw.
        graphics.drawRegion(this.image, 0, 0, this.width, this.height, Sprite.TRANS_NONE, x, y, 0);
    }

    public void drawFlag(Graphics graphics, int x, int y, int anchor) {
        graphics.drawImage(this.image, x, y, anchor);
    }

    /**
     * Tiles the image over [minX, maxX) by [minY, maxY), drawing only the top-left part of the
     * image for the last column and row. For example, a 32-pixel-wide image over 0..70 draws at 0,
     * 32 and 64, the last one 6 pixels wide. width and height must be positive for the loops to
     * advance.
     */
    public void drawTexture(Graphics graphics, int minX, int minY, int maxX, int maxY) {
        for (int x = minX; x < maxX; x += this.width) {
            for (int y = minY; y < maxY; y += this.height) {
                int bitmapWidth = this.width;
                int bitmapHeight = this.height;

                if (x + this.width > maxX) {
                    bitmapWidth = maxX - x;
                }

                if (y + this.height > maxY) {
                    bitmapHeight = maxY - y;
                }

                graphics.drawRegion(this.image, 0, 0, bitmapWidth, bitmapHeight, Sprite.TRANS_NONE, x, y, 0);
            }
        }
    }

    /**
     * factor is the darkness from 0 to 255. Each colour channel is multiplied by 255 - factor and
     * shifted right by 8 while alpha is kept, so factor 128 turns a channel of 200 into 200 * 127
     * >> 8 = 99. Even factor 0 lowers 255 to 254.
     */
    public void setDark(int factor) {
        int[] pixels = new int[this.width * this.height];
        factor = 255 - factor;
        this.image.getRGB(pixels, 0, this.width, 0, 0, this.width, this.height);
        for (int i = 0; i < pixels.length; i++) {
            int argb = pixels[i];
            int red = (argb >> 16) & 0xFF;
            pixels[i] = ((argb & 0x0000FF) * factor >> 8) | ((argb >> 8 & 0xFF) * factor >> 8 << 8) | ((red * factor >> 8) << 16) | (argb & 0xFF000000);
        }

        this.image = Image.createRGBImage(pixels, this.width, this.height, true);
        this.cache = null;
    }

    // Returns false only when the angle is not close to a multiple of 90 degrees.
    private boolean drawAxisAligned(Graphics graphics, int x, int y, int pivotX, int pivotY, int angle) {
        // Angles within 5 degrees of 0, 90, 180 or 270 use the exact transforms TRANS_ROT90,
        // TRANS_ROT180 and TRANS_ROT270 or a plain draw. Callers pass angles in 0..359. When off
        // screen, nothing is drawn but true is still returned.
        if (angle < 355 && angle > 5) {
            // The quarter-turn image has width and height swapped and is centred on the pivot. For
            // example, a 40x20 image with pivot (100, 50) is drawn at (90, 30).
            if (angle >= 85 && angle <= 95) {
                if (x <= Application.screenWidth && pivotX + this.height / 2 >= 0 && y <= Application.screenHeight && pivotY + this.width / 2 >= 0) {
                    graphics.drawRegion(this.image, 0, 0, this.width, this.height, Sprite.TRANS_ROT90, pivotX - this.height / 2, pivotY - this.width / 2, Graphics.TOP | Graphics.LEFT);
                }
                return true;
            } else if (angle >= 175 && angle <= 185) {
                // A half turn keeps the same box, so drawing at x, y matches a rotation about the
                // image centre.
                if (x <= Application.screenWidth && x + this.width >= 0 && y <= Application.screenHeight && y + this.height >= 0) {
                    graphics.drawRegion(this.image, 0, 0, this.width, this.height, Sprite.TRANS_ROT180, x, y, Graphics.TOP | Graphics.LEFT);
                }
                return true;
            } else if (angle >= 265 && angle <= 275) {
                if (x <= Application.screenWidth && pivotX + this.height / 2 >= 0 && y <= Application.screenHeight && pivotY + this.width / 2 >= 0) {
                    graphics.drawRegion(this.image, 0, 0, this.width, this.height, Sprite.TRANS_ROT270, pivotX - this.height / 2, pivotY - this.width / 2, Graphics.TOP | Graphics.LEFT);
                }
                return true;
            } else {
                return false;
            }
        } else {
            if (x <= Application.screenWidth && x + this.width >= 0 && y <= Application.screenHeight && y + this.height >= 0) {
                this.draw(graphics, x, y);
            }
            return true;
        }
    }

    /**
     * Per-row source offsets for drawRotated, grown when a taller buffer is needed and never
     * shrunk.
     */
    private static int[] srcXs;
    private static int[] srcYs;

    /**
     * x and y are the image's top-left position; pivotX and pivotY are the pivot. Only exact
     * multiples of 90 take the axis-aligned path. Every other angle is rotated in software.
     */
    public void drawRotated(Graphics graphics, int x, int y, int pivotX, int pivotY, int angle) {
        // Brings any angle, including negatives, into 0..359: -90 becomes 270 and 450 becomes 90.
        angle = (angle % 360 + 360) % 360;
        if (angle % 90 == 0) {
            this.drawAxisAligned(graphics, x, y, pivotX, pivotY, angle);
        } else {
            float radians;
            float cos = (float)Math.cos(radians = (float)(Math.PI * angle / 180.0));
            float sin = (float)Math.sin(radians);
            // The four corners relative to the pivot are rotated with x' = x cos - y sin and y' =
            // x sin + y cos. Their bounding box decides visibility and where the result is drawn.
            localXs[0] = x - pivotX;
            localXs[1] = x - pivotX + this.width;
            localXs[2] = x - pivotX + this.width;
            localXs[3] = x - pivotX;
            localYs[0] = y - pivotY;
            localYs[1] = y - pivotY;
            localYs[2] = y - pivotY + this.height;
            localYs[3] = y - pivotY + this.height;
            int i;
            for (i = 0; i < 4; ++i) {
                screenXs[i] = roundToInt(localXs[i] * cos - localYs[i] * sin) + pivotX;
                screenYs[i] = roundToInt(localXs[i] * sin + localYs[i] * cos) + pivotY;
            }
            int rotatedMinX = screenXs[0];
            int rotatedMinY = screenYs[0];
            int rotatedMaxX = screenXs[0];
            int rotatedMaxY = screenYs[0];
            for (i = 1; i < 4; ++i) {
                if (rotatedMinX > screenXs[i]) {
                    rotatedMinX = screenXs[i];
                }
                if (rotatedMinY > screenYs[i]) {
                    rotatedMinY = screenYs[i];
                }
                if (rotatedMaxX < screenXs[i]) {
                    rotatedMaxX = screenXs[i];
                }
                if (rotatedMaxY < screenYs[i]) {
                    rotatedMaxY = screenYs[i];
                }
            }
            // Nothing further is computed when the box lies fully off screen.
            if (rotatedMaxX >= 0 && rotatedMinX <= Application.screenWidth && rotatedMaxY >= 0 && rotatedMinY <= Application.screenHeight) {
                int[] pixels = this.getPixels();
                // The buffer size is the span of the rotated corner offsets measured from the
                // first corner, with 0 standing for that corner. For example, a 10x10 image at 45
                // degrees gives x offsets 0, 7, -7, 0 and y offsets 0, 7, 7, 14, so the buffer is
                // 14x14.
                int xAxisX = roundToInt(this.width * cos);
                int xAxisY = roundToInt(-this.height * sin);
                int xAxisXY = roundToInt(this.width * cos - this.height * sin);
                int xMin = (xAxisX < 0) ? xAxisX : 0;
                xMin = (xAxisY < xMin) ? xAxisY : xMin;
                xMin = (xAxisXY < xMin) ? xAxisXY : xMin;
                int xMax = (xAxisX > 0) ? xAxisX : 0;
                xMax = (xAxisY > xMax) ? xAxisY : xMax;
                xMax = (xAxisXY > xMax) ? xAxisXY : xMax;
                int rotatedTempWidth = xMax - xMin;
                int yAxisX = roundToInt(this.width * sin);
                int yAxisY = roundToInt(this.height * cos);
                int yAxisXY = roundToInt(this.width * sin + this.height * cos);
                int yMin = (yAxisX < 0) ? yAxisX : 0;
                yMin = (yAxisY < yMin) ? yAxisY : yMin;
                yMin = (yAxisXY < yMin) ? yAxisXY : yMin;
                int yMax = (yAxisX > 0) ? yAxisX : 0;
                yMax = (yAxisY > yMax) ? yAxisY : yMax;
                yMax = (yAxisXY > yMax) ? yAxisXY : yMax;
                int rotatedTempHeight = yMax - yMin;
                int rotatedSize = rotatedTempWidth * rotatedTempHeight;
                int[] rotatedPixels = rotatedBuffer(rotatedSize);
                // Cleared to 0, a fully transparent pixel under drawRGB's alpha processing, so
                // areas outside the image show nothing.
                for (i = 0; i < rotatedSize; ++i) {
                    rotatedPixels[i] = 0;
                }
                // Fixed point with 10 fractional bits: cos and sin are scaled by 1024 and products
                // are shifted back by 10.
                int subpixel = 10;
                int scale = 1 << subpixel;
                int halfWidth = this.width / 2;
                int halfHeight = this.height / 2;
                int halfTempHeight = rotatedTempHeight / 2;
                int halfTempWidth = rotatedTempWidth / 2;
                int cosineScaled = (int)(cos * scale);
                int sineScaled = (int)(sin * scale);
                int lastRow = rotatedTempHeight - 1;
                int srcLastIndex = this.width * this.height - 1;
                int srcLastX = this.width - 1;
                if (srcXs == null || srcXs.length < rotatedTempHeight) {
                    srcXs = new int[rotatedTempHeight];
                    srcYs = new int[rotatedTempHeight];
                }
                // Per-row source offsets; target pixels are mapped back into the source image.
                for (i = 0; i < rotatedTempHeight; ++i) {
                    srcXs[i] = halfWidth + ((i - halfTempHeight) * sineScaled >> subpixel);
                    srcYs[i] = halfHeight + ((i - halfTempHeight) * cosineScaled >> subpixel);
                }
                int column = -1;
                while (++column < rotatedTempWidth) {
                    // For a target pixel at (dx, dy) from the buffer centre, the source is the
                    // image centre plus (dx cos + dy sin, dy cos - dx sin). The row part comes
                    // from the tables and the column part from offsetX and offsetY.
                    int offsetX = (column - halfTempWidth) * cosineScaled >> subpixel;
                    int offsetY = (column - halfTempWidth) * sineScaled >> subpixel;
                    int row = -1;
                    while (++row < lastRow) {
                        int srcX;
                        int srcIdx;
                        // Once srcX is inside the row, the flat index lies inside the array
                        // exactly when the source row exists. Pixels that fail either test stay
                        // transparent.
                        if ((srcX = offsetX + srcXs[row]) >= 0 && srcX <= srcLastX
                                && (srcIdx = srcX + (srcYs[row] - offsetY) * this.width) >= 0 && srcIdx <= srcLastIndex) {
                            rotatedPixels[column + row * rotatedTempWidth] = pixels[srcIdx];
                        }
                    }
                }
                // The buffer holds the image rotated about its own centre and filling its bounding
                // box. Drawing it at the box of the corners rotated about the pivot places it as a
                // rotation about the pivot.
                graphics.drawRGB(rotatedPixels, 0, rotatedTempWidth, rotatedMinX, rotatedMinY, rotatedTempWidth, rotatedTempHeight, true);
            }
        }
    }

    public void drawRotatedCenter(Graphics graphics, int x, int y, int angle) {
        // Uses the centre as the pivot, with x and y converted to the top-left corner.
        this.drawRotated(graphics, x - this.width / 2, y - this.height / 2, x, y, angle);
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public Image getImage() {
        return this.image;
    }

    /**
     * Nearest-neighbour scaling: each target pixel takes the source pixel at the proportional
     * position rounded down, so scaling 100 wide to 50 maps target x 10 to source x 20. imgScanlen
     * is the source row length in the array.
     */
    private static int[] resizePixels(int width, int height, int imgScanlen, int imgWidth, int imgHeight, int[] imgData) {
        int[] result = new int[width * height];

        for (int y = 0; y < height; y++) {
            int yNew = y * width;
            int yOld = y * imgHeight / height * imgScanlen;

            for (int x = 0; x < width; x++) {
                int xOld = x * imgWidth / width;
                result[yNew + x] = imgData[yOld + xOld];
            }
        }

        return result;
    }

    /**
     * Rounds halves away from zero: 2.5 gives 3, -2.5 gives -3 and -2.4 gives -2.
     */
    private static int roundToInt(float source) {
        return source < 0 ? (int) (source - 0.5) : (int) (source + 0.5);
    }

    /**
     * Grow-only buffers shared by every instance. Their contents are only valid until the next
     * rotated draw.
     */
    private static int[] sharedPixels;
    private static int[] sharedRotated;

    private int[] getPixels() {
        int area = this.width * this.height;
        int[] pixels;
        // Small images keep their own cached copy. Larger ones are read into the shared buffer on
        // every call, so the array returned for them is overwritten by the next large image.
        if (area < 10000) {
            if (this.cache == null) {
                this.cache = new int[area];
                this.image.getRGB(this.cache, 0, this.width, 0, 0, this.width, this.height);
            }
            pixels = this.cache;
        } else {
            if (sharedPixels == null || sharedPixels.length < area) {
                sharedPixels = new int[area];
            }
            pixels = sharedPixels;
            this.image.getRGB(pixels, 0, this.width, 0, 0, this.width, this.height);
        }
        return pixels;
    }

    /**
     * The returned array can be longer than size; callers use only the first size entries.
     */
    private static int[] rotatedBuffer(int size) {
        if (sharedRotated == null || sharedRotated.length < size) {
            sharedRotated = new int[size];
        }
        return sharedRotated;
    }

    /**
     * Meant for square images: a non-square one only logs a warning, and the source row bound then
     * uses the width as well. The output has the source's size, so rotated corners reaching beyond
     * it are cut off.
     */
    public void drawRotatedCenterSquareImage(int x, int y, int angle, Graphics graphics) {
        angle = (angle % 360 + 360) % 360;
        int centerOffset = this.width / 2;

        if (this.width != this.height) {
            System.out.println("[!!!] drawRotatedCenterSquareImage - INVALID SIZE " + this.name);
        }

        // Angles within 5 degrees of a right angle are drawn exactly and end here.
        if (this.drawAxisAligned(graphics, x - centerOffset, y - centerOffset, x, y, angle)) {
            return;
        }

        int[] pixels = this.getPixels();
        int[] buffer = rotatedBuffer(this.width * this.height);
        double radians;
        float sin = (float) Math.sin(radians = Math.PI * angle / 180.0);
        float cos = (float) Math.cos(radians);
        // Fixed point with 8 fractional bits, a scale of 256.
        int sineScaled = (int) (256.0F * sin);
        int cosineScaled = (int) (256.0F * cos);
        int startY = -(this.height >> 1);
        int halfWidthScaled = centerOffset << 8;
        int idx = 0;

        // The source position is the same inverse rotation about the centre as in drawRotated.
        // Moving one column right adds cos to srcX and subtracts sin from srcY, so only each row's
        // start is computed in full.
        for (int dy = 0; dy < this.height; dy++) {
            idx = dy * this.width;
            int srcX = startY * sineScaled - centerOffset * cosineScaled + halfWidthScaled;
            int srcY = startY * cosineScaled + centerOffset * sineScaled + halfWidthScaled;

            for (int dx = 0; dx < this.width; dx++) {
                int sx = srcX >> 8;
                int sy = srcY >> 8;
                if (sx < 0 || sy < 0 || sx > this.width - 1 || sy > this.width - 1) {
                    // Target pixels that fall outside the source copy the source's top-left pixel,
                    // so the corners take its colour, transparent when that pixel is.
                    buffer[idx++] = pixels[0];
                } else {
                    buffer[idx++] = pixels[sx + sy * this.width];
                }
                srcX += cosineScaled;
                srcY -= sineScaled;
            }

            startY++;
        }

        graphics.drawRGB(buffer, 0, this.width, x - this.width / 2, y - this.height / 2, this.width, this.height, true);
    }

    /**
     * Integer division drops remainders, so a 100-pixel-wide image with 3 tiles per row gives
     * 33-pixel tiles.
     */
    public Bitmap setTiles(int tilesPerRow, int tilesPerColumn) {
        this.tilesPerRow = tilesPerRow;
        this.tileWidth = this.width / tilesPerRow;
        this.tileHeight = this.height / tilesPerColumn;
        return this;
    }

    public void drawSprite(Graphics graphics, int x, int y, int frame) {
        // Frames are numbered row by row: frame 5 with 4 tiles per row is column 1, row 1.
        // setTiles must run first; otherwise tilesPerRow is zero and the division fails.
        int spriteX = frame % this.tilesPerRow;
        int spriteY = frame / this.tilesPerRow;
        spriteX *= this.tileWidth;
        spriteY *= this.tileHeight;
        graphics.drawRegion(this.image, spriteX, spriteY, this.tileWidth, this.tileHeight, Sprite.TRANS_NONE, x, y, Graphics.TOP | Graphics.LEFT);
    }

    public int getTileWidth() {
        return this.tileWidth;
    }

    public int getTileHeight() {
        return this.tileHeight;
    }

    public static Bitmap getBitmapResource(String fileUrl) {
        return new Bitmap(fileUrl);
    }

    /**
     * Counters used only for the load log line.
     */
    private static int loadedCount = 0;
    private static int loadedPixels = 0;
    /**
     * Scratch corner arrays reused by every drawRotated call.
     */
    private static int[] localXs = new int[4];
    private static int[] localYs = new int[4];
    private static int[] screenXs = new int[4];
    private static int[] screenYs = new int[4];
}
