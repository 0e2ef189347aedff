/*
 * Keeps an ordered list of fields, paints them in that order and forwards each pointer press, drag
 * and release to all of them as a numbered touch event.
 */
package src.ximad.foxandgeese.components;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class UiScreen extends Screen {

	/**
	 * Fields in insertion order, so later fields are painted over earlier ones.
	 */
	private Vector fields = new Vector();

	/**
	 * Nothing checks for a field added twice; such a field would be painted twice and would get
	 * each event twice.
	 */
	public void add(Field field, int x, int y) {
		this.fields.addElement(field);

		field.setPosition(x, y);
	}

	/**
	 * Event codes are 2 press, 3 drag and 1 release, as the fields read them. Every field receives
	 * every event, because no hit test is done here.
	 */
	private void dispatchTouch(int eventType, int xCoordinate, int yCoordinate) {
		for (int i = 0; i < this.fields.size(); i++) {
			((Field) this.fields.elementAt(i)).touchEvent(eventType, xCoordinate, yCoordinate);
		}
	}

	public void onPaint(Graphics g) {
		for (int i = 0; i < this.fields.size(); i++) {
			((Field) this.fields.elementAt(i)).onPaint(g);
		}
	}

	protected void touchDragged(int xCoordinate, int yCoordinate) {
		dispatchTouch(3, xCoordinate, yCoordinate);
	}

	protected final void touchPressed(int xCoordinate, int yCoordinate) {
		dispatchTouch(2, xCoordinate, yCoordinate);
	}

	protected final void touchReleased(int xCoordinate, int yCoordinate) {
		dispatchTouch(1, xCoordinate, yCoordinate);
	}

	protected void onPointerPressed(int x, int y) {
		touchPressed(x, y);
	}

	protected void onPointerReleased(int x, int y) {
		touchReleased(x, y);
	}

	protected void onPointerDragged(int x, int y) {
		touchDragged(x, y);
	}
}
