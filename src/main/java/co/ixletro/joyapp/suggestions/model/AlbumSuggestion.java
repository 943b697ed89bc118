/*
 * Bundles a segment with its tag info and a suggested title. Two suggestions count as equal when
 * their segments share a start timestamp and, ignoring case, a country code.
 */
package co.ixletro.joyapp.suggestions.model;

import co.ixletro.joyapp.suggestions.pipeline.tagging.SegmentTagInfo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class AlbumSuggestion {
    SegmentTagInfo mTagInfo;
    Segment mSegment;
    String mTitleSuggestion;

    public AlbumSuggestion(SegmentTagInfo tagInfo, Segment segment, String titleSuggestion) {
        this.mTagInfo = tagInfo;
        this.mSegment = segment;
        this.mTitleSuggestion = titleSuggestion;
    }

    public SegmentTagInfo getTagInfo() {
        return mTagInfo;
    }

    public Segment getSegment() {
        return mSegment;
    }

    public String getTitleSuggestion() {
        return mTitleSuggestion;
    }

    @Override
    public boolean equals(Object obj) {
        // The cast assumes the other object is an AlbumSuggestion. Title and tag info do not take
        // part in the comparison.
        AlbumSuggestion object2 = (AlbumSuggestion) obj;

        return mSegment.mStartTimestamp == object2.mSegment.mStartTimestamp
                && mSegment.getCountryCode().equalsIgnoreCase(object2.mSegment.getCountryCode());
    }

    /**
     * Builds a new pretty-printing Gson on every call and serializes all three fields, including
     * the nested tag info and segment.
     */
    public String toJson() {
        GsonBuilder builder = new GsonBuilder();
        builder.setPrettyPrinting();

        Gson gson = builder.create();

        return gson.toJson(this);
    }
}
