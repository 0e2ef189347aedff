/*
 * Plays the geese side, keeping up to 17 goose positions in gooseLocation, with "" for an empty
 * slot. tryMove first blocks a capture the fox already has, then prefers a step toward the fox
 * that does not leave the goose open to a jump, then takes any step at all. It stores the chosen
 * square in destination and usually returns the cell of the goose that moves. computeNextMove
 * instead tests candidate moves by marking cells, running the fox's jump search, and then removing
 * the marks.
 */
package src.ximad.foxandgeese.game;

import src.ximad.foxandgeese.components.DataManager;
import src.ximad.foxandgeese.statics.Consts;
import src.ximad.foxandgeese.utils.Utils;

public class Geese extends Player
{
	public String[] gooseLocation;
	public String destination;
	public String gooseBlock;
	/**
	 * Count of geese set by the location loaders; slots from number to 16 are set to "".
	 */
	public int number;
	/**
	 * Shuffled permutation of 0 to 16 giving the order in which goose slots are tried.
	 */
	public int[] randomArray;
	public Game game;

	public Geese(Game game)
	{
		this.game = game;
		this.gooseLocation = new String[17];
		this.randomArray = new int[17];
		mixArray();
		this.isFox = false;
		this.destination = "";
		this.gooseBlock = "";
	}

	public boolean isComputer()
	{
		if ((Game.IS_FOX) && (!Game.HUMAN_VS_HUMAN_MODE)) {
			return true;
		}
		return false;
	}

	public Cell computeNextMove()
	{
		String firstDest = "";
		String firstBlock = "";
		String secondBlock = "";
		this.destination = "";
		if (!computeRandomMove())
		{
			// The fox's search also writes destination and gooseBlock on this object; here
			// destination takes its return value, the first landing of the fox's best capture
			// chain.
			this.destination = this.game.Fox.computeJumpMove(this.game.Fox.location);
			if (!this.destination.equals("")) {
				firstBlock = this.gooseBlock;
			}
		}
		if (this.destination.equals(""))
		{
			// The start slot is random, and the loop walks all 17 slots in a cycle from there.
			int i = Utils.round(Utils.nextDouble() * 17.0);
			if (i == 17) {
				i = 0;
			}
			int c = 0;
			while (this.destination.equals("") && c < 17)
			{
				if (!this.gooseLocation[i].equals(""))
				{
					this.destination = makeDirectMove(this.gooseLocation[i]);
					if (!this.destination.equals(""))
					{
						firstBlock = this.gooseLocation[i];
						if (!computeRandomMove())
						{
							firstDest = this.destination;
							secondBlock = firstBlock;
							// Trial: mark the destination as a goose and the origin as vacated,
							// let the fox search for a capture, and reject the move if it finds
							// one. The marks are removed right away, because computeJumpMove also
							// reads them on later calls.
							this.game.getCellByLocation(this.destination).isGoose = true;
							this.game.getCellByLocation(firstBlock).isBlank = true;
							if (!this.game.Fox.computeJumpMove(this.game.Fox.location).equals("")) {
								this.destination = "";
							}
							this.game.getCellByLocation(firstDest).isGoose = false;
							this.game.getCellByLocation(firstBlock).isBlank = false;
						}
					}
				}
				c++;
				// After 17 slots, this falls back to the last move the trial rejected and the loop
				// ends, with destination "" when no goose had a direct move.
				if (c == 17)
				{
					this.destination = firstDest;
					firstBlock = secondBlock;
				}
				i++;
				if (i > 16) {
					i = 0;
				}
			}
		}
		return this.game.getCellByLocation(firstBlock);
	}

	public boolean computeRandomMove()
	{
		int count = 0;
		if (this.game.hard == Consts.GAME_EASY) {
			count = 4;
		}
		else {
			if (this.game.hard == Consts.GAME_HARD) {
				return false;
			}
			count = 2;
		}
		int r = Utils.round(Utils.nextDouble() * count);
		if (r == 1) {
			return false;
		}
		return true;
	}

	public String makeDirectMove(String curName)
	{
		String destination = "";
		// Tries only the one to three directions that getDirectWay gives toward the fox, in its
		// order, and returns the first empty neighbour or "".
		int[] dirs = getDirectWay(curName, this.game.Fox.location);
		int i = 0;
		while (destination.equals(""))
		{
			destination = getAdjancentBlock(curName, dirs[i]);
			if ((!destination.equals("")) && (this.game.getCellByLocation(destination).type != Cell.NONE)) {
				destination = "";
			}
			i++;
			if (i == dirs.length) {
				return destination;
			}
		}
		return destination;
	}

	public Cell tryMove()
	{
		String blockName = "";
		String killingMove = this.game.Fox.canEat(this.game.Fox.location);
		// If the fox has a capture, then with a chance scaled by game.hard a goose next to the
		// landing square moves into it and blocks the jump.
		if ((!killingMove.equals("")) && (this.game.hard * Utils.nextDouble() < 7.2))
		{
			this.destination = killingMove;
			mixDirs();
			for (int i = 0; i < 8; i++)
			{
				String gooseBlock = getAdjancentBlock(this.destination, DIRS[i]);
				if ((this.game.getCellByLocation(gooseBlock).type == Cell.GEESE) && (!gooseBlock.equals("")))
				{
					return this.game.getCellByLocation(gooseBlock);
				}
			}
		}
		mixArray();
		search:
		for (int i = 0; i < 17; i++)
		{
			String gooseName = this.gooseLocation[this.randomArray[i]];
			if (gooseName.equals("")) {
				continue;
			}
			blockName = makeDirectMove(gooseName);
			if (blockName.equals("")) {
				continue;
			}
			mixDirs();
			// A move is unsafe if the fox could jump over the goose into the block behind it.
			boolean endangered = false;
			for (int j = 0; j < 8; j++) {
				if (getAdjancentBlock(blockName, DIRS[j]).equals(this.game.Fox.location)) {
					String behindBlock = getAdjancentBlock(blockName, getOppositeDirection(DIRS[j]));
					// The square behind counts as open if it is empty, or if it is the goose's own
					// square, which the goose is about to leave.
					if ((behindBlock.equals(gooseName)) || ((this.game.getCellByLocation(behindBlock).type == Cell.NONE) && (!behindBlock.equals(""))))
					{
						// When this draw fails, the safety search stops for all geese and the
						// fallback below is used.
						if (this.game.hard * Utils.nextDouble() < 7.36)
						{
							endangered = true;
							break;
						}
						break search;
					}
				}
			}
			if (!endangered)
			{
				this.destination = blockName;
				return this.game.getCellByLocation(gooseName);
			}
		}
		mixArray();
		// Fallback: the first goose, in shuffled order, that has any empty neighbour, checked in
		// shuffled direction order.
		for (int i = 0; i < 17; i++)
		{
			String gooseName = this.gooseLocation[this.randomArray[i]];
			if (gooseName.equals(""))
			{
				continue;
			}
			mixDirs();
			for (int j = 0; j < 8; j++)
			{
				blockName = getAdjancentBlock(gooseName, DIRS[j]);
				if ((!blockName.equals("")) && (this.game.getCellByLocation(blockName).type == Cell.NONE))
				{
					this.destination = blockName;
					return this.game.getCellByLocation(gooseName);
				}
			}
		}
		return this.game.getCellByLocation(blockName);
	}

	public void setStandartLocation()
	{
		this.number = 0;
		for (int i = 0; i < 33; i++) {
			if (this.game.cells[i].type == Cell.GEESE)
			{
				// Slots are indexed by each cell's gooseID, so clearing the slots from number
				// upward matches the board only when those IDs fill 0 to number-1.
				this.gooseLocation[this.game.cells[i].gooseID] = Game.CELLS.substring(i * 2, i * 2 + 2);
				this.number += 1;
			}
		}
		for (int i = this.number; i < 17; i++) {
			this.gooseLocation[i] = "";
		}
	}

	public void loadLocation()
	{
		int count = 0;
		this.number = 0;
		for (int i = 0; i < 33; i++) {
			if (DataManager.levelData.getCellType(i) == Cell.GEESE)
			{
				// Saved geese are packed into slots in board order, not by gooseID.
				this.gooseLocation[count] = Game.CELLS.substring(i * 2, i * 2 + 2);
				count++;
				this.number += 1;
			}
		}
		for (int i = this.number; i < 17; i++) {
			this.gooseLocation[i] = "";
		}
	}

	public void mixArray()
	{
		for (int i = 0; i < 17; i++) {
			this.randomArray[i] = i;
		}
		for (int i = 0; i < 17; i++)
		{
			// Math.abs keeps the remainder, which can be negative, inside 0 to 16.
			int j = Math.abs(Utils.nextInt() % 17);
			int temp = this.randomArray[i];
			this.randomArray[i] = this.randomArray[j];
			this.randomArray[j] = temp;
		}
	}
}
