/*
 * Retrofit interface for three Foursquare GET endpoints, each returning a Call that decodes into
 * FoursquareJSON. Most of each query string is fixed in the annotation: version, radius 1000, a
 * shared category filter and the client parameters. Callers supply only coordinates and an
 * accuracy, or, for getPoisInBBox, two corner strings. searchPlaces marks ll as already encoded,
 * so Retrofit sends it unchanged, while getPois lets Retrofit encode it.
 */
package co.ixletro.joyapp.suggestions.pipeline.tagging.foursquare;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Api for the Foursquare API
 */
public interface FoursquareService {

    String AIRPORT = "4bf58dd8d48988d1ed931735";
    String ART = "4d4b7104d754a06370d81259";
    String CHURCH = "4bf58dd8d48988d131941735";
    String CITIES = "530e33ccbcbc57f1066bbfe4";
    String EVENT_SPACE = "4bf58dd8d48988d171941735";
    String MONUMENT = "4bf58dd8d48988d12d941735";
    String OUTDOOR = "4d4b7105d754a06377d81259";
    String PIER = "4e74f6cabd41c4836eac4c31";
    String PORT = "56aa371be4b08b9a8d57353e";
    String SCHOOL = "4bf58dd8d48988d13b941735";
    String UNIVERSITIES = "4d4b7105d754a06372d81259";
    // All categories together
    String SEARCH_CATEGORIES = ART + "," + UNIVERSITIES + "," + OUTDOOR + "," + EVENT_SPACE + "," + MONUMENT +
            "," + SCHOOL + "," + CHURCH + "," + AIRPORT + "," + PIER + "," + CITIES + "," + PORT;

    // Search for places around a specific location
    @GET("search/recommendations?v=20181201&radius=1000&categoryId=" + SEARCH_CATEGORIES + "&client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET")
    Call<FoursquareJSON> searchPlaces(@Query(value = "ll", encoded = true) String ll, @Query("llAcc") double radius);

    // Get POIs around a specific location
    @GET("venues/search?v=20181201&limit=5&radius=1000&categoryId=" + SEARCH_CATEGORIES + "&client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET")
    Call<FoursquareJSON> getPois(@Query("ll") String ll, @Query("llAcc") double radius);

    // Search for places within a bounding box
    @GET("venues/search?v=20181201&limit=5&radius=1000&categoryId=" + SEARCH_CATEGORIES + "&client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET")
    Call<FoursquareJSON> getPoisInBBox(@Query("sw") String sw, @Query("nr") String nr);
}
