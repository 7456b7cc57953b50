package com.example.fristgame1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game under Robolectric and plays the steps of -Dsteps: "touch X Y", "drag X1 Y1 X2 Y2"
 * (view pixels, y down) and "wait S" (seconds), separated by ";". After each step it prints the
 * running scene's layers and the labels that show.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void run() {
        Game game = new Game();
        game.waitSeconds(0.1);
        System.out.println("start: " + Game.describe());
        for (String step : System.getProperty("steps", "").split(";")) {
            String[] w = step.trim().split("\\s+");
            if (w[0].isEmpty()) {
                continue;
            }
            float[] n = new float[w.length - 1];
            for (int i = 1; i < w.length; i++) {
                n[i - 1] = Float.parseFloat(w[i]);
            }
            switch (w[0]) {
                case "touch":
                    game.touch(n[0], n[1]);
                    break;
                case "drag":
                    game.drag(n[0], n[1], n[2], n[3]);
                    break;
                case "wait":
                    game.waitSeconds(n[0]);
                    break;
                default:
                    throw new IllegalArgumentException("unknown step: " + step);
            }
            System.out.println(step.trim() + ": " + Game.describe());
        }
    }
}
