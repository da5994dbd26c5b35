/*
 * Starts the local server on port 8765 and checks that PlaceApi, built by QUpRestAdapter, parses
 * its autocomplete, place details and geocode answers. The expected values are those the server
 * reads from stubs/data.json, where autocomplete keeps the file's order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.mivitra.taxidriver.library.network.QUpRestAdapter;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PlaceApiTest {

    @Test
    public void placeLookUpsReachTheServer() throws Exception {
        StubServer server = StubServer.start(8765);
        try {
            PlaceApi api = QUpRestAdapter.createApi(RuntimeEnvironment.getApplication(), PlaceApi.class);
            List<PlaceResponse.Prediction> found = api.autocomplete("tappcar", "t", "airport", "driver", "google").blockingFirst().getPredictions();
            assertEquals(2, found.size());
            assertEquals("p2", found.get(0).getPlaceId());
            assertEquals("Calgary International Airport, Calgary, AB", found.get(1).getDescription());

            PlaceDetailResponse detail = api.detailGG("p2", "en", "k").blockingFirst();
            assertEquals("Edmonton International Airport, Edmonton, AB", detail.getAddress());
            assertEquals(53.3097, detail.getLat(), 0);
            assertEquals(-114.0076, api.geocodeDetailGG("p3", "en", "k").blockingFirst().getLng(), 0);
        } finally {
            server.stop();
        }
    }
}
