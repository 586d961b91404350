/*
 * Writes ints and a Parcelable through ParcelHolder and reads them back by field id. It checks
 * that a missing id gives the default and leaves the read position unchanged.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 12: fields written through ParcelBridge read back by id; an absent one gives its default.
 */
@RunWith(RobolectricTestRunner.class)
public class ParcelHolderTest {

    @Test
    public void intsReadBackByIdAndAnAbsentFieldKeepsThePosition() {
        Parcel parcel = Parcel.obtain();
        ParcelHolder writer = new ParcelHolder(parcel);
        // Each call writes the id and then the value, so the parcel holds 1, 7, 3, 9.
        writer.writeInt(7, 1);
        writer.writeInt(9, 3);
        parcel.setDataPosition(0);

        ParcelHolder reader = new ParcelHolder(parcel);
        assertEquals(7, reader.readInt(0, 1));
        int position = parcel.dataPosition();
        // Id 2 is absent: hasField reads 3, rewinds, and readInt gives the default -1.
        assertEquals(-1, reader.readInt(-1, 2));
        assertEquals(position, parcel.dataPosition());
        assertEquals(9, reader.readInt(0, 3));
        // No four bytes remain, so id 4 also gives its default, 5.
        assertEquals(5, reader.readInt(5, 4));
        parcel.recycle();
    }

    @Test
    public void aParcelableReadsBack() {
        Parcel parcel = Parcel.obtain();
        ParcelHolder holder = new ParcelHolder(parcel);
        // The id is written by hand before the Parcelable, which is the layout readParcelable
        // expects.
        holder.writeField(2);
        parcel.writeParcelable(new Intent("com.example.ACTION"), 0);
        parcel.setDataPosition(0);

        Intent read = holder.readParcelable(null, 2);
        assertEquals("com.example.ACTION", read.getAction());
        parcel.recycle();
    }
}
