/*
 * Jackson bean holding camera details from a photo's metadata; unknown JSON fields are skipped
 * instead of failing the parse.
 */
package co.ixletro.googlephotos.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
class GooglePhotoMetadata {
    String cameraMake;
    String cameraModel;
    /**
     * Primitive fields stay 0 when the JSON omits them, so a photo without isoEquivalent reads the
     * same as one with ISO 0.
     */
    int isoEquivalent;
    float focalLength;
    float apertureFNumber;

    public String getCameraMake() {
        return cameraMake;
    }

    public void setCameraMake(String cameraMake) {
        this.cameraMake = cameraMake;
    }

    public String getCameraModel() {
        return cameraModel;
    }

    public void setCameraModel(String cameraModel) {
        this.cameraModel = cameraModel;
    }

    public int getIsoEquivalent() {
        return isoEquivalent;
    }

    public void setIsoEquivalent(int isoEquivalent) {
        this.isoEquivalent = isoEquivalent;
    }

    public float getFocalLength() {
        return focalLength;
    }

    public void setFocalLength(float focalLength) {
        this.focalLength = focalLength;
    }

    public float getApertureFNumber() {
        return apertureFNumber;
    }

    public void setApertureFNumber(float apertureFNumber) {
        this.apertureFNumber = apertureFNumber;
    }
}
