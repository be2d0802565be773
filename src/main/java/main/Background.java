/*
 * Fills the whole 400 by 400 panel with a fixed blue on every draw call, erasing whatever the
 * previous frame left.
 */
package main;

import java.awt.Color;
import java.awt.Graphics2D;

public class Background {

    private Color backgroundColor;

    public Background() {
        backgroundColor = Color.BLUE;

    }

    public void update() {

    }

    public void upDraw(Graphics2D g) {
        g.setColor(backgroundColor);
        g.fillRect(0, 0, GamePanel.WIDTH, GamePanel.HEIGHT);
    }

}
