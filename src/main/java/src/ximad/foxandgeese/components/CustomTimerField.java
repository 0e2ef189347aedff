package src.ximad.foxandgeese.components;

import javax.microedition.lcdui.Graphics;

import src.ximad.foxandgeese.statics.Res;

/**
 * Field for displaying current timer's state
 *
 */
public class CustomTimerField extends Field {

    private String text;
    private Bitmap digits[];
    public int currentTime; //in seconds
    public static final int DIGIT_WH = 16, COLON_WH = 9;

    /**
     * Creates Timer object and sets some field's params
     * @param timeSec current time in seconds
     */
    public CustomTimerField(int timeSec) {

        // Five slots: two minute digits, the colon and two second digits.
        digits = new Bitmap[5];
        // 5999 s is 99:59; larger values wrap, e.g. 6005 becomes 5.
        if (timeSec > 5999) timeSec %= 6000; //Timer's limited by 99:59
        setTime(timeSec);
    }

    /**
     * Sets current time
     * @param timeSec time in seconds
     */
    public void setTimeSec(int timeSec) {
        if (timeSec < 0) return;
        if (timeSec > 5999) timeSec %= 6000; //Timer's limited by 99:59
        // Negative times are ignored and the last value stays; an unchanged time skips the rebuild
        // and the repaint.
        if (timeSec == currentTime) return;

        setTime(timeSec);
    }

    /**
     * Display update technique
     * @param timeSec time in seconds
     */
    private void setTime(int timeSec) {
        currentTime = timeSec;
        int seconds, minutes;

        seconds = timeSec % 60;
        // E.g. 754 s gives 12 min 34 s, shown as 1, 2, colon, 3, 4.
        minutes = (timeSec - seconds) / 60;

        if (minutes < 10)
            text = "0" + minutes;
        else
            text = "" + minutes;
        int digit = Integer.parseInt(text.substring(0, 1));
        digits[0] = Res.TIMER_NUMBERS[digit];
        digit = Integer.parseInt(text.substring(1, 2));
        digits[1] = Res.TIMER_NUMBERS[digit];

        digits[2] = Res.TIMER_COLON;

        if (seconds < 10)
            text = "0" + seconds;
        else
            text = "" + seconds;
        digit = Integer.parseInt(text.substring(0, 1));
        digits[3] = Res.TIMER_NUMBERS[digit];
        digit = Integer.parseInt(text.substring(1, 2));
        digits[4] = Res.TIMER_NUMBERS[digit];

        Application.canvas.repaint();
    }

    /**
     * Fields are painted using this function
     *
     * @param g graphics
     */
    public void onPaint(Graphics g) {
        // Digits are 16 px wide and the colon 9 px, so the x offsets are 0, 16, 32, 41 and 57.
        digits[0].draw(g, left, top);
        digits[1].draw(g, left + DIGIT_WH, top);
        digits[2].draw(g, left + 2 * DIGIT_WH, top);
        digits[3].draw(g, left + 2 * DIGIT_WH + COLON_WH, top);
        digits[4].draw(g, left + 3 * DIGIT_WH + COLON_WH, top);
    }
}
