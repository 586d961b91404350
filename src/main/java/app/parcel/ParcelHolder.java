package app.parcel;

import android.os.Parcel;

/**
 * The ParcelBridge over an android.os.Parcel: each field's id is written before its value.
 */
public class ParcelHolder extends ParcelBridge {

    public final Parcel parcel;

    public ParcelHolder(Parcel parcel) {
        this.parcel = parcel;
    }

    @Override
    public ParcelBridge createSubParcel() {
        // The sub-parcel shares this Parcel, so nested values are written inline in the same
        // stream.
        return new ParcelHolder(parcel);
    }

    @Override
    public void flushParcel() {
    }

    @Override
    public String getTag() {
        return "ParcelHolder";
    }

    @Override
    public void writeField(int fieldId) {
        parcel.writeInt(fieldId);
    }

    /**
     * Reads the id at the read position; when it is another field's, the position goes back.
     */
    @Override
    public boolean hasField(int fieldId) {
        int position = parcel.dataPosition();
        // An id takes four bytes; with fewer left, no read is tried and the field counts as
        // absent.
        if (parcel.dataAvail() >= 4 && parcel.readInt() == fieldId) {
            return true;
        }
        parcel.setDataPosition(position);
        return false;
    }
}
