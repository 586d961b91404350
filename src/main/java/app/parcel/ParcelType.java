package app.parcel;

/**
 * A type written through ParcelBridge; its Parcelizer is found by getParcelizerClass.
 */
public interface ParcelType {
}
