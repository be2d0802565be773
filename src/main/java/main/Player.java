/*
 * Moves the player's circle each frame from four static direction flags and, while isFire is set,
 * adds one bullet to the shared list per call. The position x, y is an offset: the circle is drawn
 * from x + r, so its centre sits at x + 2r, and bullets start at the raw x, y.
 */
package main;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.util.Timer;
import java.util.TimerTask;

public class Player {

    private double x;
    private double y;
    private int speed = 5;
    public static boolean up;
    public static boolean down;
    public static boolean left;
    public static boolean right;
    public static boolean isFire;

    private int r = 5;

    Color color;

    public Player() {
        x = GamePanel.WIDTH / 2 - r;
        y = GamePanel.HEIGHT / 2 - r;

        color = Color.RED;

    }

    public void update() {
        double dx = 0;
        double dy = 0;
        // When opposite directions are both set, the later check wins, so down beats up and right
        // beats left.
        if (up) {
            if (getY() + getR() > 0) {
                dy = -speed;
            }
        }
        if (down) {
            // With r = 5 and HEIGHT 400, downward moves stop once y reaches 385, and the upward
            // check stops once y falls to -5.
            if (getY() + getR() * 2 < GamePanel.HEIGHT - getR()) {
                dy = speed;
            }
        }
        if (left) {
            if (getX() + getR() > 0) {
                dx = -speed;
            }
        }
        if (right) {
            if (getX() + getR() * 2 < GamePanel.WIDTH - getR()) {
                dx = speed;
            }
        }

        // Keep diagonal movement at the same speed as straight movement.
        if ((up && left) || (up && right) || (down && left) || (down && right)) {
            // Scaling both parts by cos 45 turns 5 and 5 into about 3.54 each, a combined length
            // of 5.
            double angle = Math.toRadians(45);
            dx *= Math.cos(angle);
            dy *= Math.sin(angle);
        }

        Move(dx, dy);

        if (isFire) {
            GamePanel.pula.add(new Pula());
        }

    }

    public void upDraw(Graphics2D g) {
        g.setColor(color);
        g.fillOval((int) getX() + getR(), (int) getY() + getR(), getR() * 2, getR() * 2);
        g.setStroke(new BasicStroke(3));
        g.setColor(color.darker());
        g.drawOval((int) getX() + getR(), (int) getY() + getR(), getR() * 2, getR() * 2);
    }

    public void Move(double x, double y) {
        setX(getX() + x);
        setY(getY() + y);
    }

    public class MyTimer extends TimerTask {

        Timer timer = new Timer();

        public MyTimer() {
            // The task runs once, after Pula.speedStart milliseconds, on its own Timer thread.
            timer.schedule(this, Pula.speedStart);

        }

        @Override
        public void run() {
            if (isFire) {
                GamePanel.pula.add(new Pula());
            }
        }
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public void setX(double x) {
        this.x = x;
    }

    public void setY(double y) {
        this.y = y;
    }

    public int getR() {
        return r;
    }

    public void setR(int r) {
        this.r = r;
    }

}
