package src.ximad.foxandgeese.components;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Holds fields and forwards painting and touch events to every one of them, in the order they were
 * added.
 */
public class UiScreen extends Screen {

	private Vector fields = new Vector();

	public void add(Field field, int x, int y) {
		this.fields.addElement(field);

		field.setPosition(x, y);
	}

	/**
	 * Event codes are 1 press, 2 drag and 3 release. Every field receives every event, because no
	 * hit test is done here.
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
		dispatchTouch(2, xCoordinate, yCoordinate);
	}

	protected final void touchPressed(int xCoordinate, int yCoordinate) {
		dispatchTouch(1, xCoordinate, yCoordinate);
	}

	protected final void touchReleased(int xCoordinate, int yCoordinate) {
		dispatchTouch(3, xCoordinate, yCoordinate);
	}
}
