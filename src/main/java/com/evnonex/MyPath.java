/*
 * A Path that also records, as integer Points, the coordinates passed to moveTo and lineTo, and
 * separately keeps first and last points that callers set.
 */
package com.evnonex;

import android.graphics.Path;
import android.graphics.Point;

import java.util.ArrayList;

public class MyPath extends Path {



    private ArrayList<Point> points = new ArrayList<Point>();
    private int first_x,first_y,last_x,last_y;
    public MyPath() {
        super();
        points = new ArrayList<Point>();

    }

    public ArrayList<Point> getPoints() {
        return points;
    }

    public void moveTo(float x, float y) {
        super.moveTo(x, y);
        // Coordinates are truncated by the int cast, so (10.7, 3.9) is stored as (10, 3). Other
        // drawing calls such as quadTo add no points.
        points.add(new Point((int)x, (int)y));
    }
    public void lineTo(float x, float y) {
        super.lineTo(x, y);
        points.add(new Point((int)x, (int)y));
    }

    /**
     * These values are independent of the recorded list and stay zero until set.
     */
    public void firstPoint(int x, int y){
        this.first_x=x;
        this.first_y=y;
    }
    public void LastPoint(int x, int y){
        this.last_x=x;
        this.last_y=y;
    }

    @Override
    public void close() {
        super.close();


    }

    public int getFirst_x() {
        return first_x;
    }

    public int getFirst_y() {
        return first_y;
    }

    public int getLast_x() {
        return last_x;
    }

    public int getLast_y() {
        return last_y;
    }
}
