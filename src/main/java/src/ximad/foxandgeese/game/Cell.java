/*
 * Holds one board square: what occupies it, its two-character key such as "D4", and a screen
 * position derived from that key, plus flags that the Fox and Geese move searches set for a while
 * and then clear.
 */
package src.ximad.foxandgeese.game;

import src.ximad.foxandgeese.components.Bitmap;
import src.ximad.foxandgeese.statics.Consts;
import src.ximad.foxandgeese.statics.Res;

public class Cell
{
	public static final int NONE = 0;
	public static final int FOX = 1;
	public static final int GEESE = 2;
	public static final int EATEN_GOOSE = 3;
	public static final String ALPHABET = "ABCDEFG";
	public int selected = 0;
	public boolean isSelected = false;
	public boolean isGoose = false;
	public boolean isBlank = false;
	public boolean jumped = false;
	public int posX;
	public int posY;
	public int type;
	public String key;
	public int gooseID;

	public Bitmap getPic()
	{
		// Image chosen by occupant type and the selected state index.
		return Res.BALLS[this.type][this.selected];
	}

	public Cell(int type, String key, int gooseID)
	{
		copy(type, key, gooseID);
	}

	public void copy(int type, String key, int gooseID)
	{
		this.gooseID = gooseID;
		this.type = type;
		this.key = key;
		resetCoords();
	}

	/**
	 * The letter picks the row through ALPHABET and the digit minus one picks the column. Rows A,
	 * B, F and G are shifted by two so their three squares sit over the middle of the seven-wide
	 * rows. For example, "A1" gives column 0 + 2 = 2 and row 0. An empty key puts the cell at 0,0
	 * and makes it NONE.
	 */
	public void resetCoords()
	{
		String name = this.key;
		if (name.length() == 0) {
			this.posX = 0;
			this.posY = 0;
			this.type = NONE;
			return;
		}
		char c = name.charAt(0);
		int x = Integer.parseInt(name.substring(1, 2));
		x--;
		int y = ALPHABET.indexOf(c);
		if ((c == 'A') || (c == 'B') || (c == 'F') || (c == 'G')) {
			x += 2;
		}
		this.posX = Consts.CELL_X_COORDS[x];
		this.posY = Consts.CELL_Y_COORDS[y];
	}
}
