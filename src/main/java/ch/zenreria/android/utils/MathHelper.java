/*
 * Draws integers from one shared generator seeded with the start-up time.
 */
package ch.zenreria.android.utils;

import java.util.Random;

public class MathHelper {
    private static Random r = new Random(System.currentTimeMillis());

    public static int getRandomNumber(int min, int max) {
        assert min < max;
        int nr = 0;
        if (min != 0 || max != 0) {
            // Both bounds are included: for 1 and 6, nextInt(6) gives 0..5, which is shifted to
            // 1..6.
            nr = r.nextInt((max - min) + 1) + min;
            assert nr >= min && nr <= max;
        }
        return nr;
    }
}
