/*
 * Draws a one-shot ring that expands from a fixed point while fading from white to blue. startAt
 * copies one enemy's position and switches the ring on, and GamePanel drops it once update turns
 * active off.
 */
package main;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

public class Game {

    public int r;
    public int x;
    public int y;
    int enumy;

    public boolean active;

    Color color;
    int colorW;

    public Game() {
        enumy = 0;
        color = new Color(255, 255, 255);
        colorW = 255;
    }

    public void update() {
        if (active) {
            r += 2;
            colorW -= 4;
            if (colorW < 0) {
                colorW = 0;
            } else {
                color = new Color(colorW, colorW, 255);
            }
            // The radius grows 2 per frame, so the ring lasts 51 frames and ends at radius 102,
            // with colorW at 255 - 4*51 = 51.
            if (r > 100) {
                active = false;
            }
        } else {
            r = 0;
        }
    }

    public void upDraw(Graphics2D g) {
        if (active) {
            g.setStroke(new BasicStroke(1));
            g.setColor(color);
            g.drawOval(x - r, y - r, 2 * r, 2 * r);
        }
    }

    void startAt(int i) {
        enumy = i;
        this.x = (int) GamePanel.enumes.get(enumy).x;
        this.y = (int) GamePanel.enumes.get(enumy).y;
        this.active = true;
    }

}
