/*
 * Read-only bean of an autocomplete answer: a list of predictions, each with the text it describes
 * and a place id. The list is null when the answer has no predictions key.
 */
package unnamed;

import java.util.List;

/**
 * Autocomplete's answer: the places whose description matches the input.
 */
public class PlaceResponse {
    private List<Prediction> predictions;

    public List<Prediction> getPredictions() {
        return predictions;
    }

    public static class Prediction {
        private String description;
        private String placeId;

        public String getDescription() {
            return description;
        }

        public String getPlaceId() {
            return placeId;
        }
    }
}
