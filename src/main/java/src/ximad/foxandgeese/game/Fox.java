/*
 * Plays the fox side. tryMove picks a target cell through a series of checks, each gated by a
 * random draw scaled by game.hard, and falls back to computeNextMove. computeJumpMove searches
 * capture chains recursively, keeping its depth counter and best result on Game and marking geese
 * as jumped only while it runs. The Geese player calls the same search to test its own moves, so
 * both players share that Game state and the static direction order from Player.
 */
package src.ximad.foxandgeese.game;

import src.ximad.foxandgeese.components.DataManager;
import src.ximad.foxandgeese.statics.Consts;
import src.ximad.foxandgeese.utils.Utils;

public class Fox extends Player
{
	/**
	 * Captures counted along the chain computeJumpMove is exploring; reset to zero at the top
	 * level after each branch.
	 */
	public int jumps;
	/**
	 * Square the fox left on its last computed move; tryMove uses it so its heuristics do not send
	 * the fox straight back.
	 */
	public String prevLoc = "";
	public boolean limitMoveToJump = false;
	public String location;
	private Game game;

	public Fox(Game game)
	{
		this.game = game;
		this.isFox = true;
		this.jumps = 0;
	}

	public boolean isComputer()
	{
		if ((!Game.IS_FOX) && (!Game.HUMAN_VS_HUMAN_MODE)) {
			return true;
		}
		return false;
	}

	public Cell tryMove()
	{
		String killingMove = canEat(this.location);
		// A capture is taken when one exists and either limitMoveToJump forces it or the random
		// draw scaled by game.hard falls below the threshold.
		if ((!killingMove.equals("")) && ((this.game.hard * Utils.nextDouble() < 7.28) || (this.limitMoveToJump)))
		{
			this.prevLoc = this.location;
			return this.game.getCellByLocation(killingMove);
		}
		// Indexed by direction, each entry holds the empty neighbour in that direction, or "" when
		// that square is occupied or off the board.
		String[] nextMove = new String[8];
		mixDirs();
		for (int i = 0; i < 8; i++)
		{
			nextMove[DIRS[i]] = getAdjancentBlock(this.location, DIRS[i]);
			if (!nextMove[DIRS[i]].equals(""))
			{
				if (this.game.getCellByLocation(nextMove[DIRS[i]]).type != Cell.NONE)
				{
					nextMove[DIRS[i]] = "";
				}
			}
		}
		mixDirs();
		// Second preference is a free neighbour from which a capture would be possible, unless
		// that neighbour is prevLoc.
		if (this.game.hard * Utils.nextDouble() < 6.8) {
			for (int i = 0; i < 8; i++) {
				if (!nextMove[DIRS[i]].equals(""))
				{
					killingMove = canEat(nextMove[DIRS[i]]);
					if ((!killingMove.equals("")) && (!this.prevLoc.equals(nextMove[DIRS[i]])))
					{
						this.prevLoc = this.location;
						return this.game.getCellByLocation(nextMove[DIRS[i]]);
					}
				}
			}
		}
		// Third preference is any free neighbour that touches a goose, again skipping prevLoc.
		if (this.game.hard * Utils.nextDouble() < 7.28) {
			for (int i = 0; i < 8; i++)
			{
				if (nextMove[DIRS[i]].equals("")) {
					continue;
				}
				for (int j = 0; j < 8; j++)
				{
					String blockAroundNextMove = getAdjancentBlock(nextMove[DIRS[i]], j);
					if ((blockAroundNextMove.equals("")) || (this.game.getCellByLocation(blockAroundNextMove).type != Cell.GEESE) || (prevLoc.equals(nextMove[DIRS[i]]))) {
						continue;
					}
					this.prevLoc = this.location;
					return this.game.getCellByLocation(nextMove[DIRS[i]]);
				}
			}
		}
		this.prevLoc = this.location;
		return computeNextMove();
	}

	public Cell computeNextMove()
	{
		String nextMove = "";
		// If computeRandomMove returns false, or limitMoveToJump is set, the jump search runs
		// first. If neither it nor the random step finds a square, the jump search runs again and
		// its result is used, even if that is "".
		if ((!computeRandomMove()) || (this.limitMoveToJump))
		{
			nextMove = computeJumpMove(this.location);
		}
		if ((nextMove.equals("")) && ((nextMove = makeRandomMove(this.location)).equals("")))
		{
			nextMove = computeJumpMove(this.location);
		}
		return this.game.getCellByLocation(nextMove);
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

	public String computeJumpMove(String loc)
	{
		// nestCount is the recursion depth; at depth 1 the best result left by any earlier search
		// is cleared.
		this.game.nestCount++;
		if (this.game.nestCount == 1)
		{
			this.game.bestBlock = "";
			this.game.bestCount = 0;
		}
		for (int i = 0; i < 8; i++)
		{
			String betweenPos = getAdjancentBlock(loc, i);
			if (betweenPos.equals("")) {
				continue;
			}
			Cell cell = this.game.getCellByLocation(betweenPos);
			// A square counts as a goose when its type is GEESE, or when it carries the isGoose
			// trial mark without isBlank; Geese sets these marks while testing a move.
			if ((cell.type != Cell.GEESE) && ((!cell.isGoose) || (cell.isBlank))) {
				continue;
			}
			// jumped stops one goose from being counted twice in the same chain.
			if (cell.jumped) {
				continue;
			}
			if (this.game.nestCount == 1) {
				this.game.testBestBlock = betweenPos;
			}
			// The landing is the next square in the same direction and must be empty or a square
			// marked as vacated in a trial.
			String targetPos = getAdjancentBlock(betweenPos, i);
			if (targetPos.equals("")) {
				continue;
			}
			Cell targetCell = this.game.getCellByLocation(targetPos);
			if ((targetCell.type == Cell.NONE) || ((targetCell.isBlank) && (!targetCell.isGoose)))
			{
				cell.jumped = true;
				// Only the first landing of a top-level branch is kept, since that single square
				// is what this method returns.
				if (this.game.nestCount == 1)
				{
					this.game.testBestBlock = targetPos;
				}
				this.jumps += 1;
				computeJumpMove(targetPos);
				if (this.game.nestCount == 1)
				{
					// Example: if one branch chains three captures and a later one only one,
					// bestCount stays at 3 and bestBlock is the first branch's landing; on a tie
					// the earlier branch is kept. The winner is also written into the Geese
					// player's destination and gooseBlock.
					if (this.jumps > this.game.bestCount)
					{
						this.game.bestCount = this.jumps;
						this.game.bestBlock = this.game.testBestBlock;
						this.game.Geese.destination = this.game.bestBlock;
						this.game.Geese.gooseBlock = this.game.testBestBlock;
					}
					this.jumps = 0;
				}
			}
		}
		if (this.game.nestCount == 1)
		{
			// Once the whole search returns, the jumped marks are cleared on every occupied goose
			// slot, so the next search starts clean.
			for (int i = 0; i < 17 ; i++) {
				if (!this.game.Geese.gooseLocation[i].equals(""))
				{
					this.game.getCellByLocation(this.game.Geese.gooseLocation[i]).jumped = false;
				}
			}
			this.jumps = 0;
		}
		this.game.nestCount -= 1;
		return this.game.bestBlock;
	}

	// Returns the landing block of a capture available from blockName, or "" if none.
	public String canEat(String blockName)
	{
		for (int i = 0; i < 8; i++)
		{
			String adjancentBlock = getAdjancentBlock(blockName, i);
			Cell cell = this.game.getCellByLocation(adjancentBlock);
			if ((cell.type != Cell.GEESE) || (adjancentBlock.equals(""))) {
				continue;
			}
			// The square beyond the goose in the same direction must exist and be empty; the first
			// direction, in order 0 to 7, that qualifies is used.
			if ((!getAdjancentBlock(cell.key, i).equals("")) && (this.game.getCellByLocation(getAdjancentBlock(cell.key, i)).type == Cell.NONE))
			{
				return this.game.getCellByLocation(getAdjancentBlock(cell.key, i)).key;
			}
		}
		return "";
	}

	public String makeRandomMove(String blockName)
	{
		String newPos = "";
		int counter = 0;
		// The start direction is random; a draw of 8 wraps to 0.
		int j = Utils.round(8.0 * Utils.nextDouble());
		if (j == 8) {
			j = 0;
		}
		while (newPos.equals(""))
		{
			counter++;
			newPos = getAdjancentBlock(blockName, j);
			if ((!newPos.equals("")) && (this.game.getCellByLocation(newPos).type != Cell.NONE)) {
				newPos = "";
			}
			j++;
			if (j > 7) {
				j = 0;
			}
			// After eight tries every direction has been checked once, so the ninth try gives up
			// with "".
			if (counter > 8) {
				return "";
			}
		}
		return newPos;
	}

	/**
	 * True when the fox has no free neighbour to step to and no goose it can jump.
	 */
	public boolean cantMove()
	{
		return makeRandomMove(this.location).equals("") && canEat(this.location).equals("");
	}

	public String verifyJumpMove(String curName, String targetName)
	{
		// Finds the direction whose two-step landing equals targetName and returns the square
		// between them only if it holds a goose.
		for (int i = 0; i < 8; i++)
		{
			String gooseName = getAdjancentBlock(curName, i);
			String landingName = getAdjancentBlock(gooseName, i);
			if (landingName.equals(targetName))
			{
				if (this.game.getCellByLocation(gooseName).type == Cell.GEESE) {
					return gooseName;
				}
				return "";
			}
		}
		return "";
	}

	public void setStandartLocation()
	{
		this.location = "D4";
	}

	public void loadLocation()
	{
		// Game.CELLS lists the 33 square names at two characters each, so square i is characters
		// 2i and 2i+1; if several saved squares hold a fox, the last one wins.
		for (int i = 0; i < 33; i++) {
			if (DataManager.levelData.getCellType(i) == Cell.FOX) {
				this.location = Game.CELLS.substring(i * 2, i * 2 + 2);
			}
		}
		this.prevLoc = DataManager.levelData.getFoxPrevLocation();
	}
}
