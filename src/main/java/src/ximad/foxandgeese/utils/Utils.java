/*
 * Static helpers that draw random ints and doubles from one shared Random and round doubles to
 * ints.
 */
package src.ximad.foxandgeese.utils;

import java.util.Random;

public class Utils {
  static private Random random = new Random();
  static public int nextInt() {
    return random.nextInt();
  }
  static public double nextDouble() {
    return random.nextDouble();
  }
  /**
   * Adds 0.5 and then the int cast truncates toward zero, so 2.5 gives 3 and 2.4 gives 2.
   */
  static public int round(double d) {
    return (int)(d+0.5);
  }
}
