/*
 * Turns held keys into four static movement flags on Player: a press sets and a release clears the
 * flag mapped to W, S, A, D or the matching arrow key. Typed characters and other key codes change
 * nothing.
 */
package main;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class MyKey implements KeyListener {

    @Override
    public void keyTyped(KeyEvent e) {
    }

    @Override
    public void keyPressed(KeyEvent e) {
        setKey(e.getKeyCode(), true);
    }

    @Override
    public void keyReleased(KeyEvent e) {
        setKey(e.getKeyCode(), false);
    }

    private void setKey(int key, boolean pressed) {
        // Both keys of a pair write one flag, so releasing either clears it even while the other
        // is still held.
        switch (key) {
            case KeyEvent.VK_W:
            case KeyEvent.VK_UP:
                Player.up = pressed;
                break;
            case KeyEvent.VK_S:
            case KeyEvent.VK_DOWN:
                Player.down = pressed;
                break;
            case KeyEvent.VK_A:
            case KeyEvent.VK_LEFT:
                Player.left = pressed;
                break;
            case KeyEvent.VK_D:
            case KeyEvent.VK_RIGHT:
                Player.right = pressed;
                break;
        }
    }

}
