// element of ReleseLocationModel.pois (phone.php?app=forum&act=location)
package com.android.bsch.lhproject.model;

public class PoisModel {
    private String name;
    private String addr;
    private Point point;
    public String getName() { return name; }
    public String getAddr() { return addr; }
    public Point getPoint() { return point; }
    /**
     * Point keeps x and y as doubles that default to 0.0, so a missing coordinate reads as 0.0
     * rather than null. The outer point field itself can still be null.
     */
    public static class Point {
        private double x;
        private double y;
        public double getX() { return x; }
        public double getY() { return y; }
    }
}
