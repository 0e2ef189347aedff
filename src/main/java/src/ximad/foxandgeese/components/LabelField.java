package src.ximad.foxandgeese.components;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import src.ximad.foxandgeese.statics.Consts;

/**
 * Field for displaying static and dynamic text.
 *
 *
 */
public class LabelField extends Field {

	private String text;
	private Font font;
	private int labelWidth;

	/**
	 * Creates text field with possibility to adjust coordinate
	 * 
	 * @param text
	 *            text that will be shown in a field
	 */
	public LabelField(String text) {
		this.text = text;
		// Height comes from the default font, not the bold font chosen next, so it may differ from
		// the drawn text height.
		height = Font.getDefaultFont().getHeight();
		font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
	}

	/**
	 * Creates text field with possibility to adjust coordinate, font size and
	 * align
	 * 
	 * @param text
	 *            text that will be shown in a field
	 * @param fontSize
	 *            text font size
	 * @param labelWidth
	 *            label width
	 */
	public LabelField(String text, int fontSize, int labelWidth) {
		this.text = text;
		height = Font.getDefaultFont().getHeight();
		font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, fontSize);
		// The one-argument constructor leaves labelWidth at 0, so its text is centred on left.
		this.labelWidth = labelWidth;
	}

	/**
	 * Fields are painted using this function
	 * 
	 * @param g
	 *            graphics
	 */
	public void onPaint(Graphics g) {
		// Colour and font are set on every paint because the Graphics object is shared with other
		// fields.
		g.setColor(Consts.FONT_COLOR);
		g.setFont(font);
		// HCENTER anchors the text centre: left 20 and labelWidth 200 centre it at x = 120.
		g.drawString(text, left + labelWidth / 2, top, Graphics.TOP
				| Graphics.HCENTER);
	}

	/**
	 * Returns top coordinate of field
	 * 
	 * @return top field's coordinate
	 */
	public int getTop() {
		return top;
	}

	/**
	 * Sets top coordinate of field
	 * 
	 * @param top
	 *            top field's coordinate
	 */
	public void setTop(int top) {
		// The setters here request no repaint; callers must repaint.
		this.top = top;
	}

	/**
	 * Gets field's text
	 * 
	 * @return text
	 */
	public String getText() {
		return text;
	}

	/**
	 * Sets field's text
	 * 
	 * @param text
	 *            text
	 */
	public void setText(String text) {
		this.text = text;
	}

	/**
	 * Sets text font
	 * 
	 * @param font
	 *            text font
	 */
	public void setFont(Font font) {
		this.font = font;
	}

}
