/*
 * Static helpers with no shared state. Several buildString overloads join their arguments in a
 * StringBuilder created with the given initial capacity. Two integer formulas scale values. Other
 * helpers append debug text about a RecyclerView or an XML parser position, put a map entry after
 * two d.a calls, or read a binder from a Parcel.
 */
package app.util;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.recyclerview.widget.RecyclerView;

import b.j.a.e;

import c.d.b.a.d.q.d;
import c.d.b.a.g.a.mh1;

import java.util.LinkedHashMap;

import org.xmlpull.v1.XmlPullParser;

public class MiscUtils {


    // Small shared helpers for string building and simple arithmetic.

    public static void putValidated(String key, String message1, mh1 value, String message2, LinkedHashMap map, String key_3, mh1 value2) {
        // Only the key_3/value2 pair is stored in the map, while key, value and the two messages
        // go only to the d.a calls.
        d.a(key, message1);
        d.a(value, message2);
        map.put(key_3, value2);
    }


    public static String concat(String serialDate, String time) {
        return serialDate + time;
    }

    /**
     * Capacity only sizes the builder's initial buffer, and ints are appended as decimal text,
     * e.g. ("x", 1, "y", 2) gives "x1y2".
     */
    public static String buildString(int capacity, String str1, int str2, String str3, int str4) {
        return new StringBuilder(capacity).append(str1).append(str2).append(str3).append(str4).toString();
    }

    public static String buildString(int capacity, String str1, int str2) {
        return new StringBuilder(capacity).append(str1).append(str2).toString();
    }

    /**
     * Millis is converted to text through string concatenation, which uses its toString().
     */
    public static String concatWith(String serialDate, e millis, String time) {
        return serialDate + millis + time;
    }

    /**
     * Message and e are passed only to d.c. The new exception carries neither, and it is returned
     * rather than thrown, leaving the throw to the caller.
     */
    public static RemoteException createRemoteException(String message, Throwable e) {
        d.c(message, e);
        return new RemoteException();
    }

    /**
     * Maps touchX from a range starting at fromRangeMin and fromRangeSize wide onto 0..toRangeMax
     * in int arithmetic, e.g. (150, 100, 10, 200) gives 50 × 10 / 200 = 2. Multiplying first keeps
     * precision until the division. A fromRangeSize of 0 throws ArithmeticException, and large
     * products can overflow.
     */
    public static int scaleRange(int touchX, int fromRangeMin, int toRangeMax, int fromRangeSize) {
        return (touchX - fromRangeMin) * toRangeMax / fromRangeSize;
    }

    /**
     * A null argument counts as the four characters of "null" because String.valueOf is used.
     */
    public static int lengthOffset(String array, int newLength) {
        return String.valueOf(array).length() + newLength;
    }

    /**
     * The builder is modified in place as well as returned as a string.
     */
    public static String appendViewInfo(RecyclerView viewDump, StringBuilder builder) {
        builder.append(" " + viewDump + ", adapter:" + viewDump.getAdapter() + ", layout:" + viewDump.getLayoutManager()
                + ", context:" + viewDump.getContext());
        return builder.toString();
    }

    public static String buildString(int capacity, String str1, String str2) {
        return new StringBuilder(capacity).append(str1).append(str2).toString();
    }

    /**
     * Appends the parser's position description and then xmlTag into the caller's builder, which
     * stays modified.
     */
    public static String appendPositionDescription(XmlPullParser firstLine, StringBuilder excTag, String xmlTag) {
        excTag.append(firstLine.getPositionDescription());
        excTag.append(xmlTag);
        return excTag.toString();
    }

    public static String buildString(int capacity, String str1, String str2, String str3) {
        return new StringBuilder(capacity).append(str1).append(str2).append(str3).toString();
    }

    public static StringBuilder buildStringBuilder(int capacity, String str1, String str2, String str3, String str4) {
        return new StringBuilder(capacity).append(str1).append(str2).append(str3).append(str4);
    }

    public static StringBuilder newStringBuilder(String tagOuter) {
        return new StringBuilder().append(tagOuter);
    }

    /**
     * Computes dirty × previousDay / previousMonth + previousYear with int division, e.g. (3, 10,
     * 4, 1) gives 30 / 4 = 7, plus 1 = 8. A previousMonth of 0 throws ArithmeticException.
     */
    public static int scaleAndAdd(int dirty, int previousDay, int previousMonth, int previousYear) {
        return (dirty * previousDay) / previousMonth + previousYear;
    }

    public static String buildString(int capacity, String lowAlt, String lowAz, String upAlt, String upAz) {
        return new StringBuilder(capacity).append(lowAlt).append(lowAz).append(upAlt).append(upAz).toString();
    }

    /**
     * The parcel is recycled after the binder is read, so the caller must not touch p afterwards.
     */
    public static c.d.b.a.e.a_2 readBinderInterface(Parcel p) {
        c.d.b.a.e.a_2 output = c.d.b.a.e.a_2.a_3.a(p.readStrongBinder());
        p.recycle();
        return output;
    }
}
