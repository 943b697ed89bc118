/*
 * Pairs a list of photos with a suggested album title, and can serialize itself to pretty-printed
 * JSON through Gson.
 */
package co.ixletro.joyapp.suggestions.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

public class SimpleAlbumSuggestion {

    /* A list representing all the photos of the album */
    List<Photo> mPhotos;

    /* The title suggestion for the album */
    String mTitleSuggestion;


    public SimpleAlbumSuggestion(List<Photo> photos, String titleSuggestions) {

        mTitleSuggestion = titleSuggestions;
        mPhotos = photos;
    }

    public String getTitleSuggestion() {
        return mTitleSuggestion;
    }

    @Override
    public boolean equals(Object other) {

        // Equality compares only the dates of the first and last photos; both lists must be
        // non-empty, and an argument of another type throws ClassCastException.
        SimpleAlbumSuggestion otherObj = (SimpleAlbumSuggestion) other;
        return
                mPhotos.get(0).getDateTaken().equals(otherObj.mPhotos.get(0).getDateTaken()) &&
                mPhotos.get(mPhotos.size() - 1).getDateTaken().equals(otherObj.mPhotos.get(otherObj.mPhotos.size() - 1).getDateTaken());
    }

    public String toJson() {
        GsonBuilder builder = new GsonBuilder();
        builder.setPrettyPrinting();
        Gson gson = builder.create();
        // Gson serializes the fields reflectively, so the output holds the whole photo list as
        // well as the title.
        String json = gson.toJson(this);
        return json;
    }

    public List<Photo> getPhotos() {
        return mPhotos;
    }
}
