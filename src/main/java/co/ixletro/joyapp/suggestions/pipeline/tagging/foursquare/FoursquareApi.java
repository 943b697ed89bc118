/*
 * Builds one Retrofit client for the Foursquare API with Jackson converting response bodies. It
 * exposes the generated FoursquareService through getApi for issuing requests.
 */
package co.ixletro.joyapp.suggestions.pipeline.tagging.foursquare;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class FoursquareApi {

    FoursquareService mFoursquareService;


    public FoursquareApi() {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.foursquare.com/v2/")
                .addConverterFactory(JacksonConverterFactory.create())
                .build();
        mFoursquareService = retrofit.create(FoursquareService.class);
    }

    public FoursquareService getApi() {
        return mFoursquareService;
    }

}
