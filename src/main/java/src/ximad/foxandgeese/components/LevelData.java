package src.ximad.foxandgeese.components;

import src.ximad.foxandgeese.statics.Consts;

/**
 * Consists of simple game information save
 *
 *
 */
public class LevelData {

	/**
	 * Is information about the game played now is saved
	 */
	private boolean enabled = false;
	/**
	 * Difficulty level the game was started on
	 */
	private int gameMode;

	/**
	 * How much gooses feed to the Fox
	 */
	private int eaten;
	/**
	 * Timer total time
	 */
	private int timerTime;
	/**
	 * How many steps the geese have left
	 */
	private int geeseSteps;
	/**
	 * Whether the player plays the fox
	 */
	private boolean isFox;
	/**
	 * Two players game
	 */
	private boolean humanVsHuman;
	/**
	 * Player made step
	 */
	private boolean stepMade;
	/**
	 * Needs to be next step checked
	 */
	private boolean needToBeChecked;
	/**
	 * Turning state
	 */
	private boolean isTurning;
	/**
	 * Current state of field
	 */
	private int cellTypes[] = new int[33];
	/**
	 * Fox's step history
	 */
	private String foxPrevLocation;

	/**
	 * Cell type
	 * 
	 * @param n
	 *            cell's number
	 * @return type of the cell
	 */
	public int getCellType(int n) {
		// Valid cells are 0..32.
		return cellTypes[n];
	}

	/**
	 * Sets Cell type
	 * 
	 * @param cT
	 *            cell type
	 */
	public void setCellType(int[] cT) {
		// Values are copied, and cT is not kept; it needs at least 33 entries.
		for (int i = 0; i < 33; i++) {
			cellTypes[i] = cT[i];
		}
	}

	/**
	 * Sets how many gooses was eaten
	 * 
	 * @param eaten
	 *            gooses eaten
	 */
	public void setEaten(int eaten) {
		this.eaten = eaten;
	}

	/**
	 * Returns how many gooses was eaten
	 * 
	 * @return gooses eaten
	 */
	public int getEaten() {
		return eaten;
	}

	/**
	 * Sets game timer time
	 * 
	 * @param timerTime
	 *            timer time in seconds
	 */
	public void setTimerTime(int timerTime) {
		this.timerTime = timerTime;
	}

	/**
	 * Gets game timer time
	 * 
	 * @return timer time in seconds
	 */
	public int getTimerTime() {
		return timerTime;
	}

	/**
	 * Sets the game's difficulty level
	 * 
	 * @param gameMode
	 *            difficulty level
	 */
	public void setGameMode(int gameMode) {
		this.gameMode = gameMode;
	}

	/**
	 * Gets the game's difficulty level
	 * 
	 * @return difficulty level
	 */
	public int getGameMode() {
		return gameMode;
	}

	/**
	 * Copies all values from another data object
	 * 
	 * @param cD
	 *            the data object to copy from
	 */
	public void copy(LevelData cD) {

		// enabled is not copied, so the target keeps its own saved-game flag.
		eaten = cD.eaten;
		gameMode = cD.gameMode;
		timerTime = cD.timerTime;
		isFox = cD.isFox;
		stepMade = cD.stepMade;
		needToBeChecked = cD.needToBeChecked;
		humanVsHuman = cD.humanVsHuman;
		setCellType(cD.cellTypes);
		geeseSteps = cD.geeseSteps;
		foxPrevLocation = cD.foxPrevLocation;
		isTurning = cD.isTurning;

	}

	/**
	 * Sets whether the player plays the fox
	 * 
	 * @param isFox
	 *            true when the player plays the fox, false for the geese
	 */
	public void setIS_FOX(boolean isFox) {
		this.isFox = isFox;
	}

	/**
	 * Gets whether the player plays the fox
	 * 
	 * @return true when the player plays the fox, false for the geese
	 */
	public boolean isIS_FOX() {
		return isFox;
	}

	/**
	 * Sets made step by player
	 * 
	 * @param stepMade
	 *            step made or not
	 */
	public void setStepMade(boolean stepMade) {
		this.stepMade = stepMade;
	}

	/**
	 * Whether player made step
	 * 
	 * @return true when player made step
	 */
	public boolean isStepMade() {
		return stepMade;
	}

	public void setNeedToBeChecked(boolean needToBeChecked) {
		this.needToBeChecked = needToBeChecked;
	}

	public boolean isNeedToBeChecked() {
		return needToBeChecked;
	}

	/**
	 * Sets Fox's step history
	 * 
	 * @param foxPrevLoc
	 *            cell's name
	 */
	public void setFoxPrevLocation(String foxPrevLoc) {
		foxPrevLocation = foxPrevLoc;
	}

	/**
	 * Gets Fox's step history
	 * 
	 * @return cell's name
	 */
	public String getFoxPrevLocation() {
		return foxPrevLocation;
	}

	/**
	 * Sets multiplayer game
	 * 
	 * @param o
	 *            multiplayer game
	 */
	public void setHUMAN_VS_HUMAN_MODE(boolean o) {
		humanVsHuman = o;
	}

	/**
	 * Is game two players game
	 * 
	 * @return two players game state
	 */
	public boolean isHUMAN_VS_HUMAN_MODE() {
		return humanVsHuman;
	}

	/**
	 * Sets how many steps the geese have left
	 * 
	 * @param geeseSteps
	 *            geese steps left
	 */
	public void setGeeseSteps(int geeseSteps) {
		this.geeseSteps = geeseSteps;
	}

	/**
	 * How many steps the geese have left
	 * 
	 * @return geese steps left
	 */
	public int getGeeseSteps() {
		return geeseSteps;
	}

	/**
	 * Modifies is turning condition
	 * 
	 * @param o
	 *            is turning state
	 */
	public void setIS_TURNING(boolean o) {
		isTurning = o;
	}

	/**
	 * Is turning condition
	 * 
	 * @return is turning state
	 */
	public boolean isIS_TURNING() {
		return isTurning;
	}

	/**
	 * Saves game information
	 * 
	 * @param settings
	 *            to save data
	 */
	public void save(AppSettings settings) {
		// Order must match load exactly: enabled, mode, eaten, timer, geese steps, four flags, 33
		// cells, then the fox location string.
		settings.writeBoolean(enabled);
		settings.writeInt(gameMode);

		settings.writeInt(eaten);
		settings.writeInt(timerTime);

		settings.writeInt(geeseSteps);

		settings.writeBoolean(isFox);
		settings.writeBoolean(humanVsHuman);

		settings.writeBoolean(stepMade);
		settings.writeBoolean(this.needToBeChecked);
		settings.writeBoolean(isTurning);
		for (int i = 0; i < 33; i++) {
			settings.writeInt(cellTypes[i]);
		}
		settings.writeUTF(foxPrevLocation);
	}

	/**
	 * Loads game information
	 * 
	 * @param settings
	 *            load data from
	 */
	public void load(AppSettings settings) {

		// Defaults apply when nothing is stored: no saved game, mode 8, 25 geese steps, fox to
		// move, and fox location "D4".
		enabled = settings.readBoolean(false);
		gameMode = settings.readInt(Consts.GAME_MEDIUM);

		eaten = settings.readInt(0);
		timerTime = settings.readInt(0);

		geeseSteps = settings.readInt(25);

		isFox = settings.readBoolean(true);
		humanVsHuman = settings.readBoolean(false);

		stepMade = settings.readBoolean(false);
		needToBeChecked = settings.readBoolean(false);

		isTurning = settings.readBoolean(false);
		for (int i = 0; i < 33; i++) {
			cellTypes[i] = settings.readInt(0);
		}
		foxPrevLocation = settings.readUTF("D4");
	}

	/**
	 * Is game information saved
	 * 
	 * @return saved or not
	 */
	public boolean isGameEnabled() {
		return enabled;
	}

	/**
	 * Sets information about game present state
	 * 
	 * @param o
	 *            saved or not
	 */
	public void setEnabled(boolean o) {
		// DataManager.removeLevelData discards a saved game by clearing only this flag; the other
		// values remain.
		enabled = o;
	}

}
