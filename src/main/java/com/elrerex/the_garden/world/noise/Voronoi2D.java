package com.elrerex.the_garden.world.noise;

public class Voronoi2D {

    // Distance to the nearest cell edge (second-nearest minus nearest feature point), in cells: 0 on an edge.
    public static double get(double x, double z, double scale, long seed) {
        double px = x / scale;
        double pz = z / scale;
        int cellX = (int) Math.floor(px);
        int cellZ = (int) Math.floor(pz);

        double nearest = Double.MAX_VALUE;
        double second = Double.MAX_VALUE;

        for (int gx = cellX - 1; gx <= cellX + 1; gx++) {
            for (int gz = cellZ - 1; gz <= cellZ + 1; gz++) {
                long h = hash(gx, gz, seed);
                double fx = gx + (h & 0xFFFF) / 65536.0;
                double fz = gz + ((h >>> 16) & 0xFFFF) / 65536.0;
                double d = Math.hypot(px - fx, pz - fz);
                if (d < nearest) {
                    second = nearest;
                    nearest = d;
                } else if (d < second) {
                    second = d;
                }
            }
        }
        return second - nearest;
    }

    private static long hash(int x, int z, long seed) {
        long h = seed ^ (x * 0x9E3779B97F4A7C15L) ^ (z * 0xC2B2AE3D27D4EB4FL);
        h ^= h >>> 33;
        h *= 0xFF51AFD7ED558CCDL;
        h ^= h >>> 33;
        return h;
    }
}
