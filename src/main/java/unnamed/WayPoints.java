package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The tracked points of a booking, in the order they were added; each is {lat, lng}.
 */
public class WayPoints {
    private final List<double[]> points = new ArrayList<>();

    public void add(double lat, double lng) {
        points.add(new double[]{lat, lng});
    }

    public List<double[]> getPoints() {
        return points;
    }
}
