/*
 * Reads and writes values keyed by a numeric field id. Each write records the id through
 * writeField and then writes the value. Each read first asks hasField and returns the caller's
 * default when the id is absent, so reads must follow the same order as the writes. The values
 * themselves go to the parcel of ParcelHolder, so every instance must be a ParcelHolder subclass
 * or the casts throw ClassCastException.
 */
package app.parcel;

import android.os.Parcelable;

public abstract class ParcelBridge {

    // Reads and writes go through the parcel of the ParcelHolder subclass.
    public void writeInt(int value, int fieldId) {
        writeField(fieldId);
        ((ParcelHolder) this).parcel.writeInt(value);
    }

    public int readInt(int defaultValue, int fieldId) {
        if (!hasField(fieldId)) {
            return defaultValue;
        }
        return ((ParcelHolder) this).parcel.readInt();
    }

    /**
     * The parcelable is loaded with ParcelHolder's class loader, so its class must be visible to
     * that loader.
     */
    public <T extends Parcelable> T readParcelable(T defaultValue, int fieldId) {
        if (!hasField(fieldId)) {
            return defaultValue;
        }
        return ((ParcelHolder) this).parcel.readParcelable(ParcelHolder.class.getClassLoader());
    }

    public void onEndOfRead() {
    }

    public abstract ParcelBridge createSubParcel();

    public abstract void flushParcel();

    public abstract String getTag();

    public abstract void writeField(int fieldId);

    public abstract boolean hasField(int fieldId);
    /**
     * Builds the name "<package>.<SimpleName>Parcelizer" in the same package as cls, e.g.
     * app.x.Foo gives app.x.FooParcelizer. It is loaded with cls's own class loader but not
     * initialized, because of the false argument.
     */
    public static Class getParcelizerClass(Class<? extends ParcelType> cls) throws ClassNotFoundException {
        Object[] objArr = new Object[2];
        objArr[0] = cls.getPackage().getName();
        objArr[1] = cls.getSimpleName();
        return Class.forName(String.format("%s.%sParcelizer", objArr), false, cls.getClassLoader());
    }
}
