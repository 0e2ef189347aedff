/*
 * Supplies the board geometry of the cross-shaped 33-square board and the parts shared by both
 * players. Squares are named by a row letter A to G and a column digit. Rows C to E have columns 1
 * to 7, while the arm rows A, B, F and G have columns 1 to 3, which sit over middle columns 3 to
 * 5. Directions are numbered 0 to 7 clockwise from UP; a diagonal is built from a vertical and a
 * horizontal step and is allowed only from squares not listed in NOT_OK_BLOCKS. DIRS is a single
 * static array that mixDirs reshuffles and both players read.
 */
package src.ximad.foxandgeese.game;

import src.ximad.foxandgeese.utils.Utils;

public abstract class Player
{
	public static final String NOT_OK_BLOCKS = "A2B1B3C2C4C6D1D3D5D7E2E4E6F1F3G2";
	public static final int UP = 0;
	public static final int UPRIGHT = 1;
	public static final int RIGHT = 2;
	public static final int DOWNRIGHT = 3;
	public static final int DOWN = 4;
	public static final int DOWNLEFT = 5;
	public static final int LEFT = 6;
	public static final int UPLEFT = 7;
	/**
	 * For each direction, the directions to try when heading that way: the direction itself and,
	 * for a diagonal, its vertical and horizontal parts.
	 */
	public static final int[][] SAME_DIRECTIONS = { { UP }, { UPRIGHT, UP, RIGHT }, { RIGHT }, { DOWNRIGHT, DOWN, RIGHT }, { DOWN }, { DOWNLEFT, DOWN, LEFT }, { LEFT }, { UPLEFT, UP, LEFT } };
	public static int[] DIRS = new int[8];
	public boolean isFox;

	public abstract boolean isComputer();

	public abstract Cell computeNextMove();

	public abstract void setStandartLocation();

	public abstract void loadLocation();

	public boolean computeRandomMove()
	{
		return false;
	}

	public static String getAdjancentBlock(String blockName, int direction)
	{
		int newIndexX = 0;
		char newIndexY = 'A';
		while (!blockName.equals(""))
		{
			char indexY = blockName.charAt(0);
			int indexX = Integer.parseInt(blockName.substring(1, 2));
			switch (direction)
			{
			case UP:
				if (indexY == 'A') {
					return "";
				}
				// Stepping between an arm row and the middle rows shifts the column by two: C4 UP
				// gives B2, and F1 UP gives E3.
				if (indexY == 'C') {
					indexX -= 2;
				}
				if (indexY == 'F') {
					indexX += 2;
				}
				indexY = getPreviousLetter(indexY);
				newIndexX = indexX;
				if (!verifyBlockName(indexY, newIndexX)) {
					return "";
				}
				return String.valueOf(indexY) + String.valueOf(newIndexX);
			case UPRIGHT:
				// A diagonal replaces the square with its vertical neighbour and the direction
				// with the horizontal one, then loops: D4 UPRIGHT goes to C4, then RIGHT to C5. If
				// the vertical step leaves the board, blockName becomes "" and the loop ends with
				// "".
				if (diagonalMoveOK(blockName))
				{
					blockName = getAdjancentBlock(blockName, UP);
					direction = RIGHT;
					continue;
				}
				return "";
			case RIGHT:
				newIndexX = indexX + 1;
				newIndexY = indexY;
				if (!verifyBlockName(newIndexY, newIndexX)) {
					return "";
				}
				return String.valueOf(newIndexY) + String.valueOf(newIndexX);
			case DOWNRIGHT:
				if (diagonalMoveOK(blockName))
				{
					blockName = getAdjancentBlock(blockName, DOWN);
					direction = RIGHT;
					continue;
				}
				return "";
			case DOWN:
				if (indexY == 'G') {
					return "";
				}
				// DOWN mirrors UP: B2 gives C4, and E4 gives F2.
				if (indexY == 'B') {
					indexX += 2;
				}
				if (indexY == 'E') {
					indexX -= 2;
				}
				indexY = getNextLetter(indexY);
				newIndexX = indexX;
				if (!verifyBlockName(indexY, newIndexX)) {
					return "";
				}
				return String.valueOf(indexY) + String.valueOf(newIndexX);
			case DOWNLEFT:
				if (diagonalMoveOK(blockName))
				{
					blockName = getAdjancentBlock(blockName, DOWN);
					direction = LEFT;
					continue;
				}
				return "";
			case LEFT:
				newIndexX = indexX - 1;
				newIndexY = indexY;
				if (!verifyBlockName(newIndexY, newIndexX)) {
					return "";
				}
				return String.valueOf(newIndexY) + String.valueOf(newIndexX);
			case UPLEFT:
				if (!diagonalMoveOK(blockName)) {
					return "";
				}
				blockName = getAdjancentBlock(blockName, UP);
				direction = LEFT;
				continue;
			default:
				return "";
			}
		}
		return "";
	}

	public static boolean verifyBlockName(char indexY, int indexX)
	{
		// The middle rows accept columns 1 to 7; every other letter accepts columns 1 to 3.
		if ((indexY == 'C') || (indexY == 'D') || (indexY == 'E'))
		{
			if ((indexX <= 0) || (indexX >= 8)) {
				return false;
			}
			return true;
		}
		if ((indexX <= 0) || (indexX >= 4)) {
			return false;
		}
		return true;
	}

	public static char getNextLetter(char currentLetter)
	{
		// G wraps to A, but getAdjancentBlock returns "" at row G before it asks for the next
		// letter.
		if (currentLetter == 'A') {
			return 'B';
		}
		if (currentLetter == 'B') {
			return 'C';
		}
		if (currentLetter == 'C') {
			return 'D';
		}
		if (currentLetter == 'D') {
			return 'E';
		}
		if (currentLetter == 'E') {
			return 'F';
		}
		if (currentLetter == 'F') {
			return 'G';
		}
		if (currentLetter == 'G') {
			return 'A';
		}
		return 'A';
	}

	public static char getPreviousLetter(char indexY)
	{
		if (indexY == 'A') {
			return 'G';
		}
		if (indexY == 'B') {
			return 'A';
		}
		if (indexY == 'C') {
			return 'B';
		}
		if (indexY == 'D') {
			return 'C';
		}
		if (indexY == 'E') {
			return 'D';
		}
		if (indexY == 'F') {
			return 'E';
		}
		if (indexY == 'G') {
			return 'F';
		}
		return 'F';
	}

	public static boolean diagonalMoveOK(String blockName)
	{
		// A substring search over the packed two-character names; it lists the squares from which
		// no diagonal step is allowed.
		if (NOT_OK_BLOCKS.indexOf(blockName) != -1) {
			return false;
		}
		return true;
	}

	public boolean verifyMove(String curName, String destination)
	{
		for (int i = 0; i < 8; i++)
		{
			// Checks all eight directions, so a diagonal counts only where diagonalMoveOK allows
			// it.
			if (destination.equals(getAdjancentBlock(curName, i))) {
				return true;
			}
		}
		return false;
	}

	public static int[] getDirectWay(String curName, String destination)
	{
		// Each square is mapped to a row index and a common 0-to-6 column, adding two on the arm
		// rows.
		char indexY = curName.charAt(0);
		int indexX = Integer.parseInt(curName.substring(1, 2));
		indexX--;
		int row = Cell.ALPHABET.indexOf(indexY);
		if ((indexY == 'A') || (indexY == 'B') || (indexY == 'F') || (indexY == 'G')) {
			indexX += 2;
		}
		char destIndexY = destination.charAt(0);
		int destIndexX = Integer.parseInt(destination.substring(1, 2));
		destIndexX--;
		int destRow = Cell.ALPHABET.indexOf(destIndexY);
		if ((destIndexY == 'A') || (destIndexY == 'B') || (destIndexY == 'F') || (destIndexY == 'G')) {
			destIndexX += 2;
		}
		// Example: from A1 (column 2, row 0) toward D4 (column 3, row 3) the result is the
		// DOWNRIGHT group {DOWNRIGHT, DOWN, RIGHT}; two equal squares fall through to DOWN. The
		// returned array is a row of the shared constant, so callers must not change it.
		if (indexX > destIndexX)
		{
			if (row > destRow) {
				return SAME_DIRECTIONS[UPLEFT];
			}
			if (row < destRow) {
				return SAME_DIRECTIONS[DOWNLEFT];
			}
			return SAME_DIRECTIONS[LEFT];
		}
		if (indexX < destIndexX)
		{
			if (row > destRow) {
				return SAME_DIRECTIONS[UPRIGHT];
			}
			if (row < destRow) {
				return SAME_DIRECTIONS[DOWNRIGHT];
			}
			return SAME_DIRECTIONS[RIGHT];
		}
		if (row > destRow) {
			return SAME_DIRECTIONS[UP];
		}
		return SAME_DIRECTIONS[DOWN];
	}

	public static int getOppositeDirection(int direction)
	{
		// Adds four modulo eight, so LEFT 6 gives RIGHT 2.
		if (direction + 4 > 7) {
			return direction - 4;
		}
		return direction + 4;
	}

	public void mixDirs()
	{
		// Resets DIRS to 0 through 7, then swaps each position with a random one. Because DIRS is
		// static, a shuffle by either player changes the order the other one reads next.
		for (int i = 0; i < 8; i++) {
			DIRS[i] = i;
		}
		for (int i = 0; i < 8; i++)
		{
			int j = Math.abs(Utils.nextInt() % 8);
			int temp = DIRS[i];
			DIRS[i] = DIRS[j];
			DIRS[j] = temp;
		}
	}
}
