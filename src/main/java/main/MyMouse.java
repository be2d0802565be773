/*
 * Turns mouse input into static state: pressing or releasing any button toggles Player.isFire, and
 * dragging stores the aim point in Pula.mx and Pula.my.
 */
package main;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

public class MyMouse implements MouseListener, MouseMotionListener {

    @Override
    public void mouseDragged(MouseEvent e) {
        // Only drags update the aim, so moving the mouse without a pressed button leaves it
        // unchanged.
        Pula.mx = e.getX();
        Pula.my = e.getY();
    }

    @Override
    public void mouseMoved(MouseEvent e) {}

    @Override
    public void mouseClicked(MouseEvent e) {
    }

    @Override
    public void mousePressed(MouseEvent e) {
        Player.isFire = true;
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        Player.isFire = false;
    }

    @Override
    public void mouseEntered(MouseEvent e) {
    }

    @Override
    public void mouseExited(MouseEvent e) {
    }

}
