/*
 * Models a bouncing circular enemy: the constructor picks its radius, speed, hit points and colour
 * from its two kind codes, update moves it and reflects it off the panel edges, and Stolk consumes
 * bullets inside its bounds. The game loop calls update, then Stolk, and on a kill calls
 * enumCreate before removing the enemy. enumCreate appends new enemies to the shared list, so the
 * same loop pass reaches them.
 */
package main;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

public class Enumy {

    public double x;
    public double y;
    public double dx;
    public double dy;
    private int r;
    private double speed;
    public double hp;

    /**
     * rang and klass are expected to be 1 or 2; any other value leaves the colour black and
     * position, radius, velocity and hit points at zero.
     */
    public int rang, klass,  radiusCreate;

    public boolean flag;

    public Color color;

    public Enumy(int ra, int kla) {
        rang = ra;
        klass = kla;
        color = Color.black;
        double angle;

        // Each known combination spawns at a random x on the top edge with a random heading, so
        // the velocity's length equals speed; for example, 90 degrees with speed 8 gives dx about
        // 0 and dy 8.
        if (klass == 1) {
            color = Color.green;
            switch (rang) {
                case 1:
                    x = Math.random() * GamePanel.WIDTH;
                    y = 0;
                    r = 7;
                    speed = 8;

                    angle = Math.toRadians(Math.random() * 360);
                    dx = speed * Math.cos(angle);
                    dy = speed * Math.sin(angle);
                    hp = 2;

                    break;
                case 2:
                    x = Math.random() * GamePanel.WIDTH;
                    y = 0;
                    r = 10;
                    speed = 6;

                    angle = Math.toRadians(Math.random() * 360);
                    dx = speed * Math.cos(angle);
                    dy = speed * Math.sin(angle);

                    hp = 4;

                    break;
            }
        }

        if (klass == 2) {
            color = Color.cyan;
            switch (rang) {
                case 1:
                    x = Math.random() * GamePanel.WIDTH;
                    y = 0;
                    r = 20;
                    speed = 3;
                    angle = Math.toRadians(Math.random() * 360);
                    dx = speed * Math.cos(angle);
                    dy = speed * Math.sin(angle);
                    hp = 13;
                    break;
                case 2:
                    x = Math.random() * GamePanel.WIDTH;
                    y = 0;
                    r = 14;
                    speed = 1;
                    angle = Math.toRadians(Math.random() * 360);
                    dx = speed * Math.cos(angle);
                    dy = speed * Math.sin(angle);
                    hp = 20;
                    break;
            }
        }
    }

    /**
     * Only rang 2 enemies split; a rang 1 enemy adds nothing when it dies.
     */
    public void enumCreate(int i) {
        if (rang == 2) {
            if (klass == 1) {
                double angl = Math.toRadians(Math.random() * 360);
                for (int ii = 0; ii < 2; ii++) {
                    // Math.random() * 2 + 1 truncates to 1 or 2, so each child gets a random rang
                    // and klass.
                    GamePanel.enumes.add(new Enumy((int) (Math.random() * 2 + 1), (int) (Math.random() * 2 + 1)));
                }
                // The new children are the last entries of the list, so this loop moves them all
                // to one point 10 pixels from this enemy along the random angle.
                for (int ii = GamePanel.enumes.size() - 2; ii < GamePanel.enumes.size(); ii++) {
                    GamePanel.enumes.get(ii).x = x + 10 * Math.sin(angl);
                    GamePanel.enumes.get(ii).y = y + 10 * Math.cos(angl);
                }
            }

            if (klass == 2) {
                double angl = Math.toRadians(Math.random() * 360);
                for (int ii = 0; ii < 1; ii++) {
                    GamePanel.enumes.add(new Enumy(2, 1));
                }
                for (int ii = GamePanel.enumes.size() - 1; ii < GamePanel.enumes.size(); ii++) {
                    GamePanel.enumes.get(ii).x = x + 10 * Math.sin(angl);
                    GamePanel.enumes.get(ii).y = y + 10 * Math.cos(angl);
                }
            }

        }
    }

    public void update() {

        y += dy;
        x += dx;
        // Each reflection fires only while the enemy is outside and still heading outwards, so an
        // enemy past an edge is not flipped back and forth on consecutive frames.
        if (x < 0 && dx < 0) {
            dx = -dx;
        }
        if (y < 0 && dy < 0) {
            dy = -dy;
        }
        if (y > GamePanel.HEIGHT && dy > 0) {
            dy = -dy;
        }
        if (x > GamePanel.WIDTH && dx > 0) {
            dx = -dx;
        }
    }

    public void upDraw(Graphics2D g) {
        g.setColor(color);
        g.fillOval((int) x - r, (int) y - r, 2 * r, 2 * r);
        g.setColor(color.darker());
        g.setStroke(new BasicStroke(3));
        g.drawOval((int) x - r, (int) y - r, 2 * r, 2 * r);
    }

    // Removes bullets inside the enemy; returns true once its hit points run out.
    public boolean Stolk() {

        for (int i = 0; i < GamePanel.pula.size(); i++) {
            // The test uses strict comparisons on a square of side 2r around the centre rather
            // than the circle, so a bullet exactly on the edge does not count.
            if (x + r > GamePanel.pula.get(i).x && x - r < GamePanel.pula.get(i).x) {
                if (y + r > GamePanel.pula.get(i).y && y - r < GamePanel.pula.get(i).y) {
                    GamePanel.pula.remove(i);
                    // Stepping back after the removal makes the bullet that shifted into slot i
                    // get checked too.
                    i--;
                    hp--;
                    if (hp <= 0) {
                        return true;
                    }

                }
            }
        }
        return false;
    }
}
