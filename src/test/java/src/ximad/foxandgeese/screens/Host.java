package src.ximad.foxandgeese.screens;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;

import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.InputMethodImpl;

import src.ximad.foxandgeese.components.AppSettings;
import src.ximad.foxandgeese.components.Application;
import src.ximad.foxandgeese.components.DataManager;
import src.ximad.foxandgeese.components.GameThread;
import src.ximad.foxandgeese.game.Cell;
import src.ximad.foxandgeese.game.Game;
import src.ximad.foxandgeese.statics.Consts;

/**
 * Runs the MIDlet in headless MicroEmulator inside the test JVM, with the MIDlet's classes on the
 * system class loader, and drives it through the device's pointer input as a touch screen does.
 */
public final class Host {
    private static boolean started;

    public static synchronized void start() {
        if (started) return;
        Headless.main(new String[] {"--resizableDevice", "640", "360", "--rms", "memory",
                "--appclassloader", "system", Application.class.getName()});
        waitFor(() -> Application.screen instanceof HomeScreen);
        started = true;
    }

    /** A clean start for each test: no live or kept game, default settings, empty tables, home. */
    public static void reset() {
        start();
        if (MIDletBridge.getCurrentMIDlet() != Application.instance) relaunch();
        onEventThread(() -> {
            if (GameScreen.instance != null) {
                GameScreen.instance.stopThreads();
                GameScreen.instance = null;
            }
            new AppSettings().removeElement(Consts.APP_VERSION);
            new DataManager();
            Application.setScreen(HomeScreen.getInstance());
        });
    }

    /**
     * Starts the MIDlet again after Quit, as the launcher does. In this shared class loader the
     * statics outlive the MIDlet, so the live game screen is dropped as a new process would.
     */
    public static void relaunch() {
        Application old = Application.instance;
        GameScreen.instance = null;
        ((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
        waitFor(() -> Application.instance != old && Application.screen instanceof HomeScreen);
    }

    public static void tap(int x, int y) {
        touch(x, y);
        settle();
    }

    /** Presses and releases without waiting, for a tap that may end the MIDlet. */
    public static void touch(int x, int y) {
        InputMethodImpl input = (InputMethodImpl) DeviceFactory.getDevice().getInputMethod();
        input.pointerPressed(x, y);
        input.pointerReleased(x, y);
    }

    /** Presses at (x, fromY), drags in 10 px steps to (x, toY) and releases there. */
    public static void drag(int x, int fromY, int toY) {
        InputMethodImpl input = (InputMethodImpl) DeviceFactory.getDevice().getInputMethod();
        input.pointerPressed(x, fromY);
        int step = toY > fromY ? 10 : -10;
        for (int y = fromY + step; step > 0 ? y <= toY : y >= toY; y += step) {
            input.pointerDragged(x, y);
            settle();
        }
        input.pointerReleased(x, toY);
        settle();
    }

    /** Taps the middle of a board cell such as "D4". */
    public static void tapCell(String key) {
        Cell cell = new Cell(0, key, -1);
        tap(cell.posX + Consts.BALL_SIZE / 2, cell.posY + Consts.BALL_SIZE / 2);
    }

    /** Returns once every event queued so far has been handled on the event thread. */
    public static void settle() {
        onEventThread(() -> { });
    }

    public static void onEventThread(Runnable r) {
        CountDownLatch done = new CountDownLatch(1);
        Display.getDisplay(Application.instance).callSerially(() -> {
            try {
                r.run();
            } finally {
                done.countDown();
            }
        });
        waitFor(() -> done.getCount() == 0);
    }

    /** Returns once the game thread has run every move queued so far, or has ended. */
    public static void waitMoves() {
        GameThread thread = GameScreen.instance.gameThread;
        CountDownLatch done = new CountDownLatch(1);
        thread.invokeLater(done::countDown);
        waitFor(() -> done.getCount() == 0 || !thread.isAlive());
    }

    public static Game game() {
        return GameScreen.instance.game;
    }

    /**
     * Keeps a game as the record of a game in progress, then shows home so that Continue loads it.
     * The board lists the 33 cells in Game.CELLS order: '.' empty, 'F' fox, 'G' goose.
     */
    public static void keep(String board, boolean playerIsFox, boolean geeseToMove, int hard, int geeseSteps) {
        int[] types = new int[33];
        for (int i = 0; i < 33; i++) {
            types[i] = ".FG".indexOf(board.charAt(i));
        }
        onEventThread(() -> {
            DataManager.levelData.setCellType(types);
            DataManager.levelData.setIS_FOX(playerIsFox);
            DataManager.levelData.setHUMAN_VS_HUMAN_MODE(false);
            DataManager.levelData.setGameMode(hard);
            DataManager.levelData.setEaten(17 - board.replaceAll("[^G]", "").length());
            DataManager.levelData.setTimerTime(-1);
            DataManager.levelData.setGeeseSteps(geeseSteps);
            DataManager.levelData.setIS_TURNING(geeseToMove);
            DataManager.levelData.setEnabled(true);
            Application.setScreen(HomeScreen.getInstance());
        });
    }

    /** A board in the form keep takes, from the fox's cell and the geese's cells. */
    public static String layout(String fox, String geese) {
        char[] b = new char[33];
        for (int i = 0; i < 33; i++) {
            String key = Game.CELLS.substring(i * 2, i * 2 + 2);
            b[i] = key.equals(fox) ? 'F' : geese.indexOf(key) >= 0 ? 'G' : '.';
        }
        return new String(b);
    }

    /** The board in the form keep takes. */
    public static String board() {
        StringBuffer b = new StringBuffer();
        for (int i = 0; i < 33; i++) {
            b.append(".FG".charAt(game().cells[i].type));
        }
        return b.toString();
    }

    /** Reads a field the program keeps private; a Class reads a static field. */
    public static Object get(Object target, String name) {
        Class c = target instanceof Class ? (Class) target : target.getClass();
        for (; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(target instanceof Class ? null : target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.yield();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
