package src.ximad.foxandgeese.components;

import javax.microedition.lcdui.Graphics;

import src.ximad.foxandgeese.statics.Res;

/**
 * Field for displaying a number with bitmap digits.
 */
public class CustomIntField extends Field {
    public int number = 0;
    private String text;
    private int digitCount;
    public static final int DIGIT_WH = 27;
    public int MAX_DIGITS = 2;

    /**
     * Sets bitmap number
     * @param a int number
     */
    public void setInt(int a){
        number = a;
        Application.canvas.repaint();
    }

    /**
     * Creates empty field
     */
    public CustomIntField(){
    }

    /**
     * Creates field with digits
     * @param a int number that will be shown
     * @param maxDigits maximum number of digits in number
     */
    public CustomIntField(int a, int maxDigits){
        // number starts at 0, so new CustomIntField(0, n) returns here with no repaint.
        MAX_DIGITS = maxDigits;
        if (a == number) return;
        number = a;
        Application.canvas.repaint();
    }

    /**
     * Fields are painted using this function
     *
     * @param g graphics
     */
    public void onPaint(Graphics g) {
        // Zero and negative numbers draw nothing.
        if (number <= 0) return;

        text = ""+number;
        digitCount = text.length();

        for (int i = 0; i < digitCount; i++){
            // number is positive here, so every character is a digit 0-9 and a valid STEP_NUMBERS
            // index.
            int digit = Integer.parseInt( text.substring(i, i+1) );
            // Centres the digits in a MAX_DIGITS-wide slot: with MAX_DIGITS 2 and number 7, the
            // offset is (2 - 1) * 27 / 2 = 13 px. More digits than MAX_DIGITS shift the text left
            // of left.
            Res.STEP_NUMBERS[digit].draw(g, left + i * DIGIT_WH + (MAX_DIGITS - digitCount) * DIGIT_WH / 2,  top);
        }
    }

    /**
     * Sets left field param
     * @param left left coordinate of field
     */
    public void setLeft(int left){
        this.left = left;
        Application.canvas.repaint();
    }

    /**
     * Sets top field param
     * @param top top coordinate of field
     */
    public void setTop(int top){
        this.top = top;
        Application.canvas.repaint();
    }
}
